/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Something printable, handed out in pieces by its iterator.
 */
public interface Print {
    Dimension getPreferredSize(Graphics g);

    PrintIterator getPrintIterator();
}
