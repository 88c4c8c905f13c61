/*
 * Tests a RingPart shown as the content of a Chart: sectors carry their columns, a point inside
 * the ring's band hits a segment while the hole hits nothing, and a full stretched ring is closed
 * at angle 0. Its one-row model of equal values splits the ring into equal sectors. BarPartTest
 * and PolarGridPartTest reuse the same model.
 */
package li.netcat.chart.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Point;
import java.awt.Rectangle;

import org.junit.Test;

import li.netcat.chart.AbstractChartModel;
import li.netcat.chart.Chart;
import li.netcat.chart.LogicalPoint;
import li.netcat.chart.util.elem.AreaElement;
import li.netcat.chart.util.elem.ElementIterator;

public class RingPartTest {
    /** One row of equal values. */
    static class Model extends AbstractChartModel {
        private final int columnCount;
        private final int value;

        /**
         * Each cell returns the same value, so columnCount columns share the whole evenly.
         */
        Model(int columnCount, int value) {
            this.columnCount = columnCount;
            this.value = value;
        }

        public int getRowCount() {
            return 1;
        }

        public int getColumnCount() {
            return columnCount;
        }

        public Object getValueAt(int row, int column) {
            return new Integer(value);
        }
    }

    /**
     * The anonymous subclass's instance initializer sets the ring as the chart's content.
     */
    static Chart chart(final RingPart ringPart) {
        return new Chart() {
            {
                setContent(ringPart);
            }
        };
    }

    @Test
    public void sectorsCarryTheirColumns() {
        RingPart ringPart = new RingPart(new Model(4, 1));
        ringPart.setSize(50f, 0f);
        ElementIterator it = ((IteratableLayout) chart(ringPart)
                .getLayout(null)).getElements();
        int count = 0;
        for (; !it.isDone(); it.next()) {
            AreaElement area = (AreaElement) it.currentElement();
            // Elements must come in column order: the counter is compared before it is increased.
            assertEquals(count++, area.getLogicalPoint().getColumnIndex());
        }
        assertEquals(4, count);
    }

    @Test
    public void ringSegmentIsHitBetweenItsRadiiAndTheHoleIsNot() {
        RingPart ringPart = new RingPart(new Model(4, 1));
        ringPart.setSize(50f, 20f);
        Chart chart = chart(ringPart);
        // the chart is painted with its bounds at 0 | 0; the centre is at -x, -y
        Rectangle bounds = chart.getLayout(null).getBounds();
        // column 0 runs clockwise from the top: its middle lies up right
        double angle = Math.PI / 4;
        // Radius 35 lies midway between 20 and 50. At 45 degrees, 35 * cos and -35 * sin are
        // ±24.75, which the int cast cuts to 24 and -24; that point lies at a radius of about
        // 33.9, still well inside the band.
        Point inRing = new Point((int) (35 * Math.cos(angle)) - bounds.x,
                (int) (- 35 * Math.sin(angle)) - bounds.y);
        LogicalPoint hit = chart.getLogicalPoint(inRing);
        assertEquals(0, hit.getRowIndex());
        assertEquals(0, hit.getColumnIndex());
        // The centre lies inside the hole, so no logical point is found there.
        assertNull(chart.getLogicalPoint(new Point(- bounds.x, - bounds.y)));
    }

    @Test
    public void fullStretchedRingIsClosedAtAngleZero() {
        RingPart ringPart = new RingPart(new Model(1, 5));
        ringPart.setSize(40f, 15f);
        ringPart.setStretch(3f);
        Chart chart = chart(ringPart);
        Rectangle bounds = chart.getLayout(null).getBounds();
        // the middle of the band at angle 0, where the ring starts
        Point inBand = new Point((int) (3 * (15 + 40) / 2f) - bounds.x, - bounds.y);
        assertNotNull(chart.getLogicalPoint(inBand));
    }
}
