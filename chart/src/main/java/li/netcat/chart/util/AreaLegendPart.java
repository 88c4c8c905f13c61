package li.netcat.chart.util;

import java.awt.Graphics;
import java.awt.geom.Rectangle2D;

import li.netcat.chart.ChartGraph;
import li.netcat.chart.ChartModel;
import li.netcat.chart.Layout;

/**
 * A legend of a graph's columns, one below the other: a square in the
 * column's area pen and the column's text.
 */
public class AreaLegendPart extends TextPart {
    /** The vertical gap between two items. */
    private static final float ITEM_GAP = 4f;

    private ChartGraph graph;

    private int squareSize = 10;

    private float itemTextGap = 5f;

    public AreaLegendPart(ChartGraph graph) {
        this.graph = graph;
    }

    public void setSquareSize(int squareSize) {
        this.squareSize = squareSize;
        invalidate();
    }

    /** Sets the gap between a square and its text. */
    public void setItemTextGap(float itemTextGap) {
        this.itemTextGap = itemTextGap;
        invalidate();
    }

    public Layout getLayout(Graphics g) {
        ChartModel model = graph.getChartModel();
        DefaultLayout layout = new DefaultLayout();
        float y = 0f;
        for (int c = 0; c < model.getColumnCount(); c++) {
            String s = model.getTextForColumn(c);
            // a column without a text gets its square only
            DeviceString text = s == null ? null
                    : new DeviceString(s, getTextLook().getFont(), g);
            float height = text == null ? squareSize : Math.max(squareSize,
                    text.getAscent() + text.getDescent());
            layout.addArea(new Rectangle2D.Float(0f,
                    y + (height - squareSize) / 2, squareSize, squareSize),
                    graph.getGraphLook().getAreaChartPen(0, c),
                    getPerspective(),
                    new DefaultLogicalPoint(graph, model, -1, c));
            if (text != null) {
                layout.addText(text, getTextLook(), squareSize + itemTextGap,
                        y + (height + text.getAscent() - text.getDescent())
                                / 2, 0.0, null);
            }
            y += height + ITEM_GAP;
        }
        return layout;
    }
}
