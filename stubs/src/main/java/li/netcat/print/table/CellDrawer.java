/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print.table;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Measures and draws the value of a table cell.
 */
public interface CellDrawer {
    Dimension getSize(Graphics g, Object value);

    /** Draws the value into the cell at x, y of the given size. */
    void draw(Graphics g, Object value, int x, int y, int width, int height);
}
