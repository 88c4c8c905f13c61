/*
 * Opens a window that previews a PagePrint, with one component for each page in a single scrolling
 * column and 10-pixel gaps on grey. Each page component fills itself white and then has the
 * PagePrint paint its own page index.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import li.netcat.print.util.PagePrint;

/**
 * Shows every page of a PagePrint, one under the other, in a window.
 */
public class PrintPreview {

  private PagePrint _pagePrint;

  public PrintPreview(PagePrint pagePrint) {
    _pagePrint = pagePrint;
  }

  public void open() {
    JPanel pages = new JPanel(new GridLayout(0, 1, 10, 10));
    pages.setBackground(Color.gray);
    pages.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    // The page count needs a Graphics before any window exists, so a 1x1 image supplies one.
    Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
    for (int i = 0; i < _pagePrint.getPageCount(g); i++) {
      // The inner class cannot use the changing loop variable, so each page keeps its own final
      // copy.
      final int index = i;
      JComponent page = new JComponent() {
        protected void paintComponent(Graphics g) {
          g.setColor(Color.white);
          g.fillRect(0, 0, getWidth(), getHeight());
          _pagePrint.paintPage(g, index);
        }
      };
      page.setPreferredSize(_pagePrint.getPageSize());
      pages.add(page);
    }
    JFrame frame = new JFrame("Print Preview");
    // Closing the preview ends the whole program.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    JScrollPane scrollPane = new JScrollPane(pages);
    scrollPane.getVerticalScrollBar().setUnitIncrement(20);
    frame.getContentPane().add(scrollPane);
    Dimension size = _pagePrint.getPageSize();
    // The extra 60 pixels of width leave room for the borders and the scroll bar; the height is
    // fixed at 700.
    frame.setSize(size.width + 60, 700);
    frame.setVisible(true);
  }
}
