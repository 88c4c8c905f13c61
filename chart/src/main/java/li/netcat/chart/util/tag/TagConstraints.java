package li.netcat.chart.util.tag;

/**
 * Says which way texts go from their targets: in one fixed direction, or
 * radially away from a centre.
 */
public class TagConstraints {
    private double angle;

    private boolean radial;

    private float centerX;

    private float centerY;

    /**
     * Texts go in one direction, in degrees counter-clockwise from east.
     */
    public TagConstraints(double angleDegrees) {
        angle = Math.toRadians(angleDegrees);
    }

    /**
     * Texts go radially away from the centre.
     */
    public TagConstraints(float centerX, float centerY) {
        radial = true;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    /**
     * Gets the direction, in radians counter-clockwise from east, of a text
     * whose target lies at x | y.
     */
    public double getAngle(float x, float y) {
        return radial ? Math.atan2(centerY - y, x - centerX) : angle;
    }
}
