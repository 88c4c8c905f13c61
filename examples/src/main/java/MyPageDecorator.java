import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import li.netcat.print.Painter;
import li.netcat.print.Print;
import li.netcat.print.PrintIterator;
import li.netcat.print.util.FixSizePainter;
import li.netcat.print.util.GridPrint;
import li.netcat.print.util.GridPrintConstraints;
import li.netcat.print.util.ImagePrint;
import li.netcat.print.util.PageDecorator;
import li.netcat.print.util.PageNumber;
import li.netcat.print.util.PageNumberPrint;
import li.netcat.print.util.TextPrint;

public class MyPageDecorator implements PageDecorator {

  /**
   * Static, so the image is loaded once and shared by all decorators; the path is resolved against
   * the working directory.
   */
  private static Image
    LOGO = ImageLoader.loadImage("./images/Logo.gif");
  /**
   * Built once in the constructor and handed out for every page, whatever the page number.
   */
  private Print _headerPrint;

  public MyPageDecorator() {
    TextPrint title = new TextPrint("ReportCat and ChartCat");
    title.setFont(new Font(null, Font.BOLD, 16));
    ImagePrint image = new ImagePrint(LOGO, 104, 18);
    GridPrintConstraints constraints = GridPrintConstraints.DEFAULT;
    GridPrint grid = new GridPrint();
    grid.add(title, constraints.colSpan(1));
    grid.add(image, constraints.colWidthPreferred());
    grid.add(new LinePrint());
    _headerPrint = grid;
  }

  public Print createHeader(PageNumber pageNumber) {
    return _headerPrint;
  }

  public int getHeaderGap(PageNumber pageNumber) {
    return 20;
  }

  /**
   * A new grid is needed on each call because the PageNumberPrint is bound to the page number
   * passed in.
   */
  public Print createFooter(PageNumber pageNumber) {
    GridPrint grid = new GridPrint();
    GridPrintConstraints constraints = GridPrintConstraints.DEFAULT;
    grid.add(new LinePrint());
    grid.add(new TextPrint("Copyright (c) 2003 by Example Corp. " +
      "All rights reserved."), constraints.colSpan(1));
    grid.add(new PageNumberPrint(pageNumber),
      constraints.hAlignRight().colWidthPreferred());
    return grid;
  }

  public int getFooterGap(PageNumber pageNumber) {
    return 10;
  }

  /**
   * Paints a black rectangle one unit high, as wide as the width given at construction.
   */
  private static class LinePainter extends FixSizePainter {
    public LinePainter(int width) {
      super(width, 1);
    }

    public void paint(Graphics g, int x, int y) {
      g.setColor(Color.black);
      g.fillRect(x, y, super.getWidth(), super.getHeight());
    }
  }

  /**
   * Yields exactly one painter: hasNext is true until the first getNext, so the rule is emitted
   * once. The painter's width is the x argument passed to getNext.
   */
  private static class LinePrintIterator implements PrintIterator {
    private boolean _available = true;

    public boolean hasNext() {
      return _available;
    }

    public Painter getNext(Graphics g, int x, int y) {
      _available = false;
      return new LinePainter(x);
    }
  }

  /**
   * Each call to getPrintIterator returns a fresh iterator, so the same LinePrint can be laid out
   * again on another page.
   */
  private static class LinePrint implements Print {

    public Dimension getPreferredSize(Graphics g) {
      return new Dimension(1, 1);
    }

    public PrintIterator getPrintIterator() {
      return new LinePrintIterator();
    }
  }

  /**
   * MediaTracker needs a Component to report to, so an empty anonymous Component is created once
   * for that purpose.
   */
  private static class ImageLoader {
    private static final Component
      component = new Component() {};
    private static final MediaTracker
      tracker = new MediaTracker(component);

    public static Image loadImage(String filePath) {
      Image i = Toolkit.getDefaultToolkit().createImage(filePath);
      loadImage(i);
      return i;
    }

    private static void loadImage(Image image) {
      // All loads use ID 0 on one shared tracker, so they are serialised to keep one image's wait
      // from picking up another's.
      synchronized (tracker) {
        int id = 0;
        tracker.addImage(image, id);
        try {
          // A timeout of 0 waits with no limit; if interrupted, a message is printed and the image
          // is still returned, possibly not fully loaded.
          tracker.waitForID(id, 0);
        } catch (InterruptedException e) {
          System.out.println("INTERRUPTED while loading Image");
        }
        // Removing the image afterwards keeps the tracker from holding on to it across later
        // loads.
        tracker.removeImage(image, id);
      }
    }
  }
}
