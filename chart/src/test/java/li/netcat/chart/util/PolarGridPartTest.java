/*
 * Tests a PolarGridPart over a four-spoke RadarLinePart with the static marks 10, 40, 60 and 90.
 * Pen boxes that give a pen at one index only should yield exactly that background band, then
 * exactly that ring, then a spoke.
 */
package li.netcat.chart.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

import li.netcat.chart.data.StaticScaleModel;
import li.netcat.chart.util.elem.AreaElement;
import li.netcat.chart.util.elem.ElementIterator;
import li.netcat.chart.util.elem.LinesElement;

public class PolarGridPartTest {
    /** A pen at one index only. */
    static PenBox only(final int index) {
        // Every other index gets null, which draws nothing.
        return new PenBox() {
            public Pen getPenAt(int i) {
                return i == index ? new Pen(Color.red) : null;
            }
        };
    }

    @Test
    public void bandEndsAtItsMarkAndNullPensDrawNothing() {
        RadarLinePart graph = new RadarLinePart(new RingPartTest.Model(4, 1));
        // The expected radii fit 8 + (v - 10) / 80 * 132 for a mark v: 40 lies at 57.5 and 60 at
        // 90.5.
        graph.setSize(140f, 8f);
        graph.setRadialScaleModel(new StaticScaleModel(
                new double[] {10, 40, 60, 90}));
        PolarGridPart grid = new PolarGridPart(graph);
        grid.setBackgroundPenBox(only(2));
        grid.setRingPenBox(only(1));
        ElementIterator it = ((IteratableLayout) grid.getLayout(null))
                .getElements();
        // band 2 lies between mark 1 (radius 57.5) and mark 2 (radius 90.5)
        AreaElement band = (AreaElement) it.currentElement();
        assertEquals(90.5, band.getBounds(new Rectangle2D.Float()).getMaxX(),
                0.01);
        // Straight up, a radius of 56 falls inside the inner edge at 57.5 and a radius of 59 falls
        // beyond it, so only the second point lies in the band.
        assertFalse(band.contains(new Point(0, -56)));
        assertTrue(band.contains(new Point(0, -59)));
        it.next();
        // the only ring is ring 1, then the spoke follows
        assertEquals(57.5, it.currentElement()
                .getBounds(new Rectangle2D.Float()).getMaxX(), 0.01);
        it.next();
        // The spoke is a single Line2D, not a general path.
        assertTrue(((LinesElement) it.currentElement()).getLines()
                instanceof Line2D);
    }
}
