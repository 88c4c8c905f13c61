/*
 * Checks that a BarPart built with 2 and 1 lays out one row of four equal values as bars side by
 * side across the whole width. It also checks that each value's high point lies at the middle of
 * its bar's right edge.
 */
package li.netcat.chart.util;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Rectangle2D;

import org.junit.Test;

import li.netcat.chart.util.elem.AreaElement;
import li.netcat.chart.util.elem.ElementIterator;

public class BarPartTest {
    @Test
    public void horizontalPercentBarsStackToTheRightEdge() {
        // one row of four equal values: 25 % each
        BarPart barPart = new BarPart(new RingPartTest.Model(4, 1), 2, 1);
        barPart.setSize(200f, 100f);
        ElementIterator it = ((IteratableLayout) barPart.getLayout(null))
                .getElements();
        for (int c = 0; c < 4; c++, it.next()) {
            Rectangle2D bar = ((AreaElement) it.currentElement()).getArea()
                    .getBounds2D();
            // Each 25 % bar is 200 * 0.25 = 50 wide and starts at 50 * c; 80 of the height of 100
            // leaves 10 above and below.
            assertEquals(new Rectangle2D.Float(50f * c, 10f, 50f, 80f), bar);
            ValueLocation v = barPart.getValueLocation(0, c);
            assertEquals(bar.getMaxX(), v.getHighX(), 1e-3);
            assertEquals(bar.getCenterY(), v.getHighY(), 1e-3);
        }
    }
}
