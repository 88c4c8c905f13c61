/*
 * Draws each column as one filled polygon, walking the rows forward along the cells' high points
 * and back along their low points. Invalid cells are skipped, so the outline joins the valid cells
 * in row order. A column without any valid cell adds no area. Each area is tied to its column with
 * row -1.
 */
package li.netcat.chart.util;

import java.awt.Graphics;
import java.awt.geom.Path2D;

import li.netcat.chart.ChartModel;
import li.netcat.chart.Layout;
import li.netcat.chart.data.StackModel;

/**
 * One area per column through the middles of the rows' sectors, from the
 * low to the high values of its valid cells.
 */
public class AreaPart extends CartesianGraphPart {
    public AreaPart(ChartModel chartModel, int stackType, int orientation) {
        super(chartModel, stackType, orientation);
    }

    public Layout getLayout(Graphics g) {
        DefaultLayout layout = new DefaultLayout();
        StackModel stackModel = getStackModel();
        int rows = stackModel.getRowCount();
        for (int c = 0; c < stackModel.getColumnCount(); c++) {
            Path2D.Float area = new Path2D.Float();
            // the high values forth, the low values back
            for (int i = 0; i < 2 * rows; i++) {
                // With 3 rows, i runs 0..5 and r becomes 0, 1, 2, 2, 1, 0. The first half uses the
                // high ends and the second half the low ends.
                int r = i < rows ? i : 2 * rows - 1 - i;
                if (!stackModel.isValid(r, c)) {
                    continue;
                }
                ValueLocation v = getValueLocation(r, c);
                float x = i < rows ? v.getHighX() : v.getLowX();
                float y = i < rows ? v.getHighY() : v.getLowY();
                // The first valid cell starts the path, because lineTo needs a current point.
                if (area.getCurrentPoint() == null) {
                    area.moveTo(x, y);
                } else {
                    area.lineTo(x, y);
                }
            }
            if (area.getCurrentPoint() != null) {
                area.closePath();
                layout.addArea(area, getGraphLook().getAreaChartPen(0, c),
                        getPerspective(), new DefaultLogicalPoint(this,
                                getChartModel(), -1, c));
            }
        }
        return layout;
    }
}
