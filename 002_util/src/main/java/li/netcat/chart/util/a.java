package li.netcat.chart.util;

import java.awt.geom.Path2D;
import java.util.Arrays;

/**
 * A path that also records corners, which get an edge line in 3D and are
 * not part of the outline.
 */
class a extends Path2D.Float {
    private float[] corners = new float[8];

    private int cornerLength;

    a(int windingRule) {
        super(windingRule);
    }

    /** Moves to a point. */
    void c(float x, float y) {
        moveTo(x, y);
    }

    /** Draws a line to a point. */
    void d(float x, float y) {
        lineTo(x, y);
    }

    /** Closes the current sub-path. */
    void b() {
        closePath();
    }

    /** Records a corner. */
    void b(float x, float y) {
        if (cornerLength == corners.length) {
            corners = Arrays.copyOf(corners, 2 * cornerLength);
        }
        corners[cornerLength++] = x;
        corners[cornerLength++] = y;
    }

    /** Gets the recorded corners as x, y pairs. */
    float[] getCorners() {
        return Arrays.copyOf(corners, cornerLength);
    }
}
