/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print;

import java.awt.Graphics;

/**
 * Paints one piece of a {@link Print}.
 */
public interface Painter {
    int getWidth();

    int getHeight();

    /** Paints the piece with its top left corner at x, y. */
    void paint(Graphics g, int x, int y);
}
