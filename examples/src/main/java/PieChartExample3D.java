/*
 * Opens one window with a pie-like 3D chart of four values, 2, 4, 5 and 3. A RingPart draws the
 * model inside a PerspectivePart that sets the vanishing point and light.
 */
import li.netcat.chart.Chart;
import li.netcat.chart.ChartModel;
import li.netcat.chart.util.Pen;
import li.netcat.chart.util.PerspectivePart;
import li.netcat.chart.util.RingPart;

/**
 * Creates a pie like chart with 4 sectors.
 *
 */
public class PieChartExample3D {

  public static void main(String[] args) {
    FrameHelper.open(new PieChart(new Model()));
  }

  public static class Model extends ExampleChartModel {
    public Model() {
      super(
        new String[] { "A" },
        new String[] { "A", "B", "C", "D" },
        new int[] {
          2, 4, 5, 3
        });
    }
  }

  public static class PieChart extends Chart {
    public PieChart(ChartModel chartModel) {
      RingPart ringPart = new RingPart(chartModel);
      // The perspective wraps the ring before the ring is configured; the later setters act on
      // that same ring object.
      PerspectivePart perspectivePart = new PerspectivePart(ringPart);
      ringPart.setSize(46f, 0f);
      ringPart.setStretch(3f);
      ringPart.setFlatness(.01f);
      ringPart.getGraphLook().setAreaChartPens(
        Pen.createFillPens(90, 255));
      perspectivePart.setVanishingPoint(0f, 30f);
      perspectivePart.setLight(170, 40);
      setContent(perspectivePart);
    }

  }
}
