package li.netcat.chart.util.elem;

import java.awt.BasicStroke;
import java.awt.Point;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import li.netcat.chart.LogicalPoint;
import li.netcat.chart.util.Pen;

/**
 * An element representing a {@link java.awt.Shape}.
 */
public class LinesElement extends Element {
    /**
     * The {@link java.awt.Shape} to paint.
     */
    private Shape lines;

    /**
     * The {@link Pen} to use while painting this {@link LinesElement}.
     */
    private Pen pen;

    /**
     * The bounds of this {@link LinesElement}.
     */
    private Rectangle2D.Float bounds;

    /**
     * Constructs a <code>LinesElement</code> with the given
     * {@link Shape}, {@link Pen} and {@link Perspective}.
     * The {@link java.awt.Stroke} of the {@link Pen}, if any, is taken
     * into account for {@link #getBounds}.
     *
     * @param lines is the {@link Shape} to paint.
     * @param pen is the {@link Pen} to use.
     * @param perspective is the {@link Perspective}.
     *
     * @throws NullPointerException if <code>lines</code> or <code>pen</code>
     *         is <code>null</code>.
     */
    public LinesElement(Shape lines, Pen pen, Object perspective) {
        this(lines, pen, perspective, null);
    }

    /**
     * Constructs a <code>LinesElement</code> with the given
     * {@link Shape}, {@link Pen},
     * {@link LogicalPoint} and {@link Perspective}.
     * The {@link java.awt.Stroke} of the {@link Pen}, if any, is taken
     * into account for {@link #getBounds}.
     *
     * @param lines is the {@link Shape} to paint.
     * @param pen is the {@link Pen} to use.
     * @param perspective is the {@link Perspective}.
     * @param logicalPoint is the {@link LogicalPoint} for this
     *     <code>LinesElement</code>, may be <code>null</code>.
     *
     * @throws NullPointerException if <code>lines</code> or <code>pen</code>
     *         is <code>null</code>.
     */
    public LinesElement(Shape lines, Pen pen, Object perspective,
            LogicalPoint logicalPoint)
    {
        // The superclass constructor must run first, and the null check follows it.
        super(perspective, logicalPoint);
        if (lines == null ||
                pen == null) {
            throw new NullPointerException();
        }
        Stroke stroke = pen.getStroke();
        // A BasicStroke widens the shape bounds by half the line width on every side. Example:
        // bounds (0, 0, 4, 0) for a horizontal line with width 2 become (-1, -1, 6, 2).
        if (stroke instanceof BasicStroke) {
            final float strokeWidth = ((BasicStroke) stroke).getLineWidth();
            Rectangle2D b = lines.getBounds2D();
            bounds = new Rectangle2D.Float((float) b.getX(), (float) b.getY(),
                    (float) b.getWidth(), (float) b.getHeight());
            bounds.x -= strokeWidth / 2;
            bounds.y -= strokeWidth / 2;
            bounds.width += strokeWidth;
            bounds.height += strokeWidth;
        } else if (stroke != null) {
            // Other strokes have their exact outline built, and its bounds are used.
            Shape newShape = stroke.createStrokedShape(lines);
            Rectangle2D b = newShape.getBounds2D();
            bounds = new Rectangle2D.Float((float) b.getX(), (float) b.getY(),
                    (float) b.getWidth(), (float) b.getHeight());
        } else {
            // Without a stroke the plain shape bounds are used. paintLines then draws nothing, yet
            // the bounds still count toward the layout.
            Rectangle2D b = lines.getBounds2D();
            bounds =  new Rectangle2D.Float((float) b.getX(), (float) b.getY(),
                    (float) b.getWidth(), (float) b.getHeight());
        }
        this.lines = lines;
        this.pen = pen;
    }

    /**
     * Gets the {@link java.awt.Shape} represented by this
     * <code>LinesElement</code>.
     *
     * @return the {@link java.awt.Shape} represented by this
     *     <code>LinesElement</code>.
     */
    public Shape getLines() {
        return lines;
    }

    /**
     * Gets the {@link Pen} used by this <code>LinesElement</code>.
     *
     * @return the {@link Pen} used by this <code>LinesElement</code>.
     */
    public Pen getPen() {
        return pen;
    }

    /**
     * Gets the bounds of this <code>LinesElement</code>.
     * Respects the {@link Pen}'s {@link java.awt.Stroke}.
     */
    public Rectangle2D.Float getBounds(Rectangle2D.Float r) {
        // Copies into the caller's rectangle, so the stored bounds are never handed out.
        r.setRect(bounds.x, bounds.y, bounds.width, bounds.height);
        return r;
    }

    /**
     * Always returns <code>false</code>, as lines cover no area.
     *
     * @param p the {@link java.awt.Point} to test.
     *
     * @return <code>false</code>.
     */
    public boolean contains(Point p) {
        // one-dimensional shapes contain no points
        return false;
    }
}
