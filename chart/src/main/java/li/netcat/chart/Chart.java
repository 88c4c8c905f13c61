package li.netcat.chart;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import li.netcat.chart.util.AbstractPart;
import li.netcat.chart.util.DefaultLayout;
import li.netcat.chart.util.GraphPart;

/**
 * A chart: one {@link GraphPart} as content, painted with its bounds
 * starting at 0 | 0.
 */
public class Chart {
    /** Measures texts while no other {@link Graphics} is given. */
    private static Graphics scratchGraphics;

    private GraphPart content;

    private Layout layout;

    /** {@link AbstractPart#getChangeCount()} when the layout was made. */
    private int layoutChangeCount;

    protected void setContent(GraphPart content) {
        this.content = content;
        layout = null;
    }

    /**
     * Gets the layout of the content, cached until a part or a model
     * changes. A <code>null</code> Graphics measures on an image.
     */
    public Layout getLayout(Graphics g) {
        if (layout == null
                || layoutChangeCount != AbstractPart.getChangeCount()) {
            if (g == null) {
                g = getScratchGraphics();
            }
            layoutChangeCount = AbstractPart.getChangeCount();
            layout = content == null ? null : content.getLayout(g);
            if (layout == null) {
                layout = new DefaultLayout();
            }
        }
        return layout;
    }

    public void paint(Graphics g) {
        Layout layout = getLayout(g);
        Rectangle bounds = layout.getBounds();
        g.translate(- bounds.x, - bounds.y);
        layout.paint(g);
        g.translate(bounds.x, bounds.y);
    }

    /**
     * Gets the {@link LogicalPoint} at a point in painted coordinates.
     */
    public LogicalPoint getLogicalPoint(Point p) {
        Layout layout = getLayout(null);
        Rectangle bounds = layout.getBounds();
        return layout.getLogicalPoint(
                new Point(p.x + bounds.x, p.y + bounds.y));
    }

    private static synchronized Graphics getScratchGraphics() {
        if (scratchGraphics == null) {
            scratchGraphics = new BufferedImage(1, 1,
                    BufferedImage.TYPE_INT_ARGB).createGraphics();
        }
        return scratchGraphics;
    }
}
