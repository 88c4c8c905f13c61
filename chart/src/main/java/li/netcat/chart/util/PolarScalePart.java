/*
 * Builds the row labels of a polar graph: one tag per row, placed at the outer end of that row's
 * spoke and holding the row's text, measured with this part's font on the given graphics.
 */
package li.netcat.chart.util;

import java.awt.Graphics;
import java.awt.geom.Point2D;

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
        for (int r = 0; r < tags.length; r++) {
            // At the full radius this is the spoke's outer end; row 0 has angle π/2, so radius 50
            // gives 0 | -50, straight up.
            Point2D.Float p = graph.getSpokePoint(r, graph.getRadius());
            tags[r] = createTag(new DeviceString(
                    graph.getChartModel().getTextForRow(r),
                    getTextLook().getFont(), g), p.x, p.y);
        }
        return tags;
    }
}
