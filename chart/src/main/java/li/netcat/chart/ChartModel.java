package li.netcat.chart;

/**
 * The data of a chart: rows are categories, columns are series.
 * A cell that is <code>null</code> or not a {@link Number} is invalid.
 */
public interface ChartModel {
    public int getRowCount();

    public int getColumnCount();

    public Object getValueAt(int row, int column);

    /** Gets the text shown for one cell. */
    public String getTextAt(int row, int column);

    public String getTextForRow(int row);

    public String getTextForColumn(int column);

    /** Gets a text of the whole chart, e.g. for key "title". */
    public String getTextForKey(String key);

    public void addChartModelListener(ChartModelListener listener);
}
