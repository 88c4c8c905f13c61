/*
 * Tests the perspective examples. The first test splits a 3D pie's areas into fronts, which carry
 * a logical point, and walls, which don't, then checks that each of the four fronts has more than
 * 10 walls of its own hue but another colour. The second test paints all 17 charts of
 * PerspectiveExample onto white images and requires each one to leave at least one pixel that is
 * not white.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import li.netcat.chart.Chart;
import li.netcat.chart.util.IteratableLayout;
import li.netcat.chart.util.elem.AreaElement;
import li.netcat.chart.util.elem.ElementIterator;

public class PerspectiveExampleTest {

  @Test
  public void eachPieSectorHasItsFrontFaceAndWallsShadedByTheLight() {
    List<AreaElement> fronts = new ArrayList<AreaElement>();
    List<AreaElement> walls = new ArrayList<AreaElement>();
    ElementIterator it = ((IteratableLayout) new PieChartExample3D.PieChart(
      new PieChartExample3D.Model()).getLayout(null)).getElements();
    for (; !it.isDone(); it.next()) {
      if (it.currentElement() instanceof AreaElement) {
        AreaElement area = (AreaElement) it.currentElement();
        (area.getLogicalPoint() != null ? fronts : walls).add(area);
      }
    }
    assertEquals(4, fronts.size());
    for (int c = 0; c < 4; c++) {
      AreaElement front = fronts.get(c);
      assertEquals(c, front.getLogicalPoint().getColumnIndex());
      Color face = (Color) front.getPen().getFillPaint();
      int shaded = 0;
      for (AreaElement wall : walls) {
        Color fill = (Color) wall.getPen().getFillPaint();
        // lightened or darkened: the same hue, another colour
        if (fill != null && !fill.equals(face)
          && Math.abs(hue(fill) - hue(face)) < 0.02f) {
          shaded++;
        }
      }
      assertTrue("shaded walls of sector " + c, shaded > 10);
    }
  }

  @Test
  public void everyPerspectiveChartPaintsSomething() {
    List<Chart> charts = new ArrayList<Chart>(Arrays.asList(
      PerspectiveExample.createCharts()));
    charts.addAll(Arrays.asList(PerspectiveExample.createCharts2()));
    // createCharts and createCharts2 together must give 17 charts.
    assertEquals(17, charts.size());
    for (Chart chart : charts) {
      Rectangle bounds = chart.getLayout(null).getBounds();
      // The image is one pixel larger than the layout bounds in each direction.
      BufferedImage image = new BufferedImage(bounds.width + 1,
        bounds.height + 1, BufferedImage.TYPE_INT_RGB);
      Graphics g = image.getGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, image.getWidth(), image.getHeight());
      chart.paint(g);
      assertTrue(chart.getClass().getName(), inked(image));
    }
  }

  private static float hue(Color c) {
    // Index 0 of the HSB array is the hue, between 0 and 1.
    return Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null)[0];
  }

  private static boolean inked(BufferedImage image) {
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        // The search stops at the first pixel that is not pure white.
        if (image.getRGB(x, y) != Color.white.getRGB()) {
          return true;
        }
      }
    }
    return false;
  }
}
