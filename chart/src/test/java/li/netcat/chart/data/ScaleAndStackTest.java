/*
 * Tests DefaultStackModel and DefaultScaleModel on a two-row, three-column model whose cells
 * include a null and a string. It checks stacking, percent rows, the range with and without zero,
 * and the mark steps.
 */
package li.netcat.chart.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import li.netcat.chart.AbstractChartModel;

public class ScaleAndStackTest {
    /** Row 0: 1, null, 3; row 1: 2, "x", 2. */
    static class Model extends AbstractChartModel {
        private Object[][] values = {{1, null, 3}, {2, "x", 2}};

        public int getRowCount() {
            return 2;
        }

        public int getColumnCount() {
            return 3;
        }

        public Object getValueAt(int row, int column) {
            return values[row][column];
        }
    }

    @Test
    public void stackedCellsSkipInvalidOnesAndPercentRowsMakeHundred() {
        // With 1, row 0 (1, invalid, 3) stacks so that column 2 runs from 1 to 1 + 3 = 4; the null
        // cell adds nothing.
        DefaultStackModel stacked = new DefaultStackModel(new Model(), 1);
        assertEquals(false, stacked.isValid(0, 1));
        assertEquals(1.0, stacked.getLow(0, 2), 0.0);
        assertEquals(4.0, stacked.getHigh(0, 2), 0.0);
        assertEquals(4.0, stacked.getMaximum(), 0.0);
        // With 2, row 0 totals 4, so column 2 starts at 1 / 4 = 25 %; row 1 is 2 + 2, so its last
        // cell ends at 100.
        DefaultStackModel percent = new DefaultStackModel(new Model(), 2);
        assertEquals(25.0, percent.getLow(0, 2), 1e-9);
        assertEquals(100.0, percent.getHigh(1, 2), 1e-9);
    }

    @Test
    public void rangeIncludesZeroUnlessTurnedOff() {
        // Unstacked values 1, 3, 2 and 2 give the range; zero is included until it is turned off.
        DefaultStackModel none = new DefaultStackModel(new Model(), 0);
        assertEquals(0.0, none.getMinimum(), 0.0);
        none.setIncludeZero(false);
        assertEquals(1.0, none.getMinimum(), 0.0);
        assertEquals(3.0, none.getMaximum(), 0.0);
    }

    @Test
    public void marksTakeOneTwoFiveStepsWithinTheMaximumCount() {
        // The marks use 1-2-5 steps within the count: 16.4 to 23.5 takes step 2, because step 1
        // would give 8 marks; -4 to 3 rounds outward to -5 and 5.
        assertArrayEquals(new double[] {0, 20, 40, 60, 80, 100},
                new DefaultScaleModel(6).getMarks(0, 100), 1e-9);
        assertArrayEquals(new double[] {16, 18, 20, 22, 24},
                new DefaultScaleModel(6).getMarks(16.4, 23.5), 1e-9);
        assertArrayEquals(new double[] {-5, 0, 5},
                new DefaultScaleModel(3).getMarks(-4, 3), 1e-9);
    }
}
