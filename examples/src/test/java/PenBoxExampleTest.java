/*
 * Tests the radar line chart of PenBoxExample with its 39-row model. Each spoke and each row name
 * should take the outline paint of its row's pen group. The red data line's points should lie at
 * the radius that the scale gives their values. A single pass over the layout sorts the elements
 * by kind.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Paint;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import li.netcat.chart.ChartConstants;
import li.netcat.chart.util.IteratableLayout;
import li.netcat.chart.util.elem.Element;
import li.netcat.chart.util.elem.ElementIterator;
import li.netcat.chart.util.elem.LinesElement;
import li.netcat.chart.util.elem.TextElement;

public class PenBoxExampleTest {

  @Test
  public void radarSpokesAndNamesFollowPenGroupsAndLineLiesAtValueRadii() {
    PenBoxExample.MyChartModel model = new PenBoxExample.MyChartModel();
    IteratableLayout layout = (IteratableLayout) new PenBoxExample.RadarLineChart(model)
      .getLayout(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics());
    List<Paint> spokes = new ArrayList<Paint>();
    List<Paint> names = new ArrayList<Paint>();
    LinesElement redLine = null;
    // Texts count as names and background straight lines as spokes; among the other lines the last
    // one outlined red is taken as the data line.
    for (ElementIterator it = layout.getElements(); !it.isDone(); it.next()) {
      Element e = it.currentElement();
      if (e instanceof TextElement) {
        names.add(((TextElement) e).getTextLook().getForeground());
      } else if (e instanceof LinesElement) {
        LinesElement lines = (LinesElement) e;
        if (lines.getPerspective() == ChartConstants.BACKGROUND
            && lines.getLines() instanceof Line2D) {
          spokes.add(lines.getPen().getOutlinePaint());
        } else if (Color.red.equals(lines.getPen().getOutlinePaint())) {
          redLine = lines;
        }
      }
    }
    // There must be one spoke and one name for each row.
    assertEquals(39, spokes.size());
    assertEquals(39, names.size());
    PenBoxExample.MyScalePenBox groups = new PenBoxExample.MyScalePenBox();
    for (int r = 0; r < 39; r++) {
      // rows 0-11, 12-23, 24-35 and 36-38 take pens 0 to 3, e.g. row 13 the blue group
      Paint group = groups.getPenAt(r).getOutlinePaint();
      assertEquals("spoke " + r, group, spokes.get(r));
      assertEquals("name " + r, group, names.get(r));
    }
    // the red line's points, row by row, lie at 8 + (value - 10) / 80 * 132 from the centre
    float[] p = new float[6];
    int r = 0;
    // SEG_CLOSE carries no point and is skipped; each other segment's first point belongs to the
    // next row, measured from the centre at 0 | 0.
    for (PathIterator it = redLine.getLines().getPathIterator(null); !it.isDone(); it.next()) {
      if (it.currentSegment(p) != PathIterator.SEG_CLOSE) {
        double value = ((Number) model.getValueAt(r++, 0)).doubleValue();
        // For example, a value of 50 lies at 8 + 40 / 80 * 132 = 74.
        assertEquals("point " + r, 8 + (value - 10) / 80 * 132, Math.hypot(p[0], p[1]), 0.01);
      }
    }
    // Every one of the 39 rows gave exactly one point.
    assertEquals(39, r);
  }
}
