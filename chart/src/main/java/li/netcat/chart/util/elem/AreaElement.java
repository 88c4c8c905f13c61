package li.netcat.chart.util.elem;

import java.awt.BasicStroke;
import java.awt.Point;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import li.netcat.chart.LogicalPoint;
import li.netcat.chart.util.Pen;

/**
 * An element representing an existing {@link java.awt.Shape}.
 */
public class AreaElement extends Element {
    /**
     * The {@link java.awt.Shape} to paint.
     */
    private Shape area;

    /**
     * The {@link Pen} to use while painting this {@link AreaElement}.
     */
    private Pen pen;

    /**
     * The bounds of this {@link AreaElement}.
     */
    private Rectangle2D.Float bounds;

    /**
     * Constructs an <code>AreaElement</code> with the given
     * {@link Shape}, {@link Pen} and {@link Perspective}.
     * The {@link java.awt.Stroke} of the {@link Pen}, if any, is taken
     * into account for {@link #getBounds}.
     *
     * @param area is the {@link Shape} to paint.
     * @param pen is the {@link Pen} to use.
     * @param perspective is the {@link Perspective}.
     *
     * @throws NullPointerException if <code>area</code> or <code>pen</code>
     *         is <code>null</code>.
     */
    public AreaElement(Shape area, Pen pen, Object perspective) {
        this(area, pen, perspective, null);
    }

    /**
     * Constructs an <code>AreaElement</code>
     * with the given {@link Shape}, {@link Pen},
     * {@link LogicalPoint} and {@link Perspective}.
     * The {@link java.awt.Stroke} of the {@link Pen}, if any, is taken
     * into account for {@link #getBounds}.
     *
     * @param area is the {@link Shape} to paint.
     * @param pen is the {@link Pen} to use.
     * @param perspective is the {@link Perspective}.
     * @param logicalPoint is the {@link LogicalPoint} for this
     *     <code>AreaElement</code>, may be <code>null</code>.
     *
     * @throws NullPointerException if <code>area</code> or <code>pen</code>
     *         is <code>null</code>.
     */
    public AreaElement(Shape area, Pen pen, Object perspective,
            LogicalPoint logicalPoint)
    {
        // The superclass constructor must run first. The null check follows it, so a null argument
        // still fails before any field is set.
        super(perspective, logicalPoint);
        if (area == null ||
                pen == null) {
            throw new NullPointerException();
        }
        Stroke stroke = pen.getStroke();
        // A BasicStroke widens the shape bounds by half the line width on every side. Example:
        // bounds (10, 10, 20, 20) with width 2 become (9, 9, 22, 22).
        if (stroke instanceof BasicStroke) {
            final float strokeWidth = ((BasicStroke) stroke).getLineWidth();
            Rectangle2D b = area.getBounds2D();
            bounds = new Rectangle2D.Float((float) b.getX(), (float) b.getY(),
                    (float) b.getWidth(), (float) b.getHeight());
            bounds.x -= strokeWidth / 2;
            bounds.y -= strokeWidth / 2;
            bounds.width += strokeWidth;
            bounds.height += strokeWidth;
        } else if (stroke != null) {
            // Other strokes have their exact outline built, and its bounds are used.
            Shape newShape = stroke.createStrokedShape(area);
            Rectangle2D b = newShape.getBounds2D();
            bounds = new Rectangle2D.Float((float) b.getX(), (float) b.getY(),
                    (float) b.getWidth(), (float) b.getHeight());
        } else {
            // Without a stroke nothing is outlined, so the plain shape bounds suffice.
            Rectangle2D b = area.getBounds2D();
            bounds =  new Rectangle2D.Float((float) b.getX(), (float) b.getY(),
                    (float) b.getWidth(), (float) b.getHeight());
        }
        this.area = area;
        this.pen = pen;
    }

    /**
     * Gets the {@link java.awt.Shape} represented by this
     * <code>AreaElement</code>.
     *
     * @return the {@link java.awt.Shape} represented by this
     *     <code>AreaElement</code>.
     */
    public Shape getArea() {
        return area;
    }

    /**
     * Gets the {@link Pen} used by this <code>AreaElement</code>.
     *
     * @return the {@link Pen} used by this <code>AreaElement</code>.
     */
    public Pen getPen() {
        return pen;
    }

    /**
     * Gets the bounds of this <code>AreaElement</code>.
     * Respects the {@link Pen}'s {@link java.awt.Stroke}.
     */
    public Rectangle2D.Float getBounds(Rectangle2D.Float r) {
        // Copies into the caller's rectangle, so the stored bounds are never handed out.
        r.setRect(bounds.x, bounds.y, bounds.width, bounds.height);
        return r;
    }

    /**
     * Tells if a given {@link java.awt.Point} is contained in the (not
     * only <em>bounds</em> rectangle of) this <code>AreaElement</code>.
     */
    public boolean contains(Point p) {
        // Hit testing uses the shape itself, so neither the stroke padding nor the bounding box
        // widens a hit.
        return area.contains(p);
    }
}
