/*
 * Checks the printing example: the example print fits on one decorated page, and the table adapter
 * gives chart values in cells after the row text. A long body, made of the example print and a
 * 40-row table, breaks onto two pages, each painted with header, footer and the table's header
 * row. Pages are counted and painted into one A4-sized RGB image, and inked scans that image for
 * any pixel that is not white.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

import li.netcat.print.table.TablePrint;
import li.netcat.print.util.GridPrint;
import li.netcat.print.util.PagePrint;

public class PrintExampleTest {

  /**
   * 595 x 842 is an A4 page in points, so the whole page lands in this image; _g draws into it and
   * serves both for counting and for painting pages.
   */
  private BufferedImage _page = new BufferedImage(595, 842, BufferedImage.TYPE_INT_RGB);
  private Graphics _g = _page.getGraphics();

  @Test
  public void examplePrintFillsOnePage() {
    assertEquals(1, new PagePrint(PrintExample.createPrint(), new MyPageDecorator())
      .getPageCount(_g));
  }

  @Test
  public void tableCellsBeyondTheRowTextHoldTheChartValues() {
    PrintExample.ChartModelTableDataModelAdapter adapter =
      new PrintExample.ChartModelTableDataModelAdapter(new PrintExample.TemperatureChartModel());
    // Column 0 gives the row's text of the temperature model; a later column gives that row's
    // chart value as a Double.
    assertEquals("Montag", adapter.getValueAt(0, 0));
    assertEquals(Double.valueOf(20.3), adapter.getValueAt(0, 2));
  }

  @Test
  public void longBodyTakesTwoDecoratedPagesWithTableHeaderOnEach() {
    String[] rows = new String[40];
    Arrays.fill(rows, "Tag");
    // A one-element array lets the anonymous subclass below count calls, since a local int could
    // not be changed from inside it.
    final int[] headerCalls = new int[1];
    // Overriding getHeaderAt counts each read of a header cell, so painting a page proves whether
    // the table header was drawn on it.
    TablePrint table = new TablePrint(new PrintExample.ChartModelTableDataModelAdapter(
      new ExampleChartModel(rows, new String[] {"Luft"}, new double[40])) {
      public Object getHeaderAt(int column) {
        headerCalls[0]++;
        return super.getHeaderAt(column);
      }
    });
    GridPrint body = new GridPrint(20, 20);
    body.add(PrintExample.createPrint());
    body.add(table);
    PagePrint pagePrint = new PagePrint(body, new MyPageDecorator());
    // Forty rows plus the example print do not fit on one page, but they do fit on two.
    assertEquals(2, pagePrint.getPageCount(_g));
    for (int i = 0; i < 2; i++) {
      // Reset for each page so that the count reflects only that page's painting.
      headerCalls[0] = 0;
      // Clearing to white first means inked sees only this page's ink, not the page before.
      _g.setColor(Color.white);
      _g.fillRect(0, 0, 595, 842);
      pagePrint.paintPage(_g, i);
      // Margins are 40: the title starts the header, the copyright line ends the footer.
      assertTrue("header and footer of page " + i, inked(40, 50) && inked(792, 802));
      assertTrue("table header on page " + i, headerCalls[0] > 0);
    }
  }

  /**
   * True if any pixel in the rows from fromY up to, but not including, toY differs from white,
   * across the full width; inked(40, 50) checks rows 40 to 49.
   */
  private boolean inked(int fromY, int toY) {
    for (int y = fromY; y < toY; y++) {
      for (int x = 0; x < _page.getWidth(); x++) {
        if (_page.getRGB(x, y) != Color.white.getRGB()) {
          return true;
        }
      }
    }
    return false;
  }
}
