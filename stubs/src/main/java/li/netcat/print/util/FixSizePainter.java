/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print.util;

import li.netcat.print.Painter;

/**
 * A {@link Painter} whose size is given when it is created.
 */
public abstract class FixSizePainter implements Painter {
    private final int width;
    private final int height;

    public FixSizePainter(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
