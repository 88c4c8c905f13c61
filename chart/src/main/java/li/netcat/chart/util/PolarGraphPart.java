package li.netcat.chart.util;

import java.awt.geom.Point2D;

import li.netcat.chart.data.ScaleModel;
import li.netcat.chart.data.StackModel;

/**
 * Base class of the graphs around a centre at 0 | 0. Angles are in radians,
 * counter-clockwise; values run clockwise from the top.
 * <br>
 * With angular values the rows are rings from inner to outer, otherwise
 * the rows are spokes and the values radial.
 */
public abstract class PolarGraphPart extends li.netcat.chart.ChartGraph {
    private boolean valuesAngular;

    /** The part of each ring's width but the outermost that stays empty. */
    private int ringGapPercent;

    private float radius = 50f;

    private float innerRadius = 0f;

    /** Multiplies x. */
    private float stretch = 1f;

    public PolarGraphPart(int stackType, int maxValueMarks,
                          boolean valuesAngular, int ringGapPercent)
    {
        super(stackType, maxValueMarks);
        this.valuesAngular = valuesAngular;
        this.ringGapPercent = ringGapPercent;
    }

    public void setSize(float radius, float innerRadius) {
        this.radius = radius;
        this.innerRadius = innerRadius;
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    public float getInnerRadius() {
        return innerRadius;
    }

    public void setStretch(float stretch) {
        this.stretch = stretch;
        invalidate();
    }

    public float getStretch() {
        return stretch;
    }

    /**
     * Sets the model of the marks on the radial value axis.
     */
    public void setRadialScaleModel(ScaleModel scaleModel) {
        setValueScaleModel(scaleModel);
    }

    /**
     * Gets the point at a radius on the spoke of a row.
     */
    public Point2D.Float getSpokePoint(int row, float radius) {
        double angle = Math.PI / 2
                - 2 * Math.PI * row / getStackModel().getRowCount();
        return new Point2D.Float((float) Math.cos(angle) * stretch * radius,
                (float) - Math.sin(angle) * radius);
    }

    /**
     * Gets the radius of a value, from the inner radius at the first mark
     * to the radius at the last.
     */
    public float getValueRadius(double value) {
        return innerRadius + (float) (part(value) * (radius - innerRadius));
    }

    public ValueLocation getValueLocation(int row, int column) {
        StackModel stackModel = getStackModel();
        if (!stackModel.isValid(row, column)) {
            return null;
        }
        double low = stackModel.getLow(row, column);
        double high = stackModel.getHigh(row, column);
        if (valuesAngular) {
            float width = getRingWidth();
            float inner = innerRadius + row * width;
            if (row < stackModel.getRowCount() - 1) {
                width = width * (100 - ringGapPercent) / 100f;
            }
            return new ArcValueLocation(0f, 0f, inner, inner + width,
                    Math.PI / 2 - 2 * Math.PI * part(low),
                    Math.PI / 2 - 2 * Math.PI * part(high), stretch);
        }
        Point2D.Float lowPoint = getSpokePoint(row, getValueRadius(low));
        Point2D.Float highPoint = getSpokePoint(row, getValueRadius(high));
        return new ValueLocation(lowPoint.x, lowPoint.y, highPoint.x,
                highPoint.y);
    }

    /**
     * Axis 2 has a mark in the middle of each ring, on the right.
     */
    public int getMarkCount(int axis) {
        return axis == 2 ? getStackModel().getRowCount() : 0;
    }

    public String getMarkText(int axis, int index) {
        return getChartModel().getTextForRow(index);
    }

    public Point2D.Float getMarkPoint(int axis, int index) {
        return new Point2D.Float(
                (innerRadius + (index + 0.5f) * getRingWidth()) * stretch, 0f);
    }

    public int getMarkAngle(int axis) {
        return 270;
    }

    private float getRingWidth() {
        return (radius - innerRadius) / getStackModel().getRowCount();
    }

    /** Gets where a value lies between the first and the last mark. */
    private double part(double value) {
        double[] marks = getValueMarks();
        return (value - marks[0]) / (marks[marks.length - 1] - marks[0]);
    }
}
