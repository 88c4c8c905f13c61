/*
 * Builds three charts and opens them together: two bar charts that share one sales model, and a
 * ring chart over a model with one label and twenty-two names. Each chart creates a main plotting
 * part from its model, then builds inscription, scale and grid parts that each take that main part
 * in their constructor. All of these go into one PanelPart, which is set as the chart's content.
 * The two model classes differ only in the labels, values and cell text they give to
 * ExampleChartModel.
 */
import java.text.DecimalFormat;
import java.text.NumberFormat;

import li.netcat.chart.Chart;
import li.netcat.chart.ChartModel;
import li.netcat.chart.util.BarPart;
import li.netcat.chart.util.CartesianGridPart;
import li.netcat.chart.util.CartesianInscribePart;
import li.netcat.chart.util.CartesianScalePart;
import li.netcat.chart.util.DirectInscribePart;
import li.netcat.chart.util.PanelPart;
import li.netcat.chart.util.PolarInscribePart;
import li.netcat.chart.util.RingPart;
import li.netcat.chart.util.TextLook;
import li.netcat.chart.util.tag.BasicTagManager;
import li.netcat.chart.util.tag.DefaultTagManager;

public class TagExample {

  public static void main(String[] args) {
    // One SalesModel instance is passed to both bar charts, so both draw the same data.
    SalesModel model = new SalesModel();
    FrameHelper.open(
        new Chart[] {
          new BarChart(model), new BarChart2(model), new PieChart(new KidsModel())
        },
        1,
        -1);
  }

  public static class SalesModel extends ExampleChartModel {
    /**
     * Static, so one formatter is shared by all instances; the pattern groups digits by thousands
     * and prints no fractional digits, using separators from the default locale.
     */
    private static NumberFormat _format = new DecimalFormat("#,###,###,##0");

    public SalesModel() {
      // Four values for four month labels and one series label; in each model here the value count
      // equals the product of the two label array lengths.
      super(
        new String[] { "Januar", "Februar", "M\u00e4rz", "April" },
        new String[] { "Umsatz" },
        new int[] { 154000, 162000, 141000, 175000 } );
    }

    public String getTextAt(int rowIndex, int columnIndex) {
      Object value = getValueAt(rowIndex, columnIndex);
      // Example: 154000 becomes "154,000" under an English locale, while a null value gives null
      // instead of being formatted.
      return value == null ? null : _format.format(value);
    }
  }

  public static class KidsModel extends ExampleChartModel {
    public KidsModel() {
      // One label and twenty-two names take twenty-two values, all equal to 1.
      super(
        new String[] { "Kids" },
        new String[] {
          "Ehrfried", "Gumbold", "Helmke", "Bonifatius", "Ebergard", "Douglas", "Ettina",
          "Branka", "Hannerose", "Guntfried", "Emmeline", "Enkeawos", "Burchard", "Corrado",
          "Friedger", "Lanzelot", "Riccarda", "Talida", "Gombert", "Gilbert", "Ameline", "Jerry"
        },
        new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 });
    }

    public String getTextAt(int rowIndex, int columnIndex) {
      // Every cell's text is its column label, whatever the row.
      return getTextForColumn(columnIndex);
    }
  }

  public static class PieChart extends Chart {
    public PieChart(ChartModel model) {
      RingPart ringPart = new RingPart(model);
      ringPart.setSize(50, 0);
      
      PanelPart panelPart = new PanelPart();
      panelPart.addPart(ringPart);
      // The inscription part is handed the ring part it labels.
      panelPart.addPart(new PolarInscribePart(ringPart));
      
      setContent(panelPart);
    }
  }

  public static class BarChart2 extends Chart {
    public BarChart2(ChartModel model) {
      BarPart barPart = new BarPart(model);
      barPart.setSize(110, 75);
      
      DirectInscribePart inscribePart = new DirectInscribePart(barPart);
      // Unlike BarChart, this chart labels its bars with a DirectInscribePart using a
      // BasicTagManager, and it sets the text look explicitly.
      inscribePart.setTagManager(new BasicTagManager(2, 0, 90));
      inscribePart.setTextLook(TextLook.getDefaultNormal());
      inscribePart.setTargetPosition(0, 5, 0, 0);
      
      CartesianScalePart yScalePart = new CartesianScalePart(barPart, 3);
      yScalePart.setTagManager(new DefaultTagManager(2, 11));
      
      CartesianScalePart xScalePart = new CartesianScalePart(barPart, 2);
      xScalePart.setTagManager(new DefaultTagManager(1, 12));
      
      CartesianGridPart gridPart = new CartesianGridPart(barPart);
      gridPart.setPaintBorderFlags(false, false, false, false);
      gridPart.setPaintMarksFlags(false, false, false, false);
      gridPart.setBackgroundPaint(null);
      
      PanelPart panelPart = new PanelPart();
      // Both bar charts add their parts to the panel in the same order: grid, bars, inscription, y
      // scale, x scale.
      panelPart.addPart(gridPart);
      panelPart.addPart(barPart);
      panelPart.addPart(inscribePart);
      panelPart.addPart(yScalePart);
      panelPart.addPart(xScalePart);
      
      setContent(panelPart);
    }
  }
  
  public static class BarChart extends Chart {
    public BarChart(ChartModel model) {
      BarPart barPart = new BarPart(model);
      barPart.setSize(100, 75);
      
      CartesianInscribePart inscribePart = new CartesianInscribePart(barPart);
      DefaultTagManager tagManager = new DefaultTagManager(2, 11);
      tagManager.setTurnTextLineGap(0);
      inscribePart.setTagManager(tagManager);
      inscribePart.setPosition(1);
      inscribePart.setTargetPosition(1, -3, 0, 0);
      
      CartesianScalePart yScalePart = new CartesianScalePart(
        barPart, 3);
      yScalePart.setTagManager(new DefaultTagManager(1, 11));
      
      CartesianScalePart xScalePart = new CartesianScalePart(barPart, 2);
      xScalePart.setTagManager(new DefaultTagManager(0, 11));
      
      CartesianGridPart gridPart = new CartesianGridPart(barPart);
      gridPart.setPaintBorderFlags(false, false, false, false);
      gridPart.setPaintMarksFlags(false, false, false, false);
      gridPart.setBackgroundPaint(null);
      
      PanelPart panelPart = new PanelPart();
      panelPart.addPart(gridPart);
      panelPart.addPart(barPart);
      panelPart.addPart(inscribePart);
      panelPart.addPart(yScalePart);
      panelPart.addPart(xScalePart);
      
      setContent(panelPart);
    }
  }
}
