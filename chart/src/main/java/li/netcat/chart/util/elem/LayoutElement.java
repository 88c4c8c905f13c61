package li.netcat.chart.util.elem;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import li.netcat.chart.Layout;

/**
 * An element representing a {@link Layout}
 * at translation 0 | 0 of the parent.
 * The drawing is done by drawing the sub-layout using the
 * {@link Graphics}, including it's clip rectangle.
 */
public class LayoutElement extends Element {

    private Layout layout;

    private Rectangle2D.Float bounds;

    public LayoutElement(Layout layout, Object perspective) {
        super(perspective);
        // Bounds are taken once here, so later changes to the nested layout do not show. layout
        // must not be null.
        Rectangle r = layout.getBounds();
        bounds = new Rectangle2D.Float(r.x, r.y, r.width, r.height);
        this.layout = layout;
    }

    public Layout getLayout() {
        return layout;
    }

    public Rectangle2D.Float getBounds(Rectangle2D.Float r) {
        r.setRect(bounds.x, bounds.y, bounds.width, bounds.height);
        return r;
    }

    public boolean contains(Point p) {
        // There aren't any logical points and therefore almost no exact bounds needed
        return false;
    }
}
