/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print.util;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import li.netcat.print.Painter;
import li.netcat.print.Print;
import li.netcat.print.PrintIterator;

/**
 * Prints cells that flow left to right in rows. Pages break between rows; a
 * one-cell row taller than the space left is split by its print's iterator.
 */
public class GridPrint implements Print {
    private final int hGap;
    private final int vGap;
    private final List<Print> prints = new ArrayList<Print>();
    private final List<GridPrintConstraints> constraints = new ArrayList<GridPrintConstraints>();
    /** Column and span of each cell; first cell of each row, and the cell count last. */
    private int[] col;
    private int[] span;
    private List<Integer> first;
    private int cols;

    public GridPrint() {
        this(0, 0);
    }

    public GridPrint(int hGap, int vGap) {
        this.hGap = hGap;
        this.vGap = vGap;
    }

    public void add(Print print) {
        add(print, GridPrintConstraints.DEFAULT);
    }

    public void add(Print print, GridPrintConstraints c) {
        prints.add(print);
        constraints.add(c);
    }

    /** Puts the cells into rows and columns. */
    private void place() {
        int n = prints.size();
        col = new int[n];
        span = new int[n];
        first = new ArrayList<Integer>();
        int c = 0;
        cols = 1;
        for (int i = 0; i < n; i++) {
            if (c == 0) {
                first.add(i);
            }
            col[i] = c;
            span[i] = constraints.get(i).colSpan;
            c += Math.max(1, span[i]);
            cols = Math.max(cols, c);
            if (span[i] == 0) {
                c = 0;
            }
        }
        first.add(n);
        for (int i = 0; i < n; i++) {
            if (span[i] == 0) {
                span[i] = cols - col[i];
            }
        }
    }

    private int rowHeight(Graphics g, int r) {
        int h = 0;
        for (int i = first.get(r); i < first.get(r + 1); i++) {
            h = Math.max(h, prints.get(i).getPreferredSize(g).height);
        }
        return h;
    }

    /** Column widths: preferred columns get their cells' width, the others share the rest. */
    private int[] widths(Graphics g, int width) {
        int[] w = new int[cols];
        boolean[] fixed = new boolean[cols];
        for (int i = 0; i < prints.size(); i++) {
            if (constraints.get(i).preferred) {
                fixed[col[i]] = true;
                w[col[i]] = Math.max(w[col[i]], prints.get(i).getPreferredSize(g).width);
            }
        }
        int free = width - hGap * (cols - 1);
        int others = 0;
        for (int c = 0; c < cols; c++) {
            if (fixed[c]) {
                free -= w[c];
            } else {
                others++;
            }
        }
        for (int c = 0; c < cols; c++) {
            if (!fixed[c]) {
                w[c] = free / others;
            }
        }
        return w;
    }

    public Dimension getPreferredSize(Graphics g) {
        place();
        Dimension d = new Dimension(0, 0);
        for (int r = 0; r + 1 < first.size(); r++) {
            int w = 0;
            for (int i = first.get(r); i < first.get(r + 1); i++) {
                w += prints.get(i).getPreferredSize(g).width + (i > first.get(r) ? hGap : 0);
            }
            d.width = Math.max(d.width, w);
            d.height += rowHeight(g, r) + (r > 0 ? vGap : 0);
        }
        return d;
    }

    public PrintIterator getPrintIterator() {
        place();
        return new PrintIterator() {
            private int row;
            /** Iterator of the one-cell row being split over pages. */
            private PrintIterator split;

            public boolean hasNext() {
                return row + 1 < first.size();
            }

            public Painter getNext(Graphics g, int width, int height) {
                int[] w = widths(g, width);
                Group page = new Group(width);
                int y = 0;
                while (hasNext()) {
                    int i = first.get(row);
                    int left = height - y;
                    int h = rowHeight(g, row);
                    if (first.get(row + 1) == i + 1 && (split != null || h > left)) {
                        PrintIterator it = split != null ? split : prints.get(i).getPrintIterator();
                        Painter p = it.getNext(g, cellWidth(w, i), left);
                        if (p.getHeight() > left && y > 0) {
                            break;
                        }
                        y += page.add(p, cellX(w, i), y, cellWidth(w, i), constraints.get(i).hAlign) + vGap;
                        split = it.hasNext() ? it : null;
                        if (split != null) {
                            break;
                        }
                    } else if (h <= left || y == 0) {
                        for (; i < first.get(row + 1); i++) {
                            Painter p = prints.get(i).getPrintIterator().getNext(g, cellWidth(w, i), h);
                            page.add(p, cellX(w, i), y, cellWidth(w, i), constraints.get(i).hAlign);
                        }
                        y += h + vGap;
                    } else {
                        break;
                    }
                    row++;
                }
                page.height = Math.max(0, y - vGap);
                return page;
            }
        };
    }

    private int cellX(int[] w, int i) {
        int x = 0;
        for (int c = 0; c < col[i]; c++) {
            x += w[c] + hGap;
        }
        return x;
    }

    private int cellWidth(int[] w, int i) {
        int width = hGap * (span[i] - 1);
        for (int c = col[i]; c < col[i] + span[i]; c++) {
            width += w[c];
        }
        return width;
    }

    /** The painters of one page of the grid. */
    private static class Group implements Painter {
        private final List<Painter> painters = new ArrayList<Painter>();
        private final List<int[]> places = new ArrayList<int[]>();
        private final int width;
        private int height;

        Group(int width) {
            this.width = width;
        }

        /** Adds p aligned in the cell at x, y of the given width; returns p's height. */
        int add(Painter p, int x, int y, int cellWidth, int hAlign) {
            painters.add(p);
            places.add(new int[] {x + hAlign * (cellWidth - p.getWidth()) / 2, y});
            return p.getHeight();
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void paint(Graphics g, int x, int y) {
            for (int i = 0; i < painters.size(); i++) {
                painters.get(i).paint(g, x + places.get(i)[0], y + places.get(i)[1]);
            }
        }
    }
}
