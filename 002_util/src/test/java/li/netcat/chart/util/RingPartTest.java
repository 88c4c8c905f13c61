package li.netcat.chart.util;

import static org.junit.Assert.assertEquals;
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
    /** One row of four equal values. */
    static class Model extends AbstractChartModel {
        public int getRowCount() {
            return 1;
        }

        public int getColumnCount() {
            return 4;
        }

        public Object getValueAt(int row, int column) {
            return new Integer(1);
        }
    }

    static Chart chart(final RingPart ringPart) {
        return new Chart() {
            {
                setContent(ringPart);
            }
        };
    }

    @Test
    public void sectorsCarryTheirColumns() {
        RingPart ringPart = new RingPart(new Model());
        ringPart.setSize(50f, 0f);
        ElementIterator it = ((IteratableLayout) chart(ringPart)
                .getLayout(null)).getElements();
        int count = 0;
        for (; !it.isDone(); it.next()) {
            AreaElement area = (AreaElement) it.currentElement();
            assertEquals(count++, area.getLogicalPoint().getColumnIndex());
        }
        assertEquals(4, count);
    }

    @Test
    public void ringSegmentIsHitBetweenItsRadiiAndTheHoleIsNot() {
        RingPart ringPart = new RingPart(new Model());
        ringPart.setSize(50f, 20f);
        Chart chart = chart(ringPart);
        // the chart is painted with its bounds at 0 | 0; the centre is at -x, -y
        Rectangle bounds = chart.getLayout(null).getBounds();
        // column 0 runs clockwise from the top: its middle lies up right
        double angle = Math.PI / 4;
        Point inRing = new Point((int) (35 * Math.cos(angle)) - bounds.x,
                (int) (- 35 * Math.sin(angle)) - bounds.y);
        LogicalPoint hit = chart.getLogicalPoint(inRing);
        assertEquals(0, hit.getRowIndex());
        assertEquals(0, hit.getColumnIndex());
        assertNull(chart.getLogicalPoint(new Point(- bounds.x, - bounds.y)));
    }
}
