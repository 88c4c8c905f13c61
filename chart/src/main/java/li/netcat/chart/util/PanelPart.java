package li.netcat.chart.util;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.IdentityHashMap;

import li.netcat.chart.Layout;

/**
 * Lays out parts one after the other in the order added, each overlaid or
 * placed by its {@link PanelPartConstraints}.
 */
public class PanelPart extends AbstractPart {
    private ArrayList<GraphPart> parts = new ArrayList<GraphPart>();

    private ArrayList<PanelPartConstraints> constraints
            = new ArrayList<PanelPartConstraints>();

    public void addPart(GraphPart part) {
        addPart(part, PanelPartConstraints.DEFAULT);
    }

    /**
     * Adds a part; a part it references must have been added before.
     */
    public void addPart(GraphPart part, PanelPartConstraints constraints) {
        parts.add(part);
        this.constraints.add(constraints);
        invalidate();
    }

    public Layout getLayout(Graphics g) {
        DefaultLayout layout = new DefaultLayout();
        // bounds of the parts laid out so far, in panel coordinates
        IdentityHashMap<GraphPart, Rectangle2D> bounds
                = new IdentityHashMap<GraphPart, Rectangle2D>();
        for (int i = 0; i < parts.size(); i++) {
            GraphPart part = parts.get(i);
            PanelPartConstraints c = constraints.get(i);
            Layout child = part.getLayout(g);
            if (child == null) {
                continue;
            }
            Rectangle own = child.getBounds();
            float dx = c.moveX(reference(c.getReferenceX(), bounds, layout),
                    own);
            float dy = c.moveY(reference(c.getReferenceY(), bounds, layout),
                    own);
            layout.addLayout(child, dx, dy);
            bounds.put(part, new Rectangle2D.Float(own.x + dx, own.y + dy,
                    own.width, own.height));
        }
        return layout;
    }

    private static Rectangle2D reference(GraphPart part,
            IdentityHashMap<GraphPart, Rectangle2D> bounds,
            DefaultLayout layout)
    {
        return part == null ? layout.getBounds() : bounds.get(part);
    }
}
