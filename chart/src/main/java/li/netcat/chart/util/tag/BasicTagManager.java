package li.netcat.chart.util.tag;

import java.awt.Graphics;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

import li.netcat.chart.Layout;
import li.netcat.chart.util.DefaultLayout;
import li.netcat.chart.util.Pen;
import li.netcat.chart.util.PenBox;
import li.netcat.chart.util.TagPart;
import li.netcat.chart.util.TextLook;

/**
 * Draws a line from each target along its direction and the text beyond it,
 * after a gap, turned by an angle.
 */
public class BasicTagManager implements TagManager {
    private int lineLength;

    private int gap;

    private int angleDegrees;

    public BasicTagManager() {
        this(4, 2, 0);
    }

    public BasicTagManager(int lineLength, int gap, int angleDegrees) {
        this.lineLength = lineLength;
        this.gap = gap;
        this.angleDegrees = angleDegrees;
    }

    public Layout getLayout(TagPart part, Graphics g) {
        Tag[] tags = part.getTags(g);
        TagConstraints constraints = part.getTagConstraints(g);
        DefaultLayout layout = new DefaultLayout();
        for (int i = 0; i < tags.length; i++) {
            addTag(layout, part, constraints, tags, i, gap, angleDegrees,
                    null);
        }
        return layout;
    }

    /**
     * Adds the tag at <code>index</code> unless its text box overlaps one of
     * <code>placed</code> (<code>null</code>: none to avoid); with a layout
     * of <code>null</code> only the box is worked out.
     *
     * @return the text box, added to <code>placed</code>, or
     *     <code>null</code> if the tag is left out.
     */
    protected Rectangle2D addTag(DefaultLayout layout, TagPart part,
            TagConstraints constraints, Tag[] tags, int index, int gap,
            int angleDegrees, List<Rectangle2D> placed)
    {
        Tag tag = tags[index];
        double direction = constraints.getAngle(tag.getTargetX(),
                tag.getTargetY());
        float ux = (float) Math.cos(direction);
        float uy = (float) - Math.sin(direction);
        float length = lineLength + part.getAdditionalLineLength();
        float endX = tag.getTargetX() + ux * length;
        float endY = tag.getTargetY() + uy * length;
        // the text's own axes on screen: along the text and downward
        double angle = Math.toRadians(angleDegrees);
        float ax = (float) Math.cos(angle);
        float ay = (float) - Math.sin(angle);
        float bx = - ay;
        float by = ax;
        float width = tag.getLeft() + tag.getText().getWidth() + tag.getRight();
        float height = tag.getTop() + tag.getText().getAscent()
                + tag.getText().getDescent() + tag.getBottom();
        // the box touches the gap's end with its side facing the line
        float reach = gap + Math.abs(ux * ax + uy * ay) * width / 2
                + Math.abs(ux * bx + uy * by) * height / 2;
        float centerX = endX + ux * reach;
        float centerY = endY + uy * reach;
        Rectangle2D box = new Rectangle2D.Float(centerX, centerY, 0f, 0f);
        for (int i = -1; i <= 1; i += 2) {
            for (int j = -1; j <= 1; j += 2) {
                box.add(centerX + i * ax * width / 2 + j * bx * height / 2,
                        centerY + i * ay * width / 2 + j * by * height / 2);
            }
        }
        if (placed != null) {
            for (int i = 0; i < placed.size(); i++) {
                if (placed.get(i).intersects(box)) {
                    return null;
                }
            }
            placed.add(box);
        }
        if (layout == null) {
            return box;
        }
        Pen pen = penAt(part.getLinePenBox(), index, tag.getPen());
        if (length > 0f) {
            layout.addLines(new Line2D.Float(tag.getTargetX(),
                    tag.getTargetY(), endX, endY), pen, tag.getPerspective());
        }
        TextLook textLook = tag.getTextLook();
        Pen textPen = penAt(part.getTextPenBox(), index, null);
        if (textPen != null) {
            textLook = new TextLook(textLook.getFont(),
                    textPen.getOutlinePaint());
        }
        float along = - width / 2 + tag.getLeft();
        float down = - height / 2 + tag.getTop() + tag.getText().getAscent();
        layout.addText(tag.getText(), textLook,
                centerX + along * ax + down * bx,
                centerY + along * ay + down * by, angle,
                tag.getPerspective());
        return box;
    }

    private static Pen penAt(PenBox penBox, int index, Pen pen) {
        Pen boxPen = penBox == null ? null : penBox.getPenAt(index);
        return boxPen == null ? pen : boxPen;
    }
}
