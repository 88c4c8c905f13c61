package li.netcat.chart.util;

import java.awt.geom.Point2D;
import java.text.NumberFormat;

import li.netcat.chart.ChartModel;
import li.netcat.chart.data.StackModel;

/**
 * Base class of the graphs in the plot area 0 | 0 to width | height, y down.
 * Row r owns the sector [r * len / rows, (r + 1) * len / rows] of the
 * category axis; the value axis runs from the first to the last value mark.
 */
public abstract class CartesianGraphPart extends li.netcat.chart.ChartGraph {
    /** 0 vertical (categories along x), 1 horizontal (categories down y). */
    private int orientation;

    private float width = 300f;

    private float height = 200f;

    protected CartesianGraphPart(ChartModel chartModel, int stackType,
                                 int orientation)
    {
        super(stackType, 11);
        this.orientation = orientation;
        setChartModel(chartModel);
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        invalidate();
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Gets the coordinate of a value on the value axis: y for the vertical
     * orientation, x for the horizontal.
     */
    protected float getValueCoordinate(double value) {
        double[] marks = getValueMarks();
        double part = (value - marks[0])
                / (marks[marks.length - 1] - marks[0]);
        return (float) (orientation == 0 ? height * (1 - part)
                : width * part);
    }

    /**
     * Gets a coordinate on the category axis within a row's sector:
     * <code>part</code> 0 at its start, 1 at its end.
     */
    protected float getCategoryCoordinate(int row, float part) {
        return (row + part) * (orientation == 0 ? width : height)
                / getStackModel().getRowCount();
    }

    /**
     * Gets the point at a category coordinate and a value.
     */
    protected Point2D.Float getPoint(float category, double value) {
        float v = getValueCoordinate(value);
        return orientation == 0 ? new Point2D.Float(category, v)
                : new Point2D.Float(v, category);
    }

    /**
     * Gets the category coordinate a cell is drawn at; the middle of its
     * row's sector.
     */
    protected float getCellCenter(int row, int column) {
        return getCategoryCoordinate(row, 0.5f);
    }

    /**
     * Gets the low and high point of a cell at {@link #getCellCenter}.
     */
    public ValueLocation getValueLocation(int row, int column) {
        StackModel stackModel = getStackModel();
        if (!stackModel.isValid(row, column)) {
            return null;
        }
        float center = getCellCenter(row, column);
        Point2D.Float low = getPoint(center, stackModel.getLow(row, column));
        Point2D.Float high = getPoint(center,
                stackModel.getHigh(row, column));
        return new ValueLocation(low.x, low.y, high.x, high.y);
    }

    /**
     * Axis 2 has the rows, axis 3 the value marks.
     */
    public int getMarkCount(int axis) {
        return axis == 2 ? getStackModel().getRowCount()
                : axis == 3 ? getValueMarks().length : 0;
    }

    public String getMarkText(int axis, int index) {
        return axis == 2 ? getChartModel().getTextForRow(index)
                : NumberFormat.getInstance().format(getValueMarks()[index]);
    }

    /**
     * Gets a row's sector middle on the category edge (bottom or left), or
     * a value mark on the value edge (left or bottom).
     */
    public Point2D.Float getMarkPoint(int axis, int index) {
        if (axis == 2) {
            float c = getCategoryCoordinate(index, 0.5f);
            return orientation == 0 ? new Point2D.Float(c, height)
                    : new Point2D.Float(0f, c);
        }
        float v = getValueCoordinate(getValueMarks()[index]);
        return orientation == 0 ? new Point2D.Float(0f, v)
                : new Point2D.Float(v, height);
    }

    public int getMarkAngle(int axis) {
        return (axis == 2) == (orientation == 0) ? 270 : 180;
    }
}
