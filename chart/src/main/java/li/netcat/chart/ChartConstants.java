package li.netcat.chart;

/**
 * Perspective objects of elements; <code>null</code> is flat, in front.
 */
public interface ChartConstants {
    /** Extruded in 3D. */
    public static final Object PERSPECTIVE = "PERSPECTIVE";

    /** Drawn on the back plane. */
    public static final Object BACKGROUND = "BACKGROUND";
}
