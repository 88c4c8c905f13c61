/*
 * Checks that SumRowsChartModel gives fresh sums after the model it wraps changes its values and
 * fires a change event. The wrapped model holds the values 1 to 4 and multiplies each by a factor.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SumRowsChartModelTest {
  /** A model whose values can be changed, firing a change. */
  static class Model extends ExampleChartModel {
    int factor = 1;

    Model() {
      super(new String[] { "a", "b" }, new String[] { "x", "y" }, new int[] { 1, 2, 3, 4 });
    }

    public Object getValueAt(int row, int column) {
      // Each stored value is scaled by factor, so after triple() every value, and so every sum of
      // them, is three times as large.
      return new Integer(factor * ((Integer) super.getValueAt(row, column)).intValue());
    }

    /**
     * The factor changes first and the event follows, so anything listening sees the new values
     * when it reacts.
     */
    void triple() {
      factor = 3;
      fireChartModelEvent(this);
    }
  }

  @Test
  public void sumsAreFreshAfterTheWrappedModelChanges() {
    Model model = new Model();
    SumRowsChartModel sums = new SumRowsChartModel(model);
    assertEquals(7.0, ((Number) sums.getValueAt(0, 1)).doubleValue(), 0.0);
    model.triple();
    assertEquals(21.0, ((Number) sums.getValueAt(0, 1)).doubleValue(), 0.0);
    // The text is still that of the wrapped model's column 1 ("y"); only the values change.
    assertEquals("y", sums.getTextAt(0, 1));
  }
}
