package li.netcat.chart.util;

import java.awt.geom.Rectangle2D;

/**
 * Says where a {@link PanelPart} puts a part: {@link #DEFAULT} overlays it in
 * the shared coordinates; with an anchor or a target, the target point of the
 * part's bounds is moved onto the anchor point of the reference bounds (the
 * referenced part, else everything added before), then shifted. Immutable:
 * each method returns a new object.
 */
public class PanelPartConstraints implements Cloneable {
    public static final PanelPartConstraints DEFAULT
            = new PanelPartConstraints();

    /** Parts giving the reference bounds in x and y; null for all before. */
    private GraphPart referenceX;

    private GraphPart referenceY;

    /** Whether the part is placed by anchor and target, not overlaid. */
    private boolean placed;

    /** Anchor and target as fractions of the width and height, 0 to 1. */
    private float anchorX = 0.5f;

    private float anchorY = 0.5f;

    private float targetX = 0.5f;

    private float targetY = 0.5f;

    private int shiftX;

    private int shiftY;

    private PanelPartConstraints() {
    }

    public PanelPartConstraints reference(GraphPart part) {
        return referenceX(part).referenceY(part);
    }

    /** Takes x of the reference bounds from the given part. */
    public PanelPartConstraints referenceX(GraphPart part) {
        PanelPartConstraints c = copy();
        c.referenceX = part;
        return c;
    }

    /** Takes y of the reference bounds from the given part. */
    public PanelPartConstraints referenceY(GraphPart part) {
        PanelPartConstraints c = copy();
        c.referenceY = part;
        return c;
    }

    public PanelPartConstraints anchorNorth() {
        return anchor(0.5f, 0f);
    }

    public PanelPartConstraints anchorSouth() {
        return anchor(0.5f, 1f);
    }

    public PanelPartConstraints anchorEast() {
        return anchor(1f, 0.5f);
    }

    public PanelPartConstraints anchorWest() {
        return anchor(0f, 0.5f);
    }

    public PanelPartConstraints anchorNorthEast() {
        return anchor(1f, 0f);
    }

    public PanelPartConstraints anchorSouthWest() {
        return anchor(0f, 1f);
    }

    public PanelPartConstraints targetNorth() {
        return target(0.5f, 0f);
    }

    public PanelPartConstraints targetSouth() {
        return target(0.5f, 1f);
    }

    public PanelPartConstraints targetEast() {
        return target(1f, 0.5f);
    }

    public PanelPartConstraints targetWest() {
        return target(0f, 0.5f);
    }

    public PanelPartConstraints targetNorthEast() {
        return target(1f, 0f);
    }

    public PanelPartConstraints targetNorthWest() {
        return target(0f, 0f);
    }

    public PanelPartConstraints shiftX(int shiftX) {
        PanelPartConstraints c = copy();
        c.shiftX = shiftX;
        return c;
    }

    public PanelPartConstraints shiftY(int shiftY) {
        PanelPartConstraints c = copy();
        c.shiftY = shiftY;
        return c;
    }

    GraphPart getReferenceX() {
        return referenceX;
    }

    GraphPart getReferenceY() {
        return referenceY;
    }

    /** Gets the move in x of a part's bounds onto the reference bounds. */
    float moveX(Rectangle2D reference, Rectangle2D part) {
        return !placed ? shiftX : (float) (reference.getX()
                + anchorX * reference.getWidth() - part.getX()
                - targetX * part.getWidth()) + shiftX;
    }

    /** Gets the move in y of a part's bounds onto the reference bounds. */
    float moveY(Rectangle2D reference, Rectangle2D part) {
        return !placed ? shiftY : (float) (reference.getY()
                + anchorY * reference.getHeight() - part.getY()
                - targetY * part.getHeight()) + shiftY;
    }

    private PanelPartConstraints anchor(float x, float y) {
        PanelPartConstraints c = copy();
        c.placed = true;
        c.anchorX = x;
        c.anchorY = y;
        return c;
    }

    private PanelPartConstraints target(float x, float y) {
        PanelPartConstraints c = copy();
        c.placed = true;
        c.targetX = x;
        c.targetY = y;
        return c;
    }

    private PanelPartConstraints copy() {
        try {
            return (PanelPartConstraints) clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }
}
