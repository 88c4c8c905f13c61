/*
 * Holds one ring segment as a centre, an inner and outer radius and its two bounding angles. Its
 * low and high ends are the points at the mid angle on the inner and the outer radius. The super
 * constructor gets zeros because the four end getters here compute from these fields. stretch
 * scales only x, which turns the ring into an ellipse.
 */
package li.netcat.chart.util;

/**
 * The location of a ring segment; its low and high end are the mid-angle
 * points at the inner and the outer radius.
 */
public class ArcValueLocation extends ValueLocation {
    private float centerX;

    private float centerY;

    private float innerRadius;

    private float outerRadius;

    private double trailAngle;

    private double leadAngle;

    private float stretch;

    /**
     * Angles are in radians, counter-clockwise; <code>stretch</code>
     * multiplies x.
     */
    public ArcValueLocation(float centerX, float centerY,
                            float innerRadius, float outerRadius,
                            double trailAngle, double leadAngle,
                            float stretch)
    {
        super(0f, 0f, 0f, 0f);
        this.centerX = centerX;
        this.centerY = centerY;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.trailAngle = trailAngle;
        this.leadAngle = leadAngle;
        this.stretch = stretch;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getInnerRadius() {
        return innerRadius;
    }

    public float getOuterRadius() {
        return outerRadius;
    }

    public double getTrailAngle() {
        return trailAngle;
    }

    public double getLeadAngle() {
        return leadAngle;
    }

    public float getStretch() {
        return stretch;
    }

    /**
     * Moves the centre by <code>d</code> along the mid angle.
     */
    public void moveRadial(float d) {
        // pointY reads only centerY, so assigning centerX first does not change the y that
        // follows.
        centerX = pointX(d);
        centerY = pointY(d);
    }

    public float getLowX() {
        return pointX(innerRadius);
    }

    public float getLowY() {
        return pointY(innerRadius);
    }

    public float getHighX() {
        return pointX(outerRadius);
    }

    public float getHighY() {
        return pointY(outerRadius);
    }

    private float pointX(float radius) {
        // Example: trail 0 and lead π/2 give a mid angle of π/4. With radius 10 and stretch 2, x =
        // centerX + 10·cos(π/4)·2 ≈ centerX + 14.1.
        return centerX + (float) (radius
                * Math.cos((trailAngle + leadAngle) / 2) * stretch);
    }

    private float pointY(float radius) {
        // y is subtracted because the angles run counter-clockwise while screen y grows downward,
        // so a mid angle of π/2 lies above the centre.
        return centerY - (float) (radius
                * Math.sin((trailAngle + leadAngle) / 2));
    }
}
