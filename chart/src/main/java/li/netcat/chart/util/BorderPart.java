package li.netcat.chart.util;

import java.awt.Graphics;
import java.awt.Paint;
import java.awt.Rectangle;

import li.netcat.chart.Layout;

/**
 * A part with a thin border and some padding around it, filled with a
 * background paint if one is set.
 */
public class BorderPart extends AbstractPart {
    private static final int PADDING = 4;

    private GraphPart part;

    /** Fills the border; <code>null</code> for none. */
    private Paint backgroundPaint;

    public BorderPart(GraphPart part) {
        this.part = part;
    }

    public void setBackgroundPaint(Paint backgroundPaint) {
        this.backgroundPaint = backgroundPaint;
        invalidate();
    }

    public Layout getLayout(Graphics g) {
        Layout child = part.getLayout(g);
        DefaultLayout layout = new DefaultLayout();
        Rectangle r = child.getBounds();
        r.grow(PADDING, PADDING);
        layout.addArea(r, Pen.getDefaultCapButt().fillPaint(backgroundPaint),
                getPerspective(), null);
        layout.addLayout(child, 0f, 0f);
        return layout;
    }
}
