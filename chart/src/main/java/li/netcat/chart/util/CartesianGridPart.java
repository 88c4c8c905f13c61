/*
 * Builds the backdrop of a CartesianGraphPart from the graph's size, orientation, value marks and
 * row count. It adds an optional filled rectangle, then a grid line across the plot at each value
 * mark. Last come the border lines and inward ticks of each side, chosen by two four-entry flag
 * arrays. All values are read from the graph when the layout is made, so the grid follows the
 * graph's current marks and sectors.
 */
package li.netcat.chart.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Paint;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import li.netcat.chart.ChartConstants;
import li.netcat.chart.Layout;

/**
 * The background, value grid lines, border lines and mark ticks of a
 * {@link CartesianGraphPart}. Flags go top, left, bottom, right.
 */
public class CartesianGridPart extends AbstractPart {
    /** The length of the ticks, inward from the border. */
    private static final float TICK = 4f;

    private CartesianGraphPart graph;

    private Paint backgroundPaint = new Color(238, 238, 238);

    private Pen gridPen = Pen.getDefaultCapButt().outlinePaint(Color.lightGray);

    private boolean[] borderFlags = {true, true, true, true};

    private boolean[] marksFlags = {false, true, true, false};

    public CartesianGridPart(CartesianGraphPart graph) {
        this.graph = graph;
        setPerspective(ChartConstants.BACKGROUND);
    }

    /** Sets the fill of the plot area, <code>null</code> for none. */
    public void setBackgroundPaint(Paint backgroundPaint) {
        this.backgroundPaint = backgroundPaint;
        invalidate();
    }

    public void setPaintBorderFlags(boolean top, boolean left, boolean bottom,
                                    boolean right)
    {
        borderFlags = new boolean[] {top, left, bottom, right};
        invalidate();
    }

    public void setPaintMarksFlags(boolean top, boolean left, boolean bottom,
                                   boolean right)
    {
        marksFlags = new boolean[] {top, left, bottom, right};
        invalidate();
    }

    /**
     * Swaps the flags of left and bottom and of top and right, for a
     * horizontal graph.
     */
    public void flipFlags() {
        boolean[][] flags = {borderFlags, marksFlags};
        for (int i = 0; i < 2; i++) {
            boolean[] f = flags[i];
            // With the order top, left, bottom, right, reversing the array swaps top with right
            // and left with bottom. This moves the category ticks from the bottom to the left
            // side, where a horizontal graph has its category axis.
            flags[i] = new boolean[] {f[3], f[2], f[1], f[0]};
        }
        borderFlags = flags[0];
        marksFlags = flags[1];
        invalidate();
    }

    public Layout getLayout(Graphics g) {
        DefaultLayout layout = new DefaultLayout();
        float w = graph.getWidth();
        float h = graph.getHeight();
        if (backgroundPaint != null) {
            layout.addArea(new Rectangle2D.Float(0f, 0f, w, h),
                    new Pen(backgroundPaint), getPerspective(), null);
        }
        boolean vertical = graph.getOrientation() == 0;
        double[] marks = graph.getValueMarks();
        float[] values = new float[marks.length];
        Path2D.Float grid = new Path2D.Float();
        for (int i = 0; i < marks.length; i++) {
            values[i] = graph.getValueCoordinate(marks[i]);
            // A vertical graph has its values along y, so each mark draws a horizontal line across
            // the width. A horizontal graph draws a vertical line down the height.
            grid.moveTo(vertical ? 0f : values[i], vertical ? values[i] : 0f);
            grid.lineTo(vertical ? w : values[i], vertical ? values[i] : h);
        }
        layout.addLines(grid, gridPen, getPerspective());
        // Ticks on the category axis sit at the inner sector boundaries. Example: 4 rows on a
        // width of 300 give 3 boundaries, at 75, 150 and 225.
        float[] sectors = new float[graph.getStackModel().getRowCount() - 1];
        for (int i = 0; i < sectors.length; i++) {
            sectors[i] = graph.getCategoryCoordinate(i + 1, 0f);
        }
        // per side: start, end and the inward direction
        float[][] sides = {{0f, 0f, w, 0f, 0f, 1f}, {0f, 0f, 0f, h, 1f, 0f},
            {0f, h, w, h, 0f, -1f}, {w, 0f, w, h, -1f, 0f}};
        Path2D.Float lines = new Path2D.Float();
        for (int k = 0; k < 4; k++) {
            float[] s = sides[k];
            if (borderFlags[k]) {
                lines.moveTo(s[0], s[1]);
                lines.lineTo(s[2], s[3]);
            }
            // top and bottom run along x
            boolean alongX = k % 2 == 0;
            // The category axis runs along x only in the vertical orientation. So sides along x
            // get sector ticks when vertical and value ticks when horizontal, and the sides along
            // y get the other kind.
            float[] at = alongX == vertical ? sectors : values;
            for (int i = 0; marksFlags[k] && i < at.length; i++) {
                float x = alongX ? at[i] : s[0];
                float y = alongX ? s[1] : at[i];
                lines.moveTo(x, y);
                // s[4] and s[5] point inward. Example: on the bottom side, with direction 0, -1, a
                // tick runs from y = h up to h - 4.
                lines.lineTo(x + s[4] * TICK, y + s[5] * TICK);
            }
        }
        layout.addLines(lines, Pen.getDefaultCapButt(), getPerspective());
        return layout;
    }
}
