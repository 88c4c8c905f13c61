/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import li.netcat.print.Painter;
import li.netcat.print.Print;
import li.netcat.print.PrintIterator;

/**
 * Prints one line of text in black.
 */
public class TextPrint implements Print {
    private final String text;
    private Font font = new Font("Dialog", Font.PLAIN, 10);

    public TextPrint(String text) {
        this.text = text;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    /** The text as printed now. */
    String text() {
        return text;
    }

    public Dimension getPreferredSize(Graphics g) {
        FontMetrics fm = g.getFontMetrics(font);
        return new Dimension(fm.stringWidth(text()), fm.getHeight());
    }

    public PrintIterator getPrintIterator() {
        return new PrintIterator() {
            private boolean done;

            public boolean hasNext() {
                return !done;
            }

            public Painter getNext(Graphics g, int width, int height) {
                done = true;
                final String s = text();
                final FontMetrics fm = g.getFontMetrics(font);
                return new FixSizePainter(fm.stringWidth(s), fm.getHeight()) {
                    public void paint(Graphics g, int x, int y) {
                        g.setFont(font);
                        g.setColor(Color.black);
                        g.drawString(s, x, y + fm.getAscent());
                    }
                };
            }
        };
    }
}
