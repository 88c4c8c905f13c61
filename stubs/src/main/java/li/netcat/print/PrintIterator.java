/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print;

import java.awt.Graphics;

/**
 * Hands out the pieces of a {@link Print} one after the other.
 */
public interface PrintIterator {
    boolean hasNext();

    /**
     * Returns a painter for the next piece that fits into width x height
     * (a piece that cannot be made smaller may be bigger).
     */
    Painter getNext(Graphics g, int width, int height);
}
