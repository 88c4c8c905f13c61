import java.awt.BasicStroke;
import java.awt.Color;

import li.netcat.chart.AbstractChartModel;
import li.netcat.chart.Chart;
import li.netcat.chart.ChartModel;
import li.netcat.chart.data.StaticScaleModel;
import li.netcat.chart.util.GraphLook;
import li.netcat.chart.util.ListPenBox;
import li.netcat.chart.util.PanelPart;
import li.netcat.chart.util.Pen;
import li.netcat.chart.util.PenBox;
import li.netcat.chart.util.PolarGridPart;
import li.netcat.chart.util.PolarScalePart;
import li.netcat.chart.util.RadarLinePart;

/**
 * Shows an example using PenBoxes to set the pens of a radar chart.
 *
 */
public class PenBoxExample {

  public static void main(String[] args) {
    FrameHelper.open(new RadarLineChart(new MyChartModel()));
  }

  /**
   * Returns a list of names with computed values in a single column.
   *
   */
  public static class MyChartModel extends AbstractChartModel {

    /**
     * 39 rows; "Karl" appears twice, which works because rows are addressed by index, not by name.
     * With MyScalePenBox's division by 12 the rows fall into groups 0–11, 12–23, 24–35 and 36–38,
     * so all four pens are used.
     */
    private String[] _names = new String[] {
      "Alma", "Boris", "Clara", "Dario",
      "Emil", "Frida", "Greta", "Hanna",
      "Ida", "Jana", "Karl", "Leo",
      "Mats", "Nora", "Olga", "Paul",
      "Quentin", "Rolf", "Sven", "Tom",
      "Ulla", "Vera", "Wilma", "Xaver",
      "Yann", "Zeno", "Anton", "Berta",
      "Karl", "Carlo", "Dora", "Elsa",
      "Felix", "Gustav", "Heidi", "Irma",
      "Johanna", "Klara", "Lina"
    };

    public int getRowCount() {
      return _names.length;
    }

    public int getColumnCount() {
      return 1;
    }

    public Object getValueAt(int row, int column) {
      // For a non-negative row the result lies in 30..69. Only column 0 exists, so this is
      // effectively (row * 76543) % 40 + 30. For row 1: 76543 % 40 = 23, giving 53. For rows above
      // about 28000, row * 76543 overflows int and the remainder can go negative.
      return new Integer((((row * 76543) + (column * 101)) % 40) + 30);
    }

    public String getTextForRow(int row) {
      return _names[row];
    }

  }

  //START SNIPPET: ring
  /**
   * PenBox for the rings of the polar grid. The pen is chosen
   * by the index passed to getPenAt.
   *
   */
  public static class MyRingPenBox
    implements PenBox {

    Pen thinPen = new Pen(new BasicStroke(0.5f),
      Color.black);
    Pen thickPen = new Pen(new BasicStroke(8.0f),
      new Color(0xfe, 0xe2, 0xd2));

    /**
     * Returns the thin Pen for indices 1 and 2, the thick Pen
     * for index 3 and null for all other indices.
     */
    public Pen getPenAt(int index) {
      if (index == 1 || index == 2) {
        return thinPen;
      }
      if (index == 3) {
        return thickPen;
      }
      return null;
    }

  }
  //END SNIPPET: ring

  /**
   * Returns an accent Pen for index 1 and a grey Pen for
   * all other indices.
   *
   */
  public static class MyBackgroundPenBox implements PenBox {

    Pen accentPen = new Pen(new Color(0xFE, 0xE2, 0xD2));
    Pen greyPen = new Pen(new Color(230, 230, 230));

    public Pen getPenAt(int index) {
      return (index == 1? accentPen: greyPen);
    }

  }

  /**
   * PenBox for the spokes and the scale of the radar chart.
   *
   */
  public static class MyScalePenBox extends ListPenBox {

    /**
     * Creates four different Pens, where each one will be
     * selected for twelve adjacent indices.
     */
    public MyScalePenBox() {
      BasicStroke stroke = new BasicStroke(0.5f);
      Pen[] pens = new Pen[] {
        new Pen(stroke,
          new Color(0xF7, 0xAA, 0x9E),
          new Color(0xDE, 0x21, 0x04)),
        new Pen(stroke,
          new Color(0x85, 0xC2, 0xE5),
          new Color(0x1B, 0x5C, 0x80)),
        new Pen(stroke,
          new Color(0xA5, 0xDE, 0xA2),
          new Color(0x2A, 0x73, 0x26)),
        new Pen(stroke,
          Color.lightGray,
          Color.black)
      };
      setPens(pens);
    }

    /**
     * We select one Pen for each twelve adjacent indices.
     */
    public Pen getPenAt(int index) {
      // Integer division maps indices 0–11 to pen 0, 12–23 to pen 1, 24–35 to pen 2 and 36–47 to
      // pen 3. Index 48 and above would ask for a fifth pen.
      return super.getPenAt(index / 12);
    }

  }

  /**
   * Provides a red and a blue Pen for the lines of the chart.
   *
   */
  public static class MyLineChartPenBox extends ListPenBox {

    public MyLineChartPenBox() {
      BasicStroke stroke = new BasicStroke(3.0f, BasicStroke.CAP_ROUND,
        BasicStroke.JOIN_ROUND);
      // Two pens for the line series; both share one round-capped 3.0 stroke.
      setPens(new Pen[] {
        new Pen(stroke, Color.red),
        new Pen(stroke, Color.blue)
      });
    }
  }

  /**
   * Creates a radar chart with one value series.
   *
   */
  public static class RadarLineChart extends Chart {

    //START SNIPPET: main
    public RadarLineChart(ChartModel chartModel) {
      RadarLinePart radarLinePart = new RadarLinePart(chartModel);
      radarLinePart.setSize(140f, 8f);
      radarLinePart.setPaintSymbols(false);
      // Fixed radial scale. The model's values of 30..69 lie between its outer marks 10 and 90.
      radarLinePart.setRadialScaleModel(new StaticScaleModel(
        new double[] {10, 40, 60, 90}));
      GraphLook graphLook = new GraphLook();
      graphLook.setLineChartPenBox(new MyLineChartPenBox());
      radarLinePart.setGraphLook(graphLook);

      PolarGridPart polarGridPart = new PolarGridPart(radarLinePart);
      polarGridPart.setBackgroundPenBox(new MyBackgroundPenBox());
      polarGridPart.setRingPenBox(new MyRingPenBox());

      // One instance is shared by the spokes, the scale texts and the scale lines, so each block
      // of twelve indices gets matching colours in all three.
      MyScalePenBox myScalePenBox = new MyScalePenBox();

      polarGridPart.setSpokePenBox(myScalePenBox);

      PolarScalePart polarScalePart = new PolarScalePart(radarLinePart);
      polarScalePart.setTextPenBox(myScalePenBox);
      polarScalePart.setLinePenBox(myScalePenBox);

      PanelPart panelPart = new PanelPart();
      panelPart.addPart(polarGridPart);
      panelPart.addPart(radarLinePart);
      panelPart.addPart(polarScalePart);
      setContent(panelPart);
    }
    //END SNIPPET: main

  }

}
