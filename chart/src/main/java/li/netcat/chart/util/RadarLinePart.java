package li.netcat.chart.util;

import java.awt.Graphics;
import java.awt.geom.Path2D;

import li.netcat.chart.ChartModel;
import li.netcat.chart.Layout;

/**
 * A radar line chart: one spoke per row, one closed line per column.
 */
public class RadarLinePart extends PolarGraphPart {
    private boolean paintSymbols;

    /**
     * Creates a part without stacking that paints symbols.
     */
    public RadarLinePart(ChartModel chartModel) {
        this(chartModel, 0, true, false);
    }

    /**
     * Creates a part; <code>paintRowsPerSector</code> has no effect on a
     * radar, whose rows are spokes.
     */
    public RadarLinePart(ChartModel chartModel, int stackType,
                         boolean paintSymbols, boolean paintRowsPerSector)
    {
        super(stackType, 11, false, 0);
        this.paintSymbols = paintSymbols;
        setChartModel(chartModel);
    }

    /**
     * Sets whether each cell gets its column's symbol.
     */
    public void setPaintSymbols(boolean paintSymbols) {
        this.paintSymbols = paintSymbols;
        invalidate();
    }

    public Layout getLayout(Graphics g) {
        DefaultLayout layout = new DefaultLayout();
        GraphLook graphLook = getGraphLook();
        for (int c = 0; c < getStackModel().getColumnCount(); c++) {
            Pen pen = graphLook.getLineChartPen(c);
            Path2D.Float line = new Path2D.Float();
            RadarPart.addPolygon(line, this, c, false);
            if (line.getCurrentPoint() != null) {
                layout.addLines(line, pen, getPerspective());
            }
            for (int r = 0; paintSymbols
                    && r < getStackModel().getRowCount(); r++) {
                ValueLocation v = getValueLocation(r, c);
                if (v != null) {
                    layout.addSymbol(graphLook.getLineChartSymbol(c),
                            pen.getOutlinePaint(), v.getHighX(), v.getHighY(),
                            getPerspective(),
                            new DefaultLogicalPoint(this, getChartModel(),
                                    r, c));
                }
            }
        }
        return layout;
    }
}
