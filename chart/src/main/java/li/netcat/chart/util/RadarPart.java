package li.netcat.chart.util;

import java.awt.Graphics;
import java.awt.geom.Path2D;

import li.netcat.chart.ChartModel;
import li.netcat.chart.Layout;

/**
 * A radar chart: one spoke per row, one filled area per column.
 */
public class RadarPart extends PolarGraphPart {
    public RadarPart(ChartModel chartModel, int stackType) {
        super(stackType, 11, false, 0);
        setChartModel(chartModel);
    }

    public Layout getLayout(Graphics g) {
        DefaultLayout layout = new DefaultLayout();
        for (int c = 0; c < getStackModel().getColumnCount(); c++) {
            Path2D.Float area = new Path2D.Float(Path2D.WIND_EVEN_ODD);
            addPolygon(area, this, c, false);
            if (area.getCurrentPoint() != null) {
                // stacked areas reach down to the low points
                if (getStackType() != 0) {
                    addPolygon(area, this, c, true);
                }
                layout.addArea(area, getGraphLook().getAreaChartPen(0, c),
                        getPerspective(),
                        new DefaultLogicalPoint(this, getChartModel(), -1, c));
            }
        }
        return layout;
    }

    /**
     * Adds the closed polygon through the high points (or, backwards, the
     * low points) of a column's valid cells to a path.
     */
    static void addPolygon(Path2D path, PolarGraphPart graph, int column,
                           boolean low)
    {
        int rowCount = graph.getStackModel().getRowCount();
        boolean first = true;
        for (int i = 0; i < rowCount; i++) {
            ValueLocation v = graph.getValueLocation(
                    low ? rowCount - 1 - i : i, column);
            if (v != null) {
                float x = low ? v.getLowX() : v.getHighX();
                float y = low ? v.getLowY() : v.getHighY();
                if (first) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                first = false;
            }
        }
        if (!first) {
            path.closePath();
        }
    }
}
