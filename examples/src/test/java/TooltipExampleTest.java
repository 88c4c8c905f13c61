/*
 * Checks that ChartPanel.getLogicalPoint, given the centre of each bar, names that bar's model,
 * row and column, and leaves the Point passed in unchanged. Bars are found by walking the chart's
 * layout and keeping the areas drawn in perspective. Each bar's centre is turned from layout
 * coordinates into panel coordinates. A set of the names that were hit shows that all 12 bars of
 * the 4 x 3 model were reached.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import li.netcat.chart.ChartConstants;
import li.netcat.chart.ChartModel;
import li.netcat.chart.ChartPanel;
import li.netcat.chart.LogicalPoint;
import li.netcat.chart.util.IteratableLayout;
import li.netcat.chart.util.elem.AreaElement;
import li.netcat.chart.util.elem.Element;
import li.netcat.chart.util.elem.ElementIterator;

public class TooltipExampleTest {

  @Test
  public void pointAtEachBarsCentreNamesThatBarAndStaysUnchanged() {
    ChartModel model = new SimpleChartModel(4, 3, "t", "x", "y");
    TooltipExample.BarChart chart = new TooltipExample.BarChart(model);
    ChartPanel panel = new ChartPanel(chart);
    IteratableLayout layout = (IteratableLayout) chart.getLayout(null);
    Rectangle bounds = layout.getBounds();
    Set<String> named = new HashSet<String>();
    for (ElementIterator it = layout.getElements(); !it.isDone(); it.next()) {
      Element e = it.currentElement();
      // the bars: the grid lies on the background, the legend is flat
      if (e instanceof AreaElement && e.getPerspective() == ChartConstants.PERSPECTIVE) {
        Rectangle2D bar = ((AreaElement) e).getArea().getBounds2D();
        // the panel paints with a margin of 10 and the chart moves its bounds to 0 | 0
        int x = (int) (bar.getCenterX() + it.currentTranslateX()) - bounds.x + 10;
        int y = (int) (bar.getCenterY() + it.currentTranslateY()) - bounds.y + 10;
        Point p = new Point(x, y);
        LogicalPoint hit = panel.getLogicalPoint(p);
        // getLogicalPoint must not move the Point it is given.
        assertEquals(new Point(x, y), p);
        assertSame(model, hit.getChartModel());
        assertEquals(e.getLogicalPoint().getRowIndex(), hit.getRowIndex());
        assertEquals(e.getLogicalPoint().getColumnIndex(), hit.getColumnIndex());
        // A set keeps each row,column pair once, so a bar that is hit twice is not counted twice.
        named.add(hit.getRowIndex() + "," + hit.getColumnIndex());
      }
    }
    // Twelve distinct pairs means every bar of the 4 x 3 model was found and named.
    assertEquals(12, named.size());
  }
}
