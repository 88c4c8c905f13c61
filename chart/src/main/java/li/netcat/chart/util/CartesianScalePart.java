package li.netcat.chart.util;

import java.awt.Graphics;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import li.netcat.chart.ChartGraph;
import li.netcat.chart.util.tag.Tag;
import li.netcat.chart.util.tag.TagConstraints;

/**
 * The mark texts of one axis of a {@link ChartGraph}: 2 the category axis,
 * 3 the value axis.
 */
public class CartesianScalePart extends TagPart {
    private ChartGraph graph;

    private int axis;

    public CartesianScalePart(ChartGraph graph, int axis) {
        this.graph = graph;
        this.axis = axis;
    }

    public TagConstraints getTagConstraints(Graphics g) {
        return new TagConstraints(graph.getMarkAngle(axis));
    }

    /** A mark without a text gets no tag. */
    public Tag[] getTags(Graphics g) {
        ArrayList<Tag> tags = new ArrayList<Tag>();
        for (int i = 0; i < graph.getMarkCount(axis); i++) {
            String text = graph.getMarkText(axis, i);
            Point2D.Float p = graph.getMarkPoint(axis, i);
            if (text != null) {
                tags.add(createTag(new DeviceString(text,
                        getTextLook().getFont(), g), p.x, p.y));
            }
        }
        return tags.toArray(new Tag[tags.size()]);
    }
}
