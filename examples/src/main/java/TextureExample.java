/*
 * Draws a three-series area chart whose areas are filled with repeating black-and-white patterns
 * instead of plain colours. Each pen factory paints a small white tile with a black mark into a
 * BufferedImage. It wraps that tile in a TexturePaint anchored at the origin with the tile's own
 * size, and derives a pen from Pen.getDefaultCapButt with that fill. The three pens are handed, in
 * order, to a GraphLook that the area part uses.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import li.netcat.chart.Chart;
import li.netcat.chart.ChartModel;
import li.netcat.chart.util.AreaLegendPart;
import li.netcat.chart.util.AreaPart;
import li.netcat.chart.util.BorderPart;
import li.netcat.chart.util.CartesianGridPart;
import li.netcat.chart.util.CartesianScalePart;
import li.netcat.chart.util.GraphLook;
import li.netcat.chart.util.PanelPart;
import li.netcat.chart.util.PanelPartConstraints;
import li.netcat.chart.util.Pen;

public class TextureExample {

  public static void main(String[] args) {
    SalesModel model = new SalesModel();
    FrameHelper.open(new AreaChart(model));
  }

  public static Pen[] createAreaChartPens() {
    return new Pen[] {
      createAreaPen1(), createAreaPen2(), createAreaPen3()
    };
  }
  
  private static Pen createAreaPen1() {
    // A 5×5 tile with a one-pixel black column at x = 2, giving vertical stripes every 5 pixels
    // when tiled.
    BufferedImage image = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    
    g.setColor(Color.white);
    g.fillRect(0, 0, 5, 5);
    g.setColor(Color.black);
    g.fillRect(2, 0, 1, 5);
    // Releases the drawing context's resources; the image keeps what was painted.
    g.dispose();
    
    // The anchor rectangle matches the image size, so one image pixel maps to one user-space unit
    // and the tile repeats every 5 units.
    Rectangle r = new Rectangle(0, 0, 5, 5);
    
    TexturePaint paint = new TexturePaint(image, r);
    
    return Pen.getDefaultCapButt().fillPaint(paint);
  }
  
  private static Pen createAreaPen2() {
    BufferedImage image = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    
    g.setColor(Color.white);
    g.fillRect(0, 0, 5, 5);
    g.setColor(Color.black);
    // The same 5×5 tile with the black line laid horizontally at y = 2, giving horizontal stripes.
    g.fillRect(0, 2, 5, 1);
    
    g.dispose();
    
    Rectangle r = new Rectangle(0, 0, 5, 5);
    
    TexturePaint paint = new TexturePaint(image, r);
    
    return Pen.getDefaultCapButt().fillPaint(paint);
  }
  
  private static Pen createAreaPen3() {
    BufferedImage image = new BufferedImage(9, 9, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    
    g.setColor(Color.white);
    g.fillRect(0, 0, 9, 9);
    g.setColor(Color.black);
    // End points at 9 fall one pixel outside the 9×9 image and are clipped, so the two diagonals
    // cross as an X from corner to corner.
    g.drawLine(0, 0, 9, 9);
    g.drawLine(0, 9, 9, 0);
    g.dispose();
    
    Rectangle anchor = new Rectangle(0, 0, 9, 9);
    
    TexturePaint paint = new TexturePaint(image, anchor);
    
    return Pen.getDefaultCapButt().fillPaint(paint);
  }
  
  public static class AreaChart extends Chart {
    public AreaChart(ChartModel model) {
      AreaPart areaPart = new AreaPart(model,
          1, 0);
      GraphLook graphLook = new GraphLook();
      // Three pens for a model with three series labels.
      graphLook.setAreaChartPens(TextureExample.createAreaChartPens());
      areaPart.setGraphLook(graphLook);
      
      CartesianGridPart gridPart = new CartesianGridPart(areaPart);
      gridPart.setBackgroundPaint(null);
      
      CartesianScalePart yScalePart = new CartesianScalePart(
        areaPart, 3);
  
      CartesianScalePart xScalePart = new CartesianScalePart(
        areaPart, 2);
  
      AreaLegendPart areaLegendPart = new AreaLegendPart(areaPart);
      areaLegendPart.setSquareSize(14);
      
      PanelPart panelPart = new PanelPart();
  
      PanelPartConstraints c = PanelPartConstraints.DEFAULT;
      panelPart.addPart(gridPart);
      panelPart.addPart(areaPart);
      panelPart.addPart(yScalePart);
      panelPart.addPart(xScalePart);
      panelPart.addPart(new BorderPart(areaLegendPart),
        c.reference(gridPart).anchorEast().targetWest().shiftX(10));
      
      setContent(panelPart);
    }
  }

  public static class SalesModel extends ExampleChartModel {
    public SalesModel() {
      super(
        new String[] { "Januar", "Februar", "M\u00e4rz", "April", "Mai", "Juni" },
        new String[] { "Nebel", "Schnee", "Regen" },
        new int[] {
          4, 5, 8, 3, 4, 6,
          40, 45, 17, 7, 0, 0,
          0, 5, 20, 35, 60, 40
        } );
    }
  }
}
