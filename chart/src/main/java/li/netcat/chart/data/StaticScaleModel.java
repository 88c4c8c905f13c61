package li.netcat.chart.data;

/**
 * A {@link ScaleModel} with fixed marks, whatever the range.
 */
public class StaticScaleModel implements ScaleModel {
    private double[] marks;

    public StaticScaleModel(double[] marks) {
        this.marks = marks.clone();
    }

    public double[] getMarks(double minimum, double maximum) {
        return marks.clone();
    }
}
