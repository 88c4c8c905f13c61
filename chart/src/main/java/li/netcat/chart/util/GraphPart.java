package li.netcat.chart.util;

import java.awt.Graphics;

import li.netcat.chart.Layout;

/**
 * A part of a chart: a graph, a grid, texts or a composite of parts.
 */
public interface GraphPart {
    /**
     * Gets the layout of this part; texts are measured on the given
     * {@link Graphics}.
     */
    public Layout getLayout(Graphics g);
}
