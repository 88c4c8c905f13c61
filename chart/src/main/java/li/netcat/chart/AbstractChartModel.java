package li.netcat.chart;

import java.util.ArrayList;

/**
 * Base class for {@link ChartModel}s: keeps the listeners and gives
 * default texts.
 */
public abstract class AbstractChartModel implements ChartModel {
    private ArrayList<ChartModelListener> listeners
            = new ArrayList<ChartModelListener>();

    public void addChartModelListener(ChartModelListener listener) {
        listeners.add(listener);
    }

    /**
     * Tells all listeners that the given model has changed.
     */
    protected void fireChartModelEvent(ChartModel source) {
        ChartModelEvent event = new ChartModelEvent(source);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onChartModelChange(event);
        }
    }

    /**
     * Gets the text of the cell's value, <code>null</code> for a null value.
     */
    public String getTextAt(int row, int column) {
        Object value = getValueAt(row, column);
        return value == null ? null : value.toString();
    }

    public String getTextForRow(int row) {
        return null;
    }

    public String getTextForColumn(int column) {
        return null;
    }

    public String getTextForKey(String key) {
        return null;
    }
}
