package li.netcat.chart.data;

/**
 * Gives the marks of an axis.
 */
public interface ScaleModel {
    /**
     * Gets ascending marks for a range; the first and the last mark are the
     * ends of the axis.
     */
    public double[] getMarks(double minimum, double maximum);
}
