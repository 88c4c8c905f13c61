/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print.table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;

import li.netcat.print.Painter;
import li.netcat.print.Print;
import li.netcat.print.PrintIterator;
import li.netcat.print.util.FixSizePainter;

/**
 * Prints a table with cell borders over as many pages as needed; the header
 * row is repeated on each page, the footer row ends the table.
 */
public class TablePrint implements Print {
    private static final Font FONT = new Font("Dialog", Font.PLAIN, 10);
    private static final int PAD = 3;
    private final TableDataModel model;
    private final Map<Object, CellDrawer> drawers = new HashMap<Object, CellDrawer>();
    private final CellDrawer defaultDrawer = createDefaultCellDrawer(SwingConstants.LEFT);
    private boolean fitWidth;

    public TablePrint(TableDataModel model) {
        this.model = model;
    }

    /** Whether the columns are stretched or shrunk to the width given. */
    public void setFitWidth(boolean fitWidth) {
        this.fitWidth = fitWidth;
    }

    /** Sets the drawer of the cells whose model type is the given class. */
    public void setCellDrawer(Class type, CellDrawer drawer) {
        drawers.put(type, drawer);
    }

    /** Returns a drawer of the value's text, aligned by a SwingConstants value. */
    public CellDrawer createDefaultCellDrawer(final int alignment) {
        return new CellDrawer() {
            public Dimension getSize(Graphics g, Object value) {
                FontMetrics fm = g.getFontMetrics(FONT);
                return new Dimension(fm.stringWidth(String.valueOf(value)) + 2 * PAD, fm.getHeight() + 2 * PAD);
            }

            public void draw(Graphics g, Object value, int x, int y, int width, int height) {
                String s = String.valueOf(value);
                FontMetrics fm = g.getFontMetrics(FONT);
                int free = width - 2 * PAD - fm.stringWidth(s);
                g.setFont(FONT);
                g.setColor(Color.black);
                g.drawString(s, x + PAD + (alignment == SwingConstants.RIGHT ? free
                    : alignment == SwingConstants.CENTER ? free / 2 : 0), y + PAD + fm.getAscent());
            }
        };
    }

    /** Row -1 is the header, row getRowCount() the footer. */
    private Object value(int r, int c) {
        return r < 0 ? model.getHeaderAt(c) : r < model.getRowCount() ? model.getValueAt(r, c) : model.getFooterAt(c);
    }

    private CellDrawer drawer(int r, int c) {
        CellDrawer d = drawers.get(r < 0 ? model.getHeaderTypeAt(c)
            : r < model.getRowCount() ? model.getValueTypeAt(r, c) : model.getFooterTypeAt(c));
        return d != null ? d : defaultDrawer;
    }

    private int end() {
        return model.getRowCount() + (model.hasFooter() ? 1 : 0);
    }

    /** Preferred column widths, followed by the row height. */
    private int[] measure(Graphics g) {
        int cols = model.getColumnCount();
        int[] m = new int[cols + 1];
        for (int r = model.hasHeader() ? -1 : 0; r < end(); r++) {
            for (int c = 0; c < cols; c++) {
                Dimension d = drawer(r, c).getSize(g, value(r, c));
                m[c] = Math.max(m[c], d.width);
                m[cols] = Math.max(m[cols], d.height);
            }
        }
        return m;
    }

    public Dimension getPreferredSize(Graphics g) {
        int[] m = measure(g);
        int w = 0;
        for (int c = 0; c + 1 < m.length; c++) {
            w += m[c];
        }
        return new Dimension(w, m[m.length - 1] * (end() + (model.hasHeader() ? 1 : 0)));
    }

    public PrintIterator getPrintIterator() {
        return new PrintIterator() {
            private int next;

            public boolean hasNext() {
                return next < end();
            }

            public Painter getNext(Graphics g, int width, int height) {
                final int[] w = measure(g);
                final int cols = w.length - 1;
                final int rowHeight = w[cols];
                int total = getPreferredSize(g).width;
                if (fitWidth) {
                    int sum = total;
                    total = 0;
                    for (int c = 0; c < cols; c++) {
                        w[c] = c + 1 < cols ? w[c] * width / sum : width - total;
                        total += w[c];
                    }
                }
                final int head = model.hasHeader() ? rowHeight : 0;
                final int from = next;
                next = Math.min(end(), from + Math.max(1, (height - head) / rowHeight));
                final int to = next;
                return new FixSizePainter(total, head + (to - from) * rowHeight) {
                    public void paint(Graphics g, int x, int y) {
                        for (int r = head > 0 ? -1 : from; r < to; r = r < 0 ? from : r + 1) {
                            for (int c = 0, cx = x; c < cols; cx += w[c++]) {
                                drawer(r, c).draw(g, value(r, c), cx, y, w[c], rowHeight);
                                g.setColor(Color.black);
                                g.drawRect(cx, y, w[c], rowHeight);
                            }
                            y += rowHeight;
                        }
                    }
                };
            }
        };
    }
}
