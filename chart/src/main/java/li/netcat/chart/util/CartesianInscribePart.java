package li.netcat.chart.util;

import java.awt.Graphics;

import li.netcat.chart.util.tag.TagConstraints;

/**
 * Writes the text of each valid cell of a {@link CartesianGraphPart} at the
 * cell, in the value direction of the graph's orientation or back.
 */
public class CartesianInscribePart extends DirectInscribePart {
    private CartesianGraphPart graph;

    /** 0 texts go on in the value direction, 1 back toward the low end. */
    private int position;

    public CartesianInscribePart(CartesianGraphPart graph) {
        super(graph);
        this.graph = graph;
    }

    /**
     * Sets where the texts go from their targets: 0 on in the value
     * direction, 1 back toward the low end.
     */
    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public TagConstraints getTagConstraints(Graphics g) {
        return new TagConstraints(getValueAngle() + 180 * position);
    }

    /** Up for the vertical orientation, right for the horizontal. */
    double getValueAngle() {
        return graph.getOrientation() == 0 ? 90 : 0;
    }
}
