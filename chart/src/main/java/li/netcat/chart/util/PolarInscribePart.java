package li.netcat.chart.util;

import java.awt.Graphics;

import li.netcat.chart.util.tag.TagConstraints;

/**
 * Writes the text of each valid arc of a {@link PolarGraphPart} radially
 * outside the arc's outer mid point.
 */
public class PolarInscribePart extends DirectInscribePart {
    public PolarInscribePart(PolarGraphPart graph) {
        super(graph);
    }

    public TagConstraints getTagConstraints(Graphics g) {
        return new TagConstraints(0f, 0f);
    }
}
