package li.netcat.chart.util;

import java.awt.Graphics;
import java.awt.Shape;
import java.awt.geom.Path2D;
import java.util.HashMap;

import li.netcat.chart.ChartModel;
import li.netcat.chart.Layout;
import li.netcat.chart.data.StackModel;

/**
 * Ring of an LI.NET Chart.
 *
 * @see li.netcat.chart.ChartGraph
 * @see li.netcat.chart.ChartModel
 * @see li.netcat.chart.data.StackModel
 * @see li.netcat.chart.util.GraphPart
 */
public class RingPart extends PolarGraphPart {
    /**
     * Map of radial movements, keyed by a pairing of row and column index.
     */
    private HashMap radialMoves;

    /**
     * The flatness of the ellipses and cakes.
     */
    private float flatness = 0.1f;

    /**
     * Creates a new <code>RingPart</code> for the given
     * {@link ChartModel}.
     */
    public RingPart(ChartModel chartModel) {
        // Delegates with a yAxisAsShadesType of 2, which is only passed on to the superclass.
        this(chartModel, 2);
    }

    /**
     * Creates a new <code>RingPart</code> for the given
     * {@link ChartModel}.
     * <br>
     * Parameter <code>yAxisAsShadesType</code> is passed on to the
     * superclass.
     */
    public RingPart(ChartModel chartModel, int yAxisAsShadesType) {
        super(yAxisAsShadesType, 11, true,
                21);
        setChartModel(chartModel);
    }

    /**
     * Gets the current value of the flatness.
     */
    public float getFlatness() {
        return flatness;
    }

    /**
     * Sets the flatness of the ellipses and cakes.
     * <br>
     * The flatness of the ellipses and cakes is the maximal distance between
     * the original ellipses and cakes and the polygons representing them on
     * screen etc. The original ellipses and cakes are approximated by
     * polygons.
     *
     * @param flatness is the maximal distance between the original ellipses
     * and cakes and the polygons representing them on screen. 
     */
    public void setFlatness(float flatness) {
        // Zero and negative flatness are rejected. This keeps segmentCount's phi positive for
        // radii at or above the flatness, so its segment count never drops to 0.
        if (flatness <0.001f) {
            throw new IllegalArgumentException(
                    "Argument flatness must be >= 0.001f. Illegal value: "
                    + flatness);
        }
        // Setting the same value again does not invalidate.
        if (flatness == this.flatness) {
            return;
        }
        this.flatness = flatness;
        invalidate();
    }

    /**
     * Removes all radially moved arcs.
     *
     * @see #setRadialMove(int, int, float)
     */
    public void clearRadialMove() {
        // Only invalidates when there were moves to clear.
        if (radialMoves == null) {
            return;
        }
        radialMoves = null;
        invalidate();
    }

    /**
     * Sets the radial movement for one arc.
     */
    public void setRadialMove(int rsIx, int csIx, float radialMove) {
        if (radialMoves == null) {
            radialMoves = new HashMap();
        }
        // Cantor pairing gives every non-negative (row, column) pair its own key. Example: (2, 1)
        // gives sum 3 and key 3*4/2+1 = 7, while (1, 2) gives 3*4/2+2 = 8. getRadialMove must use
        // the same formula.
        int sum = rsIx + csIx;
        radialMoves.put(new Integer(sum * (sum + 1) / 2 + csIx),
                new Float(radialMove));
        invalidate();
    }

    /**
     * Gets the radial movement for one arc.
     */
    public float getRadialMove(int rsIx, int csIx) {
        // No map means no arc was ever moved, and 0 means no movement.
        if (radialMoves == null) {
            return 0.0f;
        }
        int sum = rsIx + csIx;
        // Uses the same key formula as setRadialMove. An absent entry reads as 0.
        Float i = (Float) radialMoves.get(new Integer(sum * (sum + 1) / 2
                + csIx));
        return (i == null ? 0.0f : i.floatValue());        
    }

    /**
     * Gets the {@link ValueLocation} for one arc of the chart. Returns
     * <code>null</code> if the value is invalid.
     *
     * @param rsIx the index of the row.
     * @param csIx the index of the column.
     */
    public ValueLocation getValueLocation(int rsIx, int csIx) {
        // The move is applied to the location itself, so getLayout and any other caller both see
        // the moved arc.
        ArcValueLocation v
                = (ArcValueLocation) super.getValueLocation(rsIx, csIx);
        if (v == null) {
            return null;
        }
        float radialMove = getRadialMove(rsIx, csIx);
        // A zero move leaves the location untouched.
        if (radialMove != 0.0f) {
            v.moveRadial(radialMove);
        }
        return v;
    }

    /**
     * Gets the current graphics for this LI.NET Chart.
     * <br>
     * Returns <code>null</code> if the model is empty.
     *
     * @param g Graphics for which additional data may be needed.
     * @return a graphics for this LI.NET Chart.
     */
    public Layout getLayout(Graphics g) {
        final StackModel stackModel = getStackModel();
        final int rowCount = stackModel.getRowCount();
        final int colCount = stackModel.getColumnCount();
        // handle empty model
        if (rowCount <= 0 || colCount <= 0) {
            return null;
        }
        DefaultLayout layout = new DefaultLayout();
        final GraphLook graphLook = getGraphLook();
        Object perspective = getPerspective();
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < colCount; c++) {
                // Goes through this class's getValueLocation so that radial moves reach the drawn
                // shape. A null location is an invalid value, and that cell is skipped.
                ArcValueLocation arcValueLocation
                        = (ArcValueLocation) getValueLocation(r, c);
                if (arcValueLocation != null) {
                    double angle1 = arcValueLocation.getTrailAngle();
                    double angle2 = arcValueLocation.getLeadAngle();
                    // shape of rings needs trail angle < lead angle
                    if (angle1 > angle2) {
                        double h = angle1;
                        angle1 = angle2;
                        angle2 = h;
                    }
                    final Shape shape = ringShape(arcValueLocation.getCenterX(),
                            arcValueLocation.getCenterY(),
                            arcValueLocation.getInnerRadius(),
                            arcValueLocation.getOuterRadius(),
                            angle1, angle2 - angle1,
                            flatness, arcValueLocation.getStretch());
                    DefaultLogicalPoint logicalPoint
                            = new DefaultLogicalPoint(this,
                                                      getChartModel(), r, c);
                    layout.addArea(shape, graphLook.getAreaChartPen(r, c),
                                   perspective, logicalPoint);
                }
            }
        }
        return layout;
    }

    /**
     * Builds and returns a {@link java.awt.Shape} for one ring segment.
     */
    private static Shape ringShape(float centerX, float centerY,
                                   float innerRadius, float outerRadius,
                                   double angle1, double angleDiff,
                                   float flatness, float stretch)
    {
        // Turns a negative sweep into a positive one that starts at the smaller angle. Example:
        // angle1 1.0 with diff -0.5 becomes angle1 0.5 with diff 0.5.
        if (angleDiff < 0.0) {
            angle1 += angleDiff;
            angleDiff = - angleDiff;
        }
        final double angle2 = angle1 + angleDiff;
        // a closed ring is special
        if (angleDiff >= 2.0d * Math.PI) {
            // A sweep of a full turn or more gets two complete circles and no side walls.
            CornerPath path = new CornerPath(Path2D.WIND_EVEN_ODD);
            addCircle(path, centerX, centerY, innerRadius, flatness, stretch);
            addCircle(path, centerX, centerY, outerRadius, flatness, stretch);
            return path;
        }
        CornerPath path = new CornerPath(Path2D.WIND_EVEN_ODD);
        // Each radius gets its own corner count, so both polygons stay within the flatness of
        // their circles.
        final int innerSegments = segmentCount(innerRadius, flatness);
        final int outerSegments = segmentCount(outerRadius, flatness);
        final double innerSegmentAngle = 2 * Math.PI / innerSegments;
        final double outerSegmentAngle = 2 * Math.PI / outerSegments;
        // Index of the polygon edge holding angle1. Math.floor also puts negative angles into the
        // lower edge. Example: with 16 edges (pi/8 each), angle1 0.5 gives index 1 and base about
        // 0.393.
        final int innerSegmentNumber1 = (int) Math.floor(angle1
                                                         / innerSegmentAngle);
        final int outerSegmentNumber1 = (int) Math.floor(angle1
                                                         / outerSegmentAngle);
        final double innerSegmentBase1 = innerSegmentNumber1
                                         * innerSegmentAngle;
        final double outerSegmentBase1 = outerSegmentNumber1
                                         * outerSegmentAngle;
        // start point of side wall
        final double innerRadius1 = adjustedRadius(
                innerRadius, angle1,
                innerSegmentBase1, innerSegmentAngle);
        // At the cut angle the radius is shortened so the wall end lies on the polygon edge rather
        // than on the true circle. Without this the wall would stick out past the arc polygon.
        final double outerRadius1 = adjustedRadius(
                outerRadius, angle1,
                outerSegmentBase1, outerSegmentAngle);
        // Only x is scaled by stretch, which turns circles into horizontal ellipses. y is negated
        // so that growing angles turn counterclockwise on screen.
        final float innerX1 = centerX + (float) (innerRadius1
                                           * Math.cos(angle1) * stretch);
        final float innerY1 = centerY + (float) (innerRadius1
                                             * - Math.sin(angle1));
        final float outerX1 = centerX + (float) (outerRadius1
                                           * Math.cos(angle1) * stretch);
        final float outerY1 = centerY + (float) (outerRadius1
                                             * - Math.sin(angle1));
        // Same edge lookup for angle2, which closes the segment.
        final int innerSegmentNumber2 = (int) Math.floor(angle2
                                                         / innerSegmentAngle);
        final int outerSegmentNumber2 = (int) Math.floor(angle2
                                                         / outerSegmentAngle);
        final double innerSegmentBase2 = innerSegmentNumber2
                                         * innerSegmentAngle;
        final double outerSegmentBase2 = outerSegmentNumber2
                                         * outerSegmentAngle;
        // end point of side wall
        final double innerRadius2 = adjustedRadius(
                innerRadius, angle2,
                innerSegmentBase2, innerSegmentAngle);
        final double outerRadius2 = adjustedRadius(
                outerRadius, angle2,
                outerSegmentBase2, outerSegmentAngle);
        final float innerX2 = centerX + (float) (innerRadius2
                                           * Math.cos(angle2) * stretch);
        final float innerY2 = centerY + (float) (innerRadius2
                                             * - Math.sin(angle2));
        final float outerX2 = centerX + (float) (outerRadius2
                                           * Math.cos(angle2) * stretch);
        final float outerY2 = centerY + (float) (outerRadius2
                                             * - Math.sin(angle2));
        // outer line
        path.moveTo(innerX1, innerY1);
        path.lineTo(outerX1, outerY1);
        // Emits only the full-radius polygon corners that lie strictly inside the sweep. Example:
        // angle1 in edge 1 and angle2 in edge 3 give corners 2 and 3. The exact end points are
        // added separately.
        for (int segment = outerSegmentNumber1 + 1;
             segment <= outerSegmentNumber2;
             segment++) {
            path.lineTo(centerX + (outerRadius * (float) (Math.cos(segment
                                                        * outerSegmentAngle)
                                      * stretch)),
                             centerY + (outerRadius * (float) - Math
                                                       .sin(segment
                                                            * outerSegmentAngle)));
        }
        path.lineTo(outerX2, outerY2);
        path.addCorner(innerX1, innerY1);
        // right wall
        path.addCorner(outerX1, outerY1);
        path.addCorner(outerX2, outerY2);
        // With a zero inner radius every inner point is the center. No inner arc is traced and the
        // shape is a pie slice.
        if (innerRadius > 0.0f) {
            path.addCorner(innerX2, innerY2);
            path.moveTo(innerX1, innerY1);
            // inner line
            for (int segment = innerSegmentNumber1 + 1;
                         segment <= innerSegmentNumber2;
                         segment++) {
                // Inner corners, using the same index rule as the outer arc.
                path.lineTo(centerX + (innerRadius * (float) (Math.cos(segment
                                                            * innerSegmentAngle)
                                          * stretch)),
                                 centerY + (innerRadius * (float) - Math
                                                           .sin(segment
                                                                * innerSegmentAngle)));
            }
            path.lineTo(innerX2, innerY2);
            // left wall
            path.lineTo(outerX2, outerY2);
        } else {
            path.closePath();
        }
        return path;
    }

    /**
     * Helper method: Calculates an adjusted radius for the inner or outer arc
     * of a ring segment, for an angle which lies inbetween representative
     * points for arc segments.
     */
    private static double adjustedRadius(
            float radius, double angle, double angleBase, double angleDiff)
    {
        // A point exactly on a corner already lies on the circle, so the trigonometry is skipped.
        if (angle == angleBase) {
            return radius;
        }
        // Law of sines in the triangle formed by the center, the edge start and the point. alpha
        // is the base angle of the isosceles triangle spanning one edge. The result is the
        // distance along the ray at angle to the chord, and angle must lie within [angleBase,
        // angleBase + angleDiff]. Example: angleDiff pi/2 and radius 10 give 10 at both corners
        // and 10*cos(pi/4), about 7.07, at the middle.
        final double alpha = (Math.PI - angleDiff) / 2.0;
        return radius * Math.sin(alpha)
                                    / Math.sin(Math.PI - alpha
                                               - angle + angleBase);
    }

    /**
     * Adds a circle to the path.
     */
    private static void addCircle(
            CornerPath generalPath,
            float centerX, float centerY, float radius,
            float flatness, float stretch)
    {
        generalPath.moveTo(centerX + radius * stretch, centerY);
        final int segmentCount = segmentCount(radius, flatness);
        final double dphi = 2 * Math.PI / segmentCount;
        // Corner 0 is the starting point, so the loop adds corners 1 to segmentCount - 1.
        for (int i = 1; i < segmentCount; i++) {
            generalPath.lineTo(centerX + (radius * (float) (Math.cos(i * dphi)
                                                * stretch)),
                                centerY + (radius * (float) - Math.sin(i
                                                                     * dphi)));
        }
        generalPath.closePath();
    }

    /**
     * Gets the number of segments of a flattened curve. The approximation
     * of the flattened curve will be a polygon with segmentCount corner
     * points.
     */
    private static int segmentCount(float radius, float flatness) {
        // Radii below the flatness, including 0, get a fixed 4 corners.
        if (radius < flatness) {
            return 4;
        }
        // phi is half the angle of a chord whose midpoint lies exactly flatness inside the circle,
        // since r*(1 - cos phi) = flatness. That makes 2*pi / (2*phi) = pi/phi edges. Example:
        // radius 100 and flatness 0.1 give phi about 0.0447 and 71 edges.
        double phi = Math.acos((radius - flatness) / radius);
        // When the flatness is negligible against the radius, the ratio rounds to 1 and phi
        // becomes 0. This guard avoids dividing by zero, and the result never exceeds 360.
        if (phi == 0) {
            return 360;
        }
        return Math.min(360, (int) Math.ceil(Math.PI / phi));
    }
}
