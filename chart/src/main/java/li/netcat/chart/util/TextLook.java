/*
 * Pairs a font with the paint its text is drawn in. The static getters hand out three shared
 * defaults, all black sans serif: plain 11 point, bold 12 and bold 16.
 */
package li.netcat.chart.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;

/**
 * Font and foreground of texts.
 */
public class TextLook {
    /**
     * Each getter returns this same instance on every call; the class has no setters, so callers
     * cannot change it through this class.
     */
    private static final TextLook NORMAL = new TextLook(
            new Font("SansSerif", Font.PLAIN, 11), Color.black);

    private static final TextLook MEDIUM = new TextLook(
            new Font("SansSerif", Font.BOLD, 12), Color.black);

    private static final TextLook LARGE = new TextLook(
            new Font("SansSerif", Font.BOLD, 16), Color.black);

    private Font font;

    private Paint foreground;

    public TextLook(Font font, Paint foreground) {
        this.font = font;
        this.foreground = foreground;
    }

    public Font getFont() {
        return font;
    }

    public Paint getForeground() {
        return foreground;
    }

    public static TextLook getDefaultNormal() {
        return NORMAL;
    }

    public static TextLook getDefaultMedium() {
        return MEDIUM;
    }

    public static TextLook getDefaultLarge() {
        return LARGE;
    }
}
