/*
 * Backs the examples with fixed data: row texts, column texts and a flat value array read in
 * column-major order. The two public constructors box int or double values into Integer or Double
 * and then fill the array that the private constructor stores, which keeps the given arrays
 * themselves.
 */
import li.netcat.chart.AbstractChartModel;

/**
 * A fixed model of the examples: values are column-major, value(r, c) =
 * values[c * rowCount + r].
 */
public class ExampleChartModel extends AbstractChartModel {
  private String[] _rowTexts;
  private String[] _columnTexts;
  private Number[] _values;

  public ExampleChartModel(String[] rowTexts, String[] columnTexts, int[] values) {
    // The call to this(...) must come first, so an empty array is passed there and filled
    // afterwards through _values.
    this(rowTexts, columnTexts, new Number[values.length]);
    for (int i = 0; i < values.length; i++) {
      _values[i] = new Integer(values[i]);
    }
  }

  public ExampleChartModel(String[] rowTexts, String[] columnTexts, double[] values) {
    this(rowTexts, columnTexts, new Number[values.length]);
    for (int i = 0; i < values.length; i++) {
      _values[i] = new Double(values[i]);
    }
  }

  private ExampleChartModel(String[] rowTexts, String[] columnTexts, Number[] values) {
    _rowTexts = rowTexts;
    _columnTexts = columnTexts;
    _values = values;
  }

  public int getRowCount() {
    return _rowTexts.length;
  }

  public int getColumnCount() {
    return _columnTexts.length;
  }

  public Object getValueAt(int row, int column) {
    // With 3 rows, cell (1, 2) reads values[2 * 3 + 1] = values[7]. The array needs rowCount *
    // columnCount entries; a cell beyond its end throws ArrayIndexOutOfBoundsException.
    return _values[column * getRowCount() + row];
  }

  public String getTextForRow(int row) {
    return _rowTexts[row];
  }

  public String getTextForColumn(int column) {
    return _columnTexts[column];
  }
}
