/*
 * Builds sample charts that use PerspectivePart to draw their graph parts with a 3D look.
 * createCharts uses one student-grade model for bar, area, pie, ring and line charts and a legend,
 * and createCharts2 uses one weekday model for two radar charts. Each chart gathers its parts in a
 * PanelPart, wraps that in a PerspectivePart and sets it as content. PolarChart and CartesianChart
 * hold that shared assembly; their subclasses only pass in the graph part and then adjust the
 * perspective or grid through the getters.
 */
import java.awt.Color;

import li.netcat.chart.Chart;
import li.netcat.chart.ChartConstants;
import li.netcat.chart.ChartModel;
import li.netcat.chart.util.AreaLegendPart;
import li.netcat.chart.util.AreaPart;
import li.netcat.chart.util.BarPart;
import li.netcat.chart.util.BorderPart;
import li.netcat.chart.util.CartesianGraphPart;
import li.netcat.chart.util.CartesianGridPart;
import li.netcat.chart.util.CartesianScalePart;
import li.netcat.chart.util.GraphLook;
import li.netcat.chart.util.LineLegendPart;
import li.netcat.chart.util.LinePart;
import li.netcat.chart.util.PanelPart;
import li.netcat.chart.util.PanelPartConstraints;
import li.netcat.chart.util.Pen;
import li.netcat.chart.util.PerspectivePart;
import li.netcat.chart.util.PolarGraphPart;
import li.netcat.chart.util.PolarGridPart;
import li.netcat.chart.util.PolarInscribePart;
import li.netcat.chart.util.PolarScalePart;
import li.netcat.chart.util.RadarLinePart;
import li.netcat.chart.util.RadarPart;
import li.netcat.chart.util.RingPart;
import li.netcat.chart.util.tag.DefaultTagManager;

/**
 * Examples which use PerspectivePart to give the chart part a 3D look.
 *
 */
public class PerspectiveExample {

  public static void main(String[] args) {
    // The default GraphLook is replaced before any chart is constructed, so it precedes every part
    // created below.
    GraphLook.setDefault(new GraphLook());
    FrameHelper.open(createCharts(), -1, 3);
    FrameHelper.open(createCharts2(), -1, 2);
  }

  /**
   * Returns 15 charts that all share one model instance. The six bar charts cover stack types 0 to
   * 2 in orientations 0 and 1, and the area charts cover stack types 0 to 2 in orientation 0 plus
   * type 0 in orientation 1.
   */
  public static Chart[] createCharts() {
    StudentsChartModel studentsChartModel = 
      new StudentsChartModel();

    return new Chart[] {
      // bar chart 3D

      new BarChart(studentsChartModel, 0, 0),
      new BarChart(studentsChartModel, 1, 0),
      new BarChart(studentsChartModel, 2, 0),
      new BarChart(studentsChartModel, 0, 1),
      new BarChart(studentsChartModel, 1, 1),
      new BarChart(studentsChartModel, 2, 1),

      // area chart 3D

      new AreaChart(studentsChartModel, 0, 0),
      new AreaChart(studentsChartModel, 1, 0),
      new AreaChart(studentsChartModel, 2, 0),
      new AreaChart(studentsChartModel, 0, 1),

      // pie chart 3D

      new PieChart(studentsChartModel),

      // ring chart 3D

      new RingChart(studentsChartModel),

      // line chart 3D

      new LineChart(studentsChartModel, 0, 0, true, false),
      new LineChart(studentsChartModel, 1, 1, true, true),

      // legend

      new Legend(studentsChartModel)
    };
  }

  /**
   * Both radar charts share one model; the area radar uses stack type 1 and the line radar uses
   * stack type 0.
   */
  public static Chart[] createCharts2() {
    WeekdayChartModel weekdayChartModel =
      new WeekdayChartModel();

    return new Chart[] {
      // radar chart 3D

      new RadarChart(weekdayChartModel, 1),
      new RadarLineChart(weekdayChartModel, 0)
    };
  }

  /**
   * Seven day names, three person names and 21 values, which is seven times three, written as
   * three rows of seven.
   */
  public static class WeekdayChartModel extends ExampleChartModel {

    public WeekdayChartModel() {
      super(
        new String[] {"Montag", "Dienstag", "Mittwoch",
          "Donnerstag", "Freitag", "Samstag", "Sonntag"},
        new String[] {"Mario", "Nils", "Ophelia"},
        new int[] {
          15, 13, 4, 12,  5, 18, 14,
           6, 17, 10,  2,  9,  3, 19,
          8, 10, 7, 15, 14, 9, 12
        });
    }
  }

  /**
   * Four subject names, three student names and twelve values, which is four times three, written
   * as three rows of four.
   */
  public static class StudentsChartModel extends ExampleChartModel {

    public StudentsChartModel() {
      super(
        new String[] {"Deutsch", "Englisch", "Chemie", "Physik"},
        new String[] {"Paula", "Rita", "Timo"},
        new int[] {
          77, 90, 60, 75,
          65, 55, 15, 20,
          35, 10, 85, 52
        });
    }
  }

  /**
   * The BarPart only serves as the data source for both legend parts and is never added to the
   * panel. Both legends share the vanishing point (4, -4); only the line legend also gets a light
   * setting.
   */
  public static class Legend extends Chart {

    public Legend(ChartModel chartModel) {
      BarPart barPart = new BarPart(chartModel);

      AreaLegendPart areaLegendPart = new AreaLegendPart(barPart);
      areaLegendPart.setPerspective(ChartConstants.PERSPECTIVE);
      areaLegendPart.setItemTextGap(10f);

      PerspectivePart areaPerspectivePart = new PerspectivePart(areaLegendPart);
      areaPerspectivePart.setVanishingPoint(4f, -4f);

      LineLegendPart lineLegendPart = new LineLegendPart(barPart);
      lineLegendPart.setPerspective(ChartConstants.PERSPECTIVE);
      lineLegendPart.setItemTextGap(8f);

      PerspectivePart linePerspectivePart = new PerspectivePart(lineLegendPart);
      linePerspectivePart.setVanishingPoint(4f, -4f);
      linePerspectivePart.setLight(-10, 20);

      PanelPart panelPart = new PanelPart();
      PanelPartConstraints constraints = PanelPartConstraints.DEFAULT;
      panelPart.addPart(areaPerspectivePart);
      panelPart.addPart(linePerspectivePart, constraints
        .anchorSouthWest().targetNorthWest().shiftY(1));

      setContent(new BorderPart(panelPart));
    }
  }

  /**
   * The graph part is sized first, then grid, graph and scale parts are added in that order, and
   * the panel is wrapped in perspective. The grid part is kept so that subclasses can restyle it
   * after construction.
   */
  public static class PolarChart extends Chart {
    private PerspectivePart _perspectivePart;
    private PolarGridPart _gridPart;

    public PolarChart(PolarGraphPart graphPart) {
      graphPart.setSize(70f, 20f);
      PanelPart panelPart = new PanelPart();
      _gridPart = new PolarGridPart(graphPart);
      panelPart.addPart(_gridPart);
      panelPart.addPart(graphPart);
      panelPart.addPart(new PolarScalePart(graphPart));
      _perspectivePart = new PerspectivePart(panelPart);
      setContent(_perspectivePart);
    }

    public PerspectivePart getPerspectivePart() {
      return _perspectivePart;
    }

    public PolarGridPart getGridPart() {
      return _gridPart;
    }
  }

  /**
   * Shared by the line, area and bar charts: the graph part is sized, then grid and two scale
   * parts are built from it, and the panel is wrapped in perspective. Here the graph is added
   * before the grid, unlike PolarChart.
   */
  public static class CartesianChart extends Chart {
    private PerspectivePart _perspectivePart;

    public CartesianChart(CartesianGraphPart graphPart) {
      graphPart.setSize(140f, 100f);
      CartesianGridPart gridPart = new CartesianGridPart(graphPart);
      // Only orientation 1 flips the grid's flags; for example BarChart(model, 0, 1) takes this
      // branch, while BarChart(model, 0, 0) keeps the grid as created.
      if (graphPart.getOrientation() == 1) {
        gridPart.flipFlags();
      }
      PanelPart panelPart = new PanelPart();
      panelPart.addPart(graphPart);
      panelPart.addPart(gridPart);
      panelPart.addPart(new CartesianScalePart(graphPart, 2));
      panelPart.addPart(new CartesianScalePart(graphPart, 3));
      _perspectivePart = new PerspectivePart(panelPart);
      setContent(_perspectivePart);
    }

    public PerspectivePart getPerspectivePart() {
      return _perspectivePart;
    }
  }

  /**
   * A ring with two radial moves and a scale whose line is lengthened by the ring radius plus 5.
   * Ticks are supplied by a DefaultTagManager built with 1 and 11.
   */
  public static class RingChart extends Chart {

    public RingChart(ChartModel chartModel) {
      RingPart ringPart = new RingPart(chartModel, 2);
      ringPart.setSize(35f, 20f);
      ringPart.setRadialMove(3, 1, 20f);
      ringPart.setRadialMove(3, 0, 20f);

      CartesianScalePart scalePart = new CartesianScalePart(ringPart, 2);
      scalePart.setAdditionalLineLength(ringPart.getRadius() + 5);
      scalePart.setTagManager(new DefaultTagManager(1, 11));
      scalePart.setPen(Pen.getDefaultCapButt());

      PanelPart panelPart = new PanelPart();
      panelPart.addPart(ringPart);
      panelPart.addPart(scalePart);

      PerspectivePart perspectivePart = new PerspectivePart(panelPart);
      setContent(perspectivePart);
    }
  }

  /**
   * The model is first reduced by SumRowsChartModel, and the ring is built on that reduced model
   * rather than on the original. A PolarInscribePart is added on top of the ring in the same
   * panel.
   */
  public static class PieChart extends Chart {

    public PieChart(ChartModel chartModel) {
      ChartModel sumRowsModel = new SumRowsChartModel(chartModel);
      RingPart ringPart = new RingPart(sumRowsModel, 2);
      ringPart.setSize(48f, 0f);
      ringPart.setRadialMove(0, 1, 10f);

      PanelPart panelPart = new PanelPart();
      panelPart.addPart(ringPart);
      panelPart.addPart(new PolarInscribePart(ringPart));

      PerspectivePart perspectivePart = new PerspectivePart(panelPart);
      setContent(perspectivePart);
    }
  }

  /**
   * After the polar chart is built, a pen with a light gray fill and a black outline is derived
   * from the grid's current spoke pen and applied to both spokes and border. The inner and outer
   * borders then get different perspective settings.
   */
  public static class RadarLineChart extends PolarChart {

    public RadarLineChart(ChartModel chartModel, int stackType) {
      super(new RadarLinePart(chartModel, stackType, true, false));
      getPerspectivePart().setLight(15, 30);
      PolarGridPart gridPart = getGridPart();
      Pen pen = gridPart.getSpokePen().fillPaint(Color.lightGray)
        .outlinePaint(Color.black);
      gridPart.setSpokePen(pen);
      gridPart.setBorderPen(pen);
      gridPart.setInnerBorderPerspective(ChartConstants.PERSPECTIVE);
      gridPart.setOuterBorderPerspective(ChartConstants.BACKGROUND);
    }
  }

  public static class RadarChart extends PolarChart {

    public RadarChart(ChartModel chartModel, int stackType) {
      super(new RadarPart(chartModel, stackType));
    }
  }

  /**
   * All arguments pass straight to LinePart. createCharts uses (0, 0, true, false) and (1, 1,
   * true, true).
   */
  public static class LineChart extends CartesianChart {

    public LineChart(ChartModel chartModel, int stackType, int orientation,
                     boolean paintSymbols, boolean paintRowsPerSector) {
      super(new LinePart(chartModel, stackType, orientation,
        paintSymbols, paintRowsPerSector));
      getPerspectivePart().setLight(-10, 20);
    }
  }

  public static class AreaChart extends CartesianChart {

    public AreaChart(ChartModel chartModel, int stackType, int orientation) {
      super(new AreaPart(chartModel, stackType, orientation));
    }
  }

  public static class BarChart extends CartesianChart {

    public BarChart(ChartModel chartModel, int stackType, int orientation) {
      super(new BarPart(chartModel, stackType, orientation));
    }
  }
}
