/*
 * Holds one text for a tag manager together with its look, the pen of the line drawn toward the
 * target point targetX | targetY, four int values top, left, bottom and right, and an opaque
 * perspective object. Every field is set only in the constructor and read back through a getter,
 * so each manager sees the same values for as long as it keeps the tag.
 */
package li.netcat.chart.util.tag;

import li.netcat.chart.util.DeviceString;
import li.netcat.chart.util.Pen;
import li.netcat.chart.util.TextLook;

/**
 * A text with the target point its line points to.
 */
public class Tag {
    private DeviceString text;

    private TextLook textLook;

    private Pen pen;

    /**
     * The target is kept in float coordinates, unlike the int values top, left, bottom and right.
     */
    private float targetX;

    private float targetY;

    private int top;

    private int left;

    private int bottom;

    private int right;

    /**
     * Kept as a plain Object; nothing here interprets it, and getPerspective hands it back as
     * given.
     */
    private Object perspective;

    public Tag(DeviceString text, TextLook textLook, Pen pen,
               float targetX, float targetY,
               int top, int left, int bottom, int right, Object perspective)
    {
        this.text = text;
        this.textLook = textLook;
        this.pen = pen;
        this.targetX = targetX;
        this.targetY = targetY;
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.perspective = perspective;
    }

    public DeviceString getText() {
        return text;
    }

    public TextLook getTextLook() {
        return textLook;
    }

    /** Gets the pen of the line. */
    public Pen getPen() {
        return pen;
    }

    public float getTargetX() {
        return targetX;
    }

    public float getTargetY() {
        return targetY;
    }

    public int getTop() {
        return top;
    }

    public int getLeft() {
        return left;
    }

    public int getBottom() {
        return bottom;
    }

    public int getRight() {
        return right;
    }

    public Object getPerspective() {
        return perspective;
    }
}
