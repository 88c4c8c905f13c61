package li.netcat.chart;

/**
 * The data behind a point of a chart: a cell, a row or a column of a
 * {@link ChartModel}. An index of -1 means none.
 */
public interface LogicalPoint {
    public ChartModel getChartModel();

    public int getRowIndex();

    public int getColumnIndex();
}
