package li.netcat.chart.util;

/**
 * The low end and the high end point of a cell on the value axis.
 */
public class ValueLocation {
    private float lowX;

    private float lowY;

    private float highX;

    private float highY;

    public ValueLocation(float lowX, float lowY, float highX, float highY) {
        this.lowX = lowX;
        this.lowY = lowY;
        this.highX = highX;
        this.highY = highY;
    }

    public float getLowX() {
        return lowX;
    }

    public float getLowY() {
        return lowY;
    }

    public float getHighX() {
        return highX;
    }

    public float getHighY() {
        return highY;
    }
}
