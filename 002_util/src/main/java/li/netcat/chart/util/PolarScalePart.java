package li.netcat.chart.util;

import java.awt.Graphics;

import li.netcat.chart.util.tag.Tag;
import li.netcat.chart.util.tag.TagConstraints;

/**
 * The row texts of a {@link PolarGraphPart} at the ends of its spokes, one
 * tag per row.
 */
public class PolarScalePart extends TagPart {
    private PolarGraphPart graph;

    public PolarScalePart(PolarGraphPart graph) {
        this.graph = graph;
    }

    public TagConstraints getTagConstraints(Graphics g) {
        return new TagConstraints(0f, 0f);
    }

    public Tag[] getTags(Graphics g) {
        Tag[] tags = new Tag[graph.getStackModel().getRowCount()];
        float radius = graph.getRadius();
        for (int r = 0; r < tags.length; r++) {
            double angle = graph.getSpokeAngle(r);
            tags[r] = createTag(new DeviceString(
                    graph.getChartModel().getTextForRow(r),
                    getTextLook().getFont(), g),
                    (float) Math.cos(angle) * radius * graph.getStretch(),
                    (float) - Math.sin(angle) * radius);
        }
        return tags;
    }
}
