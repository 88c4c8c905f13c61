/*
 * Measures the text once, on construction, with the font's metrics on the given Graphics, so later
 * layout can read fixed sizes without a Graphics.
 */
package li.netcat.chart.util;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A string measured for a font on a {@link Graphics}.
 */
public class DeviceString {
    private String text;

    private float width;

    private float ascent;

    private float descent;

    public DeviceString(String text, Font font, Graphics g) {
        FontMetrics metrics = g.getFontMetrics(font);
        this.text = text;
        // The width is whole pixels held as a float; ascent and descent are the font's, so all
        // strings of one font share a height.
        width = metrics.stringWidth(text);
        ascent = metrics.getAscent();
        descent = metrics.getDescent();
    }

    public String text() {
        return text;
    }

    public float getWidth() {
        return width;
    }

    public float getAscent() {
        return ascent;
    }

    public float getDescent() {
        return descent;
    }
}
