package li.netcat.chart.util;

import java.awt.Graphics;
import java.awt.geom.Rectangle2D;

import li.netcat.chart.ChartModel;
import li.netcat.chart.Layout;
import li.netcat.chart.data.StackModel;

/**
 * Bars: without stacking the columns of a row stand side by side in the
 * row's sector, stacked they form one bar.
 */
public class BarPart extends CartesianGraphPart {
    /** The part of a sector left empty at each of its sides. */
    private static final float GAP = 0.1f;

    public BarPart(ChartModel chartModel) {
        this(chartModel, 0, 0);
    }

    public BarPart(ChartModel chartModel, int stackType, int orientation) {
        super(chartModel, stackType, orientation);
    }

    /** The middle of the cell's bar. */
    protected float getCellCenter(int row, int column) {
        return getCategoryCoordinate(row, barPlace(column, 0.5f));
    }

    public Layout getLayout(Graphics g) {
        DefaultLayout layout = new DefaultLayout();
        StackModel stackModel = getStackModel();
        for (int r = 0; r < stackModel.getRowCount(); r++) {
            for (int c = 0; c < stackModel.getColumnCount(); c++) {
                if (!stackModel.isValid(r, c)) {
                    continue;
                }
                Rectangle2D.Float bar = new Rectangle2D.Float();
                bar.setFrameFromDiagonal(
                        getPoint(getCategoryCoordinate(r, barPlace(c, 0f)),
                                stackModel.getLow(r, c)),
                        getPoint(getCategoryCoordinate(r, barPlace(c, 1f)),
                                stackModel.getHigh(r, c)));
                layout.addArea(bar, getGraphLook().getAreaChartPen(r, c),
                        getPerspective(), new DefaultLogicalPoint(this,
                                getChartModel(), r, c));
            }
        }
        return layout;
    }

    /**
     * Gets where in its row's sector a place of a column's bar lies:
     * <code>part</code> 0 its start, 1 its end.
     */
    private float barPlace(int column, float part) {
        if (getStackType() != 0) {
            return GAP + part * (1 - 2 * GAP);
        }
        return GAP + (column + part) * (1 - 2 * GAP)
                / getStackModel().getColumnCount();
    }
}
