package li.netcat.chart;

import java.awt.geom.Point2D;

import li.netcat.chart.data.DefaultScaleModel;
import li.netcat.chart.data.DefaultStackModel;
import li.netcat.chart.data.ScaleModel;
import li.netcat.chart.data.StackModel;
import li.netcat.chart.util.AbstractPart;
import li.netcat.chart.util.GraphLook;
import li.netcat.chart.util.ValueLocation;

/**
 * The data graph of a chart, which scales, grids, legends and inscriptions
 * are built on.
 */
public abstract class ChartGraph extends AbstractPart
        implements ChartModelListener {
    /** Stack type: 0 none, 1 stacked, 2 percent. */
    private final int stackType;

    private ChartModel chartModel;

    private StackModel stackModel;

    private GraphLook graphLook = GraphLook.getDefault();

    /** Gives the marks of the value axis. */
    private ScaleModel valueScaleModel;

    /**
     * Creates a graph with the given stack type and at most
     * <code>maxValueMarks</code> marks on the value axis.
     */
    protected ChartGraph(int stackType, int maxValueMarks) {
        this.stackType = stackType;
        valueScaleModel = new DefaultScaleModel(maxValueMarks);
        setPerspective(ChartConstants.PERSPECTIVE);
    }

    /** Gets the stack type: 0 none, 1 stacked, 2 percent. */
    protected int getStackType() {
        return stackType;
    }

    public ChartModel getChartModel() {
        return chartModel;
    }

    /**
     * Sets the model and listens to it.
     */
    public void setChartModel(ChartModel chartModel) {
        this.chartModel = chartModel;
        stackModel = new DefaultStackModel(chartModel, stackType);
        chartModel.addChartModelListener(this);
        invalidate();
    }

    public StackModel getStackModel() {
        return stackModel;
    }

    public GraphLook getGraphLook() {
        return graphLook;
    }

    public void setGraphLook(GraphLook graphLook) {
        this.graphLook = graphLook;
        invalidate();
    }

    protected void setValueScaleModel(ScaleModel valueScaleModel) {
        this.valueScaleModel = valueScaleModel;
        invalidate();
    }

    /**
     * Gets the marks of the value axis over the stack model's range.
     */
    public double[] getValueMarks() {
        return valueScaleModel.getMarks(stackModel.getMinimum(),
                stackModel.getMaximum());
    }

    public void onChartModelChange(ChartModelEvent event) {
        invalidate();
    }

    /**
     * Gets the location of one cell, <code>null</code> for an invalid cell.
     */
    public abstract ValueLocation getValueLocation(int row, int column);

    /**
     * Gets the number of marks on an axis: 2 the category axis, 3 the value
     * axis.
     */
    public abstract int getMarkCount(int axis);

    public abstract String getMarkText(int axis, int index);

    /**
     * Gets the point of a mark in the coordinates of this graph.
     */
    public abstract Point2D.Float getMarkPoint(int axis, int index);

    /**
     * Gets the direction in which the texts of an axis leave their marks,
     * in degrees counter-clockwise from east.
     */
    public abstract int getMarkAngle(int axis);
}
