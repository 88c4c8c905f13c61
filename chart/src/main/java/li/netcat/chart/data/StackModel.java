package li.netcat.chart.data;

/**
 * The range each cell of a chart model covers on the value axis.
 */
public interface StackModel {
    public int getRowCount();

    public int getColumnCount();

    /** Tells if a cell holds a {@link Number}. */
    public boolean isValid(int row, int column);

    public double getLow(int row, int column);

    public double getHigh(int row, int column);

    /** Gets the lowest value any valid cell covers. */
    public double getMinimum();

    /** Gets the highest value any valid cell covers. */
    public double getMaximum();
}
