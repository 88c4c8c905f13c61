/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print.util;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import li.netcat.print.Painter;
import li.netcat.print.Print;
import li.netcat.print.PrintIterator;

/**
 * Prints an image scaled to the given size.
 */
public class ImagePrint implements Print {
    private final Image image;
    private final int width;
    private final int height;

    public ImagePrint(Image image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
    }

    public Dimension getPreferredSize(Graphics g) {
        return new Dimension(width, height);
    }

    public PrintIterator getPrintIterator() {
        return new PrintIterator() {
            private boolean done;

            public boolean hasNext() {
                return !done;
            }

            public Painter getNext(Graphics g, int w, int h) {
                done = true;
                return new FixSizePainter(width, height) {
                    public void paint(Graphics g, int x, int y) {
                        g.drawImage(image, x, y, width, height, null);
                    }
                };
            }
        };
    }
}
