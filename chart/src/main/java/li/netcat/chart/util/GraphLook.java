package li.netcat.chart.util;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

/**
 * The pens and symbols a graph draws its columns with.
 */
public class GraphLook {
    private static final BasicStroke LINE_STROKE = new BasicStroke(2f,
            BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);

    private static final Shape[] SYMBOLS = {
        new Rectangle2D.Float(-3f, -3f, 6f, 6f),
        new Ellipse2D.Float(-3.5f, -3.5f, 7f, 7f),
        polygon(new float[] {0f, -4f, 4f, 0f, 0f, 4f, -4f, 0f}),
        polygon(new float[] {0f, -4f, 4f, 3f, -4f, 3f})
    };

    private static GraphLook defaultLook = new GraphLook();

    private Pen[] areaChartPens = Pen.createFillPens(60, 255);

    /** Pens of the lines; <code>null</code> derives them from the area pens. */
    private PenBox lineChartPenBox;

    public static GraphLook getDefault() {
        return defaultLook;
    }

    /**
     * Sets the look that graphs get when they are created.
     */
    public static void setDefault(GraphLook graphLook) {
        defaultLook = graphLook;
    }

    public void setAreaChartPens(Pen[] areaChartPens) {
        this.areaChartPens = areaChartPens;
    }

    /**
     * Gets the pen of a cell's area, chosen by column.
     */
    public Pen getAreaChartPen(int row, int column) {
        return areaChartPens[column % areaChartPens.length];
    }

    public void setLineChartPenBox(PenBox lineChartPenBox) {
        this.lineChartPenBox = lineChartPenBox;
    }

    /**
     * Gets the pen of a column's line.
     */
    public Pen getLineChartPen(int column) {
        if (lineChartPenBox != null) {
            return lineChartPenBox.getPenAt(column);
        }
        Pen pen = getAreaChartPen(0, column);
        return new Pen(LINE_STROKE, pen.getFillPaint(), pen.getOutlinePaint());
    }

    /**
     * Gets the symbol of a column, centred at 0 | 0.
     */
    public Shape getLineChartSymbol(int column) {
        return SYMBOLS[column % SYMBOLS.length];
    }

    private static Shape polygon(float[] points) {
        Path2D.Float path = new Path2D.Float();
        path.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        path.closePath();
        return path;
    }
}
