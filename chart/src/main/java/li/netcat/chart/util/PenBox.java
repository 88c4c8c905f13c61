package li.netcat.chart.util;

/**
 * Gives a {@link Pen} for an index.
 */
public interface PenBox {
    /** Gets the pen for an index, may be <code>null</code>. */
    public Pen getPenAt(int index);
}
