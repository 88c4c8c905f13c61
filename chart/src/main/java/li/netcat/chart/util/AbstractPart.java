package li.netcat.chart.util;

/**
 * Base class of all {@link GraphPart}s.
 */
public abstract class AbstractPart implements GraphPart {
    /** Counts the invalidations of all parts. */
    private static int changeCount;

    /**
     * The perspective object of this part's elements, <code>null</code> for
     * flat, in front.
     */
    private Object perspective;

    /**
     * Gets the number of invalidations of all parts so far; a
     * {@link li.netcat.chart.Chart} lays out anew when it changes.
     */
    public static int getChangeCount() {
        return changeCount;
    }

    public Object getPerspective() {
        return perspective;
    }

    public void setPerspective(Object perspective) {
        this.perspective = perspective;
        invalidate();
    }

    /**
     * Tells that the layout of this part has to be made anew.
     */
    protected void invalidate() {
        changeCount++;
    }
}
