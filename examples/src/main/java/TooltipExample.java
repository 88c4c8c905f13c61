/*
 * Shows chart tooltips that follow the mouse: a mouse motion listener asks the ChartPanel which
 * model position lies under the pointer and sets the panel's tooltip text from that model's row,
 * column or cell text. The handler must be installed first, which registers the panel with Swing's
 * shared ToolTipManager and adds the listener; uninstall undoes both steps. The bar chart combines
 * bars, grid, scales, a legend and three label parts keyed "title", "x" and "y".
 */
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JScrollPane;
import javax.swing.ToolTipManager;

import li.netcat.chart.Chart;
import li.netcat.chart.ChartModel;
import li.netcat.chart.ChartPanel;
import li.netcat.chart.LogicalPoint;
import li.netcat.chart.util.AreaLegendPart;
import li.netcat.chart.util.BarPart;
import li.netcat.chart.util.CartesianGridPart;
import li.netcat.chart.util.CartesianScalePart;
import li.netcat.chart.util.LabelPart;
import li.netcat.chart.util.PanelPart;
import li.netcat.chart.util.PanelPartConstraints;
import li.netcat.chart.util.TextLook;

public class TooltipExample {
  public static void main(String[] args) {

    SimpleChartModel model = new SimpleChartModel(
      4, 3, "Bar Chart Example", "x Axis", "y Axis");

    Chart chart = new BarChart(model);
    ChartPanel chartPanel = new ChartPanel(chart);
    
    MyTooltipHandler tooltipHandler = new MyTooltipHandler(chartPanel);
    tooltipHandler.install();

    JScrollPane scrollPane = new JScrollPane(chartPanel);

    FrameHelper.open(scrollPane);

    // The shared ToolTipManager is global, so a zero initial delay applies to every component in
    // the application.
    ToolTipManager.sharedInstance().setInitialDelay(0);
  }

  private static class MyTooltipHandler extends MouseMotionAdapter {
    private ChartPanel _chartPanel;
    
    public MyTooltipHandler(ChartPanel chartPanel) {
      _chartPanel = chartPanel;
    }
    
    public void install() {
      ToolTipManager.sharedInstance().registerComponent(_chartPanel);
      _chartPanel.addMouseMotionListener(this);
    }
    
    public void uninstall() {
      ToolTipManager.sharedInstance().unregisterComponent(_chartPanel);
      _chartPanel.removeMouseMotionListener(this);
    }

    public void mouseMoved(MouseEvent e) {
      Point p = e.getPoint();
      // The coordinates are copied before the call so the check below can compare them.
      int prevX = p.x;
      int prevY = p.y;

      LogicalPoint logicalPoint = _chartPanel.getLogicalPoint(p);
      
      // getLogicalPoint must leave the given point unchanged
      if (p.x != prevX || p.y != prevY) {
        throw new RuntimeException("point moved"); 
      }

      String text = null;
      if (logicalPoint != null) {
        ChartModel chartModel = logicalPoint.getChartModel();
        if (chartModel != null) {
          int columnIndex = logicalPoint.getColumnIndex();
          int rowIndex = logicalPoint.getRowIndex();
          // Row and column both non-negative give cell text, only a row gives the row text, and
          // only a column gives the column text; for example, row 2 with column -1 calls
          // getTextForRow(2).
          if (rowIndex >= 0) {
            if (columnIndex >= 0) {
              text = chartModel.getTextAt(rowIndex, columnIndex);
            }
            else {
              text = chartModel.getTextForRow(rowIndex);
            }
          }
          else if (columnIndex >= 0) {
            text = chartModel.getTextForColumn(columnIndex);
          }
        }
      }
      
      // The text stays null when there is no logical point, no model, or neither index, and Swing
      // then shows no tooltip.
      _chartPanel.setToolTipText(text);
    }
  }
  
  public static class BarChart extends Chart {
    public BarChart(ChartModel chartModel) {
      BarPart barPart = new BarPart(chartModel);
      
      CartesianGridPart gridPart = new CartesianGridPart(barPart);
  
      CartesianScalePart yScalePart = new CartesianScalePart(
        barPart, 3);
  
      CartesianScalePart xScalePart = new CartesianScalePart(
        barPart, 2);
  
      AreaLegendPart areaLegendPart = new AreaLegendPart(barPart);
      areaLegendPart.setSquareSize(70);
      
      LabelPart titlePart = new LabelPart(chartModel, "title");
      titlePart.setTextLook(TextLook.getDefaultLarge());
      
      LabelPart xLabelPart = new LabelPart(chartModel, "x");
      xLabelPart.setTextLook(TextLook.getDefaultMedium());
      
      LabelPart yLabelPart = new LabelPart(chartModel, "y");
      yLabelPart.setTextLook(TextLook.getDefaultMedium());
      yLabelPart.setAngleDegrees(90);
      
      PanelPart panelPart = new PanelPart();
  
      PanelPartConstraints c = PanelPartConstraints.DEFAULT;
      panelPart.addPart(gridPart);
      panelPart.addPart(barPart);
      panelPart.addPart(yScalePart);
      panelPart.addPart(xScalePart);
      // The legend, the axis labels and the title are positioned by constraints built from the
      // shared DEFAULT. The axis labels tie to only one axis of gridPart through referenceX or
      // referenceY, and the title has no reference.
      panelPart.addPart(areaLegendPart,
        c.reference(gridPart).anchorEast().targetWest().shiftX(10));
      panelPart.addPart(xLabelPart,
        c.referenceX(gridPart).anchorSouth().targetNorth().shiftY(5));
      panelPart.addPart(yLabelPart,
        c.referenceY(gridPart).anchorWest().targetEast().shiftX(-5));
      panelPart.addPart(titlePart,
        c.anchorNorth().targetSouth().shiftY(-10));
      
      setContent(panelPart);
    }
  }
}
