import java.util.HashMap;
import java.util.Map;

import li.netcat.chart.AbstractChartModel;

/**
 * Returns constant chart texts for keys "title", "x" and "y". The
 * default value is the product of the current row and column ((1 + row) * (1 + col)).
 *
 */
public class SimpleChartModel
  extends AbstractChartModel {

  private Map _texts = new HashMap();
  private int _rowCount;
  private int _columnCount;

  public SimpleChartModel(int rowCount, int columnCount,
                          String title,
                          String xLabel,
                          String yLabel) {
    // Every text is stored, even a null one; getTextForKey returns null both for a stored null and
    // for an unknown key.
    this(rowCount, columnCount);
    setText("title", title);
    setText("x", xLabel);
    setText("y", yLabel);
  }

  /**
   * No texts are set, so getTextForKey returns null for every key.
   */
  public SimpleChartModel(int rowCount, int columnCount) {
    _rowCount = rowCount;
    _columnCount = columnCount;
  }

  public int getRowCount() {
    return _rowCount;
  }

  public int getColumnCount() {
    return _columnCount;
  }

  public Object getValueAt(int row, int column) {
    // Row 1, column 2 gives 2 × 3 = 6; row 0, column 0 gives 1.
    return new Integer((1 + row) * (1 + column));
  }

  public String getTextForKey(String key) {
    return (String)_texts.get(key);
  }

  private void setText(String key, String value) {
    _texts.put(key, value);
  }


}
