package li.netcat.chart;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * The laid out graphics of a chart or of one of its parts.
 */
public interface Layout {
    public Rectangle getBounds();

    public void paint(Graphics g);

    /**
     * Gets the {@link LogicalPoint} below the given point, or
     * <code>null</code>.
     */
    public LogicalPoint getLogicalPoint(Point p);
}
