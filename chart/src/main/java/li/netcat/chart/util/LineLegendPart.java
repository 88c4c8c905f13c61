package li.netcat.chart.util;

import java.awt.Graphics;
import java.awt.geom.Line2D;

import li.netcat.chart.ChartGraph;
import li.netcat.chart.ChartModel;
import li.netcat.chart.Layout;

/**
 * A legend of a graph's columns, one below the other: a short line in the
 * column's line pen with its symbol, and the column's text.
 */
public class LineLegendPart extends TextPart {
    private static final float LINE_LENGTH = 20f;

    /** The vertical gap between two items. */
    private static final float ITEM_GAP = 4f;

    private ChartGraph graph;

    private float itemTextGap = 5f;

    public LineLegendPart(ChartGraph graph) {
        this.graph = graph;
    }

    /** Sets the gap between a line and its text. */
    public void setItemTextGap(float itemTextGap) {
        this.itemTextGap = itemTextGap;
        invalidate();
    }

    public Layout getLayout(Graphics g) {
        ChartModel model = graph.getChartModel();
        GraphLook look = graph.getGraphLook();
        DefaultLayout layout = new DefaultLayout();
        float y = 0f;
        for (int c = 0; c < model.getColumnCount(); c++) {
            DeviceString text = new DeviceString(model.getTextForColumn(c),
                    getTextLook().getFont(), g);
            float height = text.getAscent() + text.getDescent();
            float middle = y + height / 2;
            Pen pen = look.getLineChartPen(c);
            // a pen box may leave a column without a line
            if (pen != null) {
                layout.addLines(new Line2D.Float(0f, middle, LINE_LENGTH,
                        middle), pen, getPerspective());
                layout.addSymbol(look.getLineChartSymbol(c),
                        pen.getOutlinePaint(), LINE_LENGTH / 2, middle,
                        getPerspective(),
                        new DefaultLogicalPoint(graph, model, -1, c));
            }
            layout.addText(text, getTextLook(), LINE_LENGTH + itemTextGap,
                    middle + (text.getAscent() - text.getDescent()) / 2,
                    0.0, null);
            y += height + ITEM_GAP;
        }
        return layout;
    }
}
