/*
 * Keeps a measured text with its base point and turn; bounds and hit test both work in the text's
 * own axes, along the base line and downward across it, turned into screen coordinates.
 */
package li.netcat.chart.util.elem;

import java.awt.Point;
import java.awt.geom.Rectangle2D;

import li.netcat.chart.util.DeviceString;
import li.netcat.chart.util.TextLook;

/**
 * An element representing a text whose base line starts at a point,
 * turned counter-clockwise by an angle in radians.
 */
public class TextElement extends Element {
    private DeviceString text;

    private TextLook textLook;

    private float baseX;

    private float baseY;

    private double angle;

    public TextElement(DeviceString text, TextLook textLook,
                       float baseX, float baseY, double angle,
                       Object perspective)
    {
        super(perspective);
        this.text = text;
        this.textLook = textLook;
        this.baseX = baseX;
        this.baseY = baseY;
        this.angle = angle;
    }

    public DeviceString getText() {
        return text;
    }

    public TextLook getTextLook() {
        return textLook;
    }

    public float getBaseX() {
        return baseX;
    }

    public float getBaseY() {
        return baseY;
    }

    public double getAngle() {
        return angle;
    }

    /**
     * Grows the rectangle from the base point over the four corners of the turned text box, with
     * the ascent above the base line and the descent below; at angle 0 this spans baseX to baseX +
     * width and baseY - ascent to baseY + descent.
     */
    public Rectangle2D.Float getBounds(Rectangle2D.Float r) {
        r.setRect(baseX, baseY, 0f, 0f);
        float[] along = {0f, text.getWidth()};
        float[] down = {- text.getAscent(), text.getDescent()};
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                r.add(baseX + along[i] * cos() + down[j] * sin(),
                        baseY - along[i] * sin() + down[j] * cos());
            }
        }
        return r;
    }

    /**
     * Turns the offset from the base point back into the text's axes, then tests the unturned box;
     * at π/2 a point 5 above the base gives along 5 and down 0, so it lies inside when the text is
     * at least 5 wide.
     */
    public boolean contains(Point p) {
        float dx = p.x - baseX;
        float dy = p.y - baseY;
        float along = dx * cos() - dy * sin();
        float down = dx * sin() + dy * cos();
        return along >= 0 && along <= text.getWidth()
                && down >= - text.getAscent() && down <= text.getDescent();
    }

    /**
     * Worked out afresh on each call; the angle never changes after construction.
     */
    private float cos() {
        return (float) Math.cos(angle);
    }

    private float sin() {
        return (float) Math.sin(angle);
    }
}
