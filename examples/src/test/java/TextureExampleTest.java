/*
 * Checks that the texture example's area chart fills each column's area in perspective with the
 * texture its pen has for that column in createAreaChartPens. Flat areas such as legend entries
 * are skipped. Two paints count as equal when their texture images have the same pixels, since the
 * chart's pen may hold a different paint object than the one the test creates.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Paint;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import org.junit.Test;

import li.netcat.chart.ChartConstants;
import li.netcat.chart.util.IteratableLayout;
import li.netcat.chart.util.Pen;
import li.netcat.chart.util.elem.AreaElement;
import li.netcat.chart.util.elem.Element;
import li.netcat.chart.util.elem.ElementIterator;

public class TextureExampleTest {

  @Test
  public void eachColumnsAreaIsFilledWithItsTexture() {
    IteratableLayout layout = (IteratableLayout) new TextureExample.AreaChart(
      new TextureExample.SalesModel()).getLayout(null);
    Pen[] pens = TextureExample.createAreaChartPens();
    int count = 0;
    for (ElementIterator it = layout.getElements(); !it.isDone(); it.next()) {
      Element e = it.currentElement();
      // the areas of the graph; the legend is flat
      if (e instanceof AreaElement && e.getPerspective() == ChartConstants.PERSPECTIVE) {
        int column = e.getLogicalPoint().getColumnIndex();
        // The perspective areas must come in column order 0, 1, 2, so count serves as the expected
        // column index.
        assertEquals(count++, column);
        assertArrayEquals(pixels(pens[column].getFillPaint()),
          pixels(((AreaElement) e).getPen().getFillPaint()));
      }
    }
    // Exactly three perspective areas, one per column.
    assertEquals(3, count);
  }

  /**
   * Fails with a ClassCastException if a pen fills with something other than a TexturePaint;
   * returns all pixels row by row (scan width equals image width), so a 4 x 4 texture gives 16
   * ints.
   */
  private static int[] pixels(Paint paint) {
    BufferedImage image = ((TexturePaint) paint).getImage();
    return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
  }
}
