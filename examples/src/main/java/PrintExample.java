/*
 * Builds one printable page showing a temperature line chart above a table of the same data, and
 * opens a print preview of it paged by MyPageDecorator. One TemperatureChartModel feeds both: the
 * chart directly, and the table through ChartModelTableDataModelAdapter, which adds a leading
 * column of row texts. A GridPrint stacks the two with centred constraints.
 */
import java.awt.Color;

import li.netcat.chart.Chart;
import li.netcat.chart.ChartModel;
import li.netcat.chart.data.DefaultStackModel;
import li.netcat.chart.util.BorderPart;
import li.netcat.chart.util.CartesianGridPart;
import li.netcat.chart.util.CartesianScalePart;
import li.netcat.chart.util.LabelPart;
import li.netcat.chart.util.LineLegendPart;
import li.netcat.chart.util.LinePart;
import li.netcat.chart.util.PanelPart;
import li.netcat.chart.util.PanelPartConstraints;
import li.netcat.chart.util.PerspectivePart;
import li.netcat.chart.util.TextLook;
import li.netcat.print.Print;
import li.netcat.print.table.TableDataModel;
import li.netcat.print.table.TablePrint;
import li.netcat.print.util.GridPrint;
import li.netcat.print.util.GridPrintConstraints;
import li.netcat.print.util.PagePrint;

public class PrintExample {

  public static void main(String[] args) {
    new PrintPreview(new PagePrint(createPrint(), new MyPageDecorator()))
      .open();
  }

  public static Print createPrint() {
    TemperatureChartModel model = new TemperatureChartModel();
    ChartModelTableDataModelAdapter adapter =
      new ChartModelTableDataModelAdapter(model);
    TablePrint tablePrint = new TablePrint(adapter);
    tablePrint.setFitWidth(true);
    // Cells whose type is Number get the drawer created here; the adapter below reports Number for
    // every column except the first.
    tablePrint.setCellDrawer(Number.class,
      tablePrint.createDefaultCellDrawer(4));

    ChartPrint chartPrint = new ChartPrint(new LineChart(model));

    GridPrint grid = new GridPrint(20, 20);
    GridPrintConstraints constraints = GridPrintConstraints.DEFAULT.hAlignCenter();
    grid.add(chartPrint,constraints);
    grid.add(tablePrint, constraints);
    return grid;
  }

  public static class TemperatureChartModel extends ExampleChartModel {

    public TemperatureChartModel() {
      super(
        new String[] {"Montag", "Dienstag", "Mittwoch", "Donnerstag",
          "Freitag", "Samstag", "Sonntag"},
        new String[] {"Luft", "Boden", "Wasser"},
        new double[] {
          22.1, 23.4, 23.5, 21.1, 18.3, 19.0, 19.5,
          20.3, 19.6, 20.7, 20.8, 19.9, 17.3, 16.5,
          16.4, 16.8, 17.1, 17.2, 16.9, 17.0, 17.5
        });
    }
  }

  public static class LineChart extends Chart {

    public LineChart(ChartModel chartModel) {
      LinePart linePart = new LinePart(chartModel);
      linePart.setSize(260f, 160f);
      ((DefaultStackModel)linePart.getStackModel()).setIncludeZero(false);
      CartesianGridPart gridPart = new CartesianGridPart(linePart);
      CartesianScalePart valueScale = new CartesianScalePart(linePart, 3);
      CartesianScalePart categoryScale = new CartesianScalePart(linePart, 2);
      LineLegendPart legendPart = new LineLegendPart(linePart);

      LabelPart labelPart = new LabelPart("Temperaturverlauf");
      labelPart.setTextLook(TextLook.getDefaultLarge());

      PanelPart panelPart = new PanelPart();
      PanelPartConstraints constraints = PanelPartConstraints.DEFAULT;
      panelPart.addPart(gridPart);
      panelPart.addPart(linePart);
      panelPart.addPart(valueScale);
      panelPart.addPart(categoryScale);

      BorderPart legendBorderPart = new BorderPart(legendPart);
      legendBorderPart.setBackgroundPaint(Color.white);

      // The legend gets a white background and is placed relative to the grid part; the title
      // below is placed relative to the grid only horizontally, shifted by -12.
      panelPart.addPart(legendBorderPart, constraints
        .reference(gridPart).anchorNorthEast().targetNorthEast());
      panelPart.addPart(labelPart, constraints
        .referenceX(gridPart).anchorNorth().targetSouth().shiftY(-12));

      PerspectivePart perspectivePart = new PerspectivePart(panelPart);
      perspectivePart.setLight(5, 10);

      setContent(perspectivePart);
    }
  }

  /**
   * Exposes a chart model as table data. Table column 0 holds the row texts, and table column c
   * holds chart column c - 1. For example, three chart columns give four table columns, and table
   * column 2 reads chart column 1.
   */
  public static class ChartModelTableDataModelAdapter
    implements TableDataModel {

    private ChartModel _chartModel;

    public ChartModelTableDataModelAdapter(ChartModel chartModel) {
      _chartModel = chartModel;
    }

    public int getRowCount() {
      return _chartModel.getRowCount();
    }

    public int getColumnCount() {
      // The extra column is the leading row-text column.
      return _chartModel.getColumnCount() + 1;
    }

    public Object getValueAt(int row, int column) {
      if (column == 0) {
        return _chartModel.getTextForRow(row);
      }
      // Row indices pass through unchanged; only the column index is shifted back by one.
      return _chartModel.getValueAt(row, column - 1);
    }

    public Object getValueTypeAt(int row, int column) {
      if (column == 0) {
        return String.class;
      }
      return Number.class;
    }

    public boolean hasHeader() {
      return true;
    }

    /**
     * The first header is a fixed label, and the rest are the chart's column texts shifted by one
     * in the same way as the values.
     */
    public Object getHeaderAt(int column) {
      if (column == 0) {
        return "Tag";
      }
      return _chartModel.getTextForColumn(column - 1);
    }

    public Object getHeaderTypeAt(int column) {
      return String.class;
    }

    /**
     * With no footer reported, the footer methods just return null.
     */
    public boolean hasFooter() {
      return false;
    }

    public Object getFooterAt(int column) {
      return null;
    }

    public Object getFooterTypeAt(int column) {
      return null;
    }

  }

}
