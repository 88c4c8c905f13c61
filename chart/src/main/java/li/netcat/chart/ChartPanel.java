/*
 * Shows a Chart in a Swing component, painted on white with antialiasing inside a 10-pixel margin
 * on each side. Chart coordinates are offset by that margin from panel coordinates, so painting
 * translates by +MARGIN and hit-testing subtracts it.
 */
package li.netcat.chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * A Swing component showing a {@link Chart} on white.
 */
public class ChartPanel extends JComponent {
    private static final int MARGIN = 10;

    private Chart chart;

    public ChartPanel(Chart chart) {
        this.chart = chart;
    }

    public Dimension getPreferredSize() {
        // getGraphics() is null while the component is not displayable; Chart.getLayout then
        // measures on its own scratch image instead.
        Rectangle bounds = chart.getLayout(getGraphics()).getBounds();
        return new Dimension(bounds.width + 2 * MARGIN,
                bounds.height + 2 * MARGIN);
    }

    protected void paintComponent(Graphics g) {
        g.setColor(Color.white);
        g.fillRect(0, 0, getWidth(), getHeight());
        // The copy takes the hint and the translation, so the Graphics passed in by Swing stays
        // unchanged for later painting.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2.translate(MARGIN, MARGIN);
        chart.paint(g2);
        g2.dispose();
    }

    /**
     * Gets the {@link LogicalPoint} at a point of this panel; the point
     * stays unchanged.
     */
    public LogicalPoint getLogicalPoint(Point p) {
        return chart.getLogicalPoint(new Point(p.x - MARGIN, p.y - MARGIN));
    }
}
