import java.awt.Dimension;
import java.awt.Graphics;

import li.netcat.chart.Chart;
import li.netcat.print.Painter;
import li.netcat.print.Print;
import li.netcat.print.PrintIterator;
import li.netcat.print.util.FixSizePainter;

/**
 * Prints a chart at the size of its layout, in one piece.
 */
public class ChartPrint implements Print {

  private Chart _chart;

  public ChartPrint(Chart chart) {
    _chart = chart;
  }

  public Dimension getPreferredSize(Graphics g) {
    return _chart.getLayout(g).getBounds().getSize();
  }

  public PrintIterator getPrintIterator() {
    return new PrintIterator() {
      private boolean _available = true;

      public boolean hasNext() {
        return _available;
      }

      public Painter getNext(Graphics g, int width, int height) {
        _available = false;
        Dimension size = getPreferredSize(g);
        return new FixSizePainter(size.width, size.height) {
          public void paint(Graphics g, int x, int y) {
            // A copy keeps the chart's colours and strokes away from the rest of the page.
            Graphics c = g.create();
            c.translate(x, y);
            _chart.paint(c);
            c.dispose();
          }
        };
      }
    };
  }
}
