/*
 * Turns the cells of a ChartModel into ranges on the value axis. With stack type none, each cell
 * spans 0 to its value. Stacked, a cell spans from the sum of the earlier columns of its row to
 * that sum plus its own value. Percent divides both sums by the row total and multiplies by 100.
 * Nothing is cached, so each call reads the chart model again, and getMinimum and getMaximum scan
 * every valid cell.
 */
package li.netcat.chart.data;

import li.netcat.chart.ChartModel;

/**
 * A {@link StackModel} over a {@link li.netcat.chart.ChartModel}. Stack types:
 * 0 none (a cell covers 0..v), 1 stacked (the columns of one row stack up),
 * 2 percent (stacked, each row's total is 100).
 */
public class DefaultStackModel implements StackModel {
    private ChartModel chartModel;

    private int stackType;

    private boolean includeZero = true;

    public DefaultStackModel(ChartModel chartModel, int stackType) {
        this.chartModel = chartModel;
        this.stackType = stackType;
    }

    /**
     * Sets whether the range of {@link #getMinimum()} and
     * {@link #getMaximum()} includes 0. Default is <code>true</code>.
     */
    public void setIncludeZero(boolean includeZero) {
        this.includeZero = includeZero;
    }

    public int getRowCount() {
        return chartModel.getRowCount();
    }

    public int getColumnCount() {
        return chartModel.getColumnCount();
    }

    public boolean isValid(int row, int column) {
        return chartModel.getValueAt(row, column) instanceof Number;
    }

    public double getLow(int row, int column) {
        if (stackType == 0) {
            return 0.0;
        }
        // Example, stacked row 3, null, 5: column 2 has low 3 + 0 = 3 and high 3 + 0 + 5 = 8. With
        // percent the total is 8, giving 37.5 to 100.
        return scaled(row, sum(row, column));
    }

    public double getHigh(int row, int column) {
        if (stackType == 0) {
            return value(row, column);
        }
        return scaled(row, sum(row, column + 1));
    }

    public double getMinimum() {
        return range(true);
    }

    public double getMaximum() {
        return range(false);
    }

    private double range(boolean minimum) {
        double result = Double.NaN;
        for (int r = 0; r < getRowCount(); r++) {
            for (int c = 0; c < getColumnCount(); c++) {
                if (isValid(r, c)) {
                    double low = getLow(r, c);
                    double high = getHigh(r, c);
                    // 'none' cells cover 0 only where zero is included
                    if (stackType == 0 && !includeZero) {
                        // Collapsing low onto high drops the implicit zero base, so only the cell
                        // values themselves count.
                        low = high;
                    }
                    double v = minimum ? Math.min(low, high)
                            : Math.max(low, high);
                    if (Double.isNaN(result)
                            || (minimum ? v < result : v > result)) {
                        result = v;
                    }
                }
            }
        }
        // A model without any valid cell yields 0 for both ends.
        if (Double.isNaN(result)) {
            return 0.0;
        }
        // Example, type none with values 5 and 9: the range is 0..9 with zero included and 5..9
        // without.
        return includeZero ? (minimum ? Math.min(0, result)
                : Math.max(0, result)) : result;
    }

    /** Sums the valid values of the columns before <code>end</code>. */
    private double sum(int row, int end) {
        double sum = 0.0;
        for (int c = 0; c < end; c++) {
            // value gives 0 for a non-number cell, so such a cell adds nothing to the stack.
            sum += value(row, c);
        }
        return sum;
    }

    private double scaled(int row, double value) {
        if (stackType != 2) {
            return value;
        }
        double total = sum(row, getColumnCount());
        // A row whose values sum to 0 maps every end to 0 instead of dividing by zero.
        return total == 0.0 ? 0.0 : value * 100.0 / total;
    }

    private double value(int row, int column) {
        Object value = chartModel.getValueAt(row, column);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }
}
