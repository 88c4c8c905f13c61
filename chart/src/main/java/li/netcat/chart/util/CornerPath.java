package li.netcat.chart.util;

import java.awt.geom.Path2D;
import java.util.Arrays;

/**
 * A path that also records corners, which get an edge line in 3D and are
 * not part of the outline.
 */
class CornerPath extends Path2D.Float {
    private float[] corners = new float[8];

    private int cornerLength;

    CornerPath(int windingRule) {
        super(windingRule);
    }

    /** Records a corner. */
    void addCorner(float x, float y) {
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
