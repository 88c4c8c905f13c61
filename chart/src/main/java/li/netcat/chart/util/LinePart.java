/*
 * Builds one path per column through the high point of each valid cell, in the column's line pen
 * from the graph look; a column whose pen is null gets no line and no symbols. Symbols go into a
 * separate layout that is appended after every line. getCellCenter places a row's points across
 * its category sector.
 */
package li.netcat.chart.util;

import java.awt.Graphics;
import java.awt.geom.Path2D;

import li.netcat.chart.ChartModel;
import li.netcat.chart.Layout;
import li.netcat.chart.data.StackModel;

/**
 * One line per column through the high values of its valid cells, with a
 * symbol at each cell if wanted.
 */
public class LinePart extends CartesianGraphPart {
    private boolean paintSymbols;

    /**
     * Splits each row's sector among the columns, each column's points
     * lying in the middle of its part, as bars side by side.
     */
    private boolean paintRowsPerSector;

    public LinePart(ChartModel chartModel) {
        this(chartModel, 0, 0, true, false);
    }

    public LinePart(ChartModel chartModel, int stackType, int orientation,
                    boolean paintSymbols, boolean paintRowsPerSector)
    {
        super(chartModel, stackType, orientation);
        this.paintSymbols = paintSymbols;
        this.paintRowsPerSector = paintRowsPerSector;
    }

    /**
     * With rows per sector and 4 columns, column 1 sits at (1 + 0.5) / 4 = 0.375 of its row's
     * sector; otherwise every column sits at 0.5.
     */
    protected float getCellCenter(int row, int column) {
        return getCategoryCoordinate(row, paintRowsPerSector ? (column + 0.5f)
                / getStackModel().getColumnCount() : 0.5f);
    }

    public Layout getLayout(Graphics g) {
        DefaultLayout layout = new DefaultLayout();
        DefaultLayout symbols = new DefaultLayout();
        StackModel stackModel = getStackModel();
        for (int c = 0; c < stackModel.getColumnCount(); c++) {
            Pen pen = getGraphLook().getLineChartPen(c);
            if (pen == null) {
                continue;
            }
            Path2D.Float line = new Path2D.Float();
            // an invalid cell breaks the line
            boolean gap = true;
            for (int r = 0; r < stackModel.getRowCount(); r++) {
                ValueLocation v = getValueLocation(r, c);
                if (v == null) {
                    gap = true;
                    continue;
                }
                // The gap starts true, so a column's first valid cell and the first after a null
                // cell begin a new subpath; a lineTo before any moveTo would throw an
                // IllegalPathStateException.
                if (gap) {
                    line.moveTo(v.getHighX(), v.getHighY());
                } else {
                    line.lineTo(v.getHighX(), v.getHighY());
                }
                gap = false;
                if (paintSymbols) {
                    symbols.addSymbol(getGraphLook().getLineChartSymbol(c),
                            pen.getOutlinePaint(), v.getHighX(),
                            v.getHighY(), getPerspective(),
                            new DefaultLogicalPoint(this, getChartModel(),
                                    r, c));
                }
            }
            // A column without valid cells still adds its empty path.
            layout.addLines(line, pen, getPerspective());
        }
        // Adding the symbols at offset 0 | 0 only now puts them after all the lines in the element
        // list.
        layout.addLayout(symbols, 0f, 0f);
        return layout;
    }
}
