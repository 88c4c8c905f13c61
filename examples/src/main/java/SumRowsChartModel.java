/*
 * Presents any ChartModel as a one-row model whose value in each column is the sum of that source
 * column's numeric entries, skipping anything that is not a Number. The sums are computed lazily
 * into a cached array on first read. The listener registered in the constructor drops the cache
 * and calls fireChartModelEvent, so the next read recomputes.
 */
import li.netcat.chart.AbstractChartModel;
import li.netcat.chart.ChartModel;
import li.netcat.chart.ChartModelEvent;
import li.netcat.chart.ChartModelListener;

public class SumRowsChartModel extends AbstractChartModel implements ChartModelListener {
  private ChartModel _chartModel;
  private Object[] _values;

  public SumRowsChartModel(ChartModel model) {
    _chartModel = model;
    _chartModel.addChartModelListener(this);
  }
  
  public int getRowCount() {
    return 1;
  }
  
  public int getColumnCount() {
    return _chartModel.getColumnCount();
  }
  
  public Object getValueAt(int row, int column) {
    // The row argument is ignored, since every row reads the single summed row.
    return getValues()[column];
  }
  
  public String getTextAt(int row, int column) {
    return getTextForColumn(column);
  }

  public String getTextForRow(int row) {
    return null;
  }

  public String getTextForColumn(int column) {
    return _chartModel.getTextForColumn(column);
  }
  
  public String getTextForKey(String key) {
    return _chartModel.getTextForKey(key);
  }

  public void onChartModelChange(ChartModelEvent cme) {
    _values = null;
    fireChartModelEvent(this);
  }

  private Object[] getValues() {
    if (_values == null) {
      // Example: a source column holding 2, null and 3.5 sums to 5.5, and with zero source rows
      // every column becomes 0.0.
      _values = new Object[_chartModel.getColumnCount()];
      int rows = _chartModel.getRowCount();
      
      for(int i = 0; i < _values.length; i++) {
        double sum = 0;
        for(int j = 0; j < rows; j++) {
          Object value = _chartModel.getValueAt(j, i);
          if (value instanceof Number) {
            sum += ((Number)value).doubleValue();
          }
        }
        _values[i] = new Double(sum);
      }
    }
    return _values;
  }
}
