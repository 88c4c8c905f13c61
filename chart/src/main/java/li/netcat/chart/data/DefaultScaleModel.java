package li.netcat.chart.data;

/**
 * A {@link ScaleModel} with steps of 1, 2 or 5 times a power of ten that
 * covers the range with at most <code>maxMarks</code> marks.
 */
public class DefaultScaleModel implements ScaleModel {
    private static final double[] STEPS = {1.0, 2.0, 5.0};

    private int maxMarks;

    public DefaultScaleModel(int maxMarks) {
        this.maxMarks = maxMarks;
    }

    public double[] getMarks(double minimum, double maximum) {
        if (maximum <= minimum) {
            maximum = minimum + 1.0;
        }
        double power = Math.pow(10, Math.floor(Math.log10(
                (maximum - minimum) / Math.max(1, maxMarks - 1))));
        for (int i = 0; ; i++) {
            double step = STEPS[i % 3] * power * Math.pow(10, i / 3);
            long first = (long) Math.floor(minimum / step);
            long last = (long) Math.ceil(maximum / step);
            if (last - first + 1 <= maxMarks || last - first <= 1) {
                double[] marks = new double[(int) (last - first + 1)];
                for (int m = 0; m < marks.length; m++) {
                    // rounded to the step's decimals against float noise
                    marks[m] = Math.round((first + m) * step / power * 1e6)
                            / 1e6 * power;
                }
                return marks;
            }
        }
    }
}
