package li.netcat.chart.util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.awt.Stroke;

/**
 * Stroke, fill paint and outline paint of a drawn element. Any may be
 * <code>null</code>: nothing is filled or outlined then.
 */
public class Pen {
    private static final Pen DEFAULT_CAP_BUTT = new Pen(new BasicStroke(1f,
            BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER), Color.black);

    private Stroke stroke;

    private Paint fillPaint;

    private Paint outlinePaint;

    public Pen(Paint fillPaint) {
        this(null, fillPaint, null);
    }

    public Pen(Stroke stroke, Paint outlinePaint) {
        this(stroke, null, outlinePaint);
    }

    public Pen(Stroke stroke, Paint fillPaint, Paint outlinePaint) {
        this.stroke = stroke;
        this.fillPaint = fillPaint;
        this.outlinePaint = outlinePaint;
    }

    public Stroke getStroke() {
        return stroke;
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public Paint getOutlinePaint() {
        return outlinePaint;
    }

    /** Gets a copy with the given fill paint. */
    public Pen fillPaint(Paint fillPaint) {
        return new Pen(stroke, fillPaint, outlinePaint);
    }

    /** Gets a copy with the given outline paint. */
    public Pen outlinePaint(Paint outlinePaint) {
        return new Pen(stroke, fillPaint, outlinePaint);
    }

    /**
     * Gets a pen of 1 pixel, black, with butt caps.
     */
    public static Pen getDefaultCapButt() {
        return DEFAULT_CAP_BUTT;
    }

    /**
     * Creates a dozen fill pens of well-spread hues with the given
     * saturation and alpha, each outlined in a darker shade.
     */
    public static Pen[] createFillPens(int saturationPercent, int alpha) {
        Pen[] pens = new Pen[12];
        float saturation = saturationPercent / 100f;
        for (int i = 0; i < pens.length; i++) {
            // 5 and 12 are coprime, so the hues run through all twelve
            float hue = (i * 5 % 12) / 12f;
            Color fill = Color.getHSBColor(hue, saturation, 0.95f);
            Color outline = Color.getHSBColor(hue, saturation, 0.55f);
            pens[i] = new Pen(DEFAULT_CAP_BUTT.getStroke(),
                    new Color(fill.getRed(), fill.getGreen(), fill.getBlue(),
                            alpha),
                    outline);
        }
        return pens;
    }
}
