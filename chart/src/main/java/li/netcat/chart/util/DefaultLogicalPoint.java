package li.netcat.chart.util;

import li.netcat.chart.ChartModel;
import li.netcat.chart.LogicalPoint;

/**
 * A {@link LogicalPoint} of a cell, row or column that a part has drawn.
 */
public class DefaultLogicalPoint implements LogicalPoint {
    private GraphPart graphPart;

    private ChartModel chartModel;

    private int rowIndex;

    private int columnIndex;

    public DefaultLogicalPoint(GraphPart graphPart, ChartModel chartModel,
                               int rowIndex, int columnIndex)
    {
        this.graphPart = graphPart;
        this.chartModel = chartModel;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    /** Gets the part that has drawn this point. */
    public GraphPart getGraphPart() {
        return graphPart;
    }

    public ChartModel getChartModel() {
        return chartModel;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }
}
