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
 * Spreads a print over A4 pages (in points, with margins), each with the
 * header and footer of a {@link PageDecorator}.
 */
public class PagePrint {
    private static final int WIDTH = 595;
    private static final int HEIGHT = 842;
    private static final int MARGIN = 40;
    private final Print body;
    private final PageDecorator decorator;
    private List<PageNumber> numbers;
    private List<Painter> bodies;

    public PagePrint(Print body, PageDecorator decorator) {
        this.body = body;
        this.decorator = decorator;
    }

    public Dimension getPageSize() {
        return new Dimension(WIDTH, HEIGHT);
    }

    /** Breaks the body into pages on the first call. */
    public int getPageCount(Graphics g) {
        if (bodies == null) {
            numbers = new ArrayList<PageNumber>();
            bodies = new ArrayList<Painter>();
            PrintIterator it = body.getPrintIterator();
            while (it.hasNext()) {
                PageNumber n = new PageNumber(numbers.size() + 1);
                int h = HEIGHT - 2 * MARGIN - decorator.getHeaderGap(n) - decorator.getFooterGap(n)
                    - piece(g, decorator.createHeader(n)).getHeight()
                    - piece(g, decorator.createFooter(n)).getHeight();
                numbers.add(n);
                bodies.add(it.getNext(g, WIDTH - 2 * MARGIN, h));
            }
            for (PageNumber n : numbers) {
                n.count = numbers.size();
            }
        }
        return bodies.size();
    }

    /** Paints page index (from 0) at 0, 0. */
    public void paintPage(Graphics g, int index) {
        getPageCount(g);
        PageNumber n = numbers.get(index);
        Painter header = piece(g, decorator.createHeader(n));
        Painter footer = piece(g, decorator.createFooter(n));
        header.paint(g, MARGIN, MARGIN);
        bodies.get(index).paint(g, MARGIN, MARGIN + header.getHeight() + decorator.getHeaderGap(n));
        footer.paint(g, MARGIN, HEIGHT - MARGIN - footer.getHeight());
    }

    private static Painter piece(Graphics g, Print print) {
        return print.getPrintIterator().getNext(g, WIDTH - 2 * MARGIN, HEIGHT - 2 * MARGIN);
    }
}
