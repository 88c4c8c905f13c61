package li.netcat.chart;

/**
 * Is told when the data of a {@link ChartModel} changes.
 */
public interface ChartModelListener {
    public void onChartModelChange(ChartModelEvent event);
}
