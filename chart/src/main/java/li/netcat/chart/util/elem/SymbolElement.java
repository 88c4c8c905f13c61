/*
 * Holds a shape drawn around its own origin and the point it is placed at; bounds and hit tests
 * shift between the two by that point.
 */
package li.netcat.chart.util.elem;

import java.awt.Paint;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import li.netcat.chart.LogicalPoint;

/**
 * An element representing a symbol, a {@link Shape} centred at 0 | 0,
 * filled at a point.
 */
public class SymbolElement extends Element {
    private Shape symbol;

    private Paint paint;

    private float x;

    private float y;

    public SymbolElement(Shape symbol, Paint paint, float x, float y,
                         Object perspective, LogicalPoint logicalPoint)
    {
        super(perspective, logicalPoint);
        this.symbol = symbol;
        this.paint = paint;
        this.x = x;
        this.y = y;
    }

    public Shape getSymbol() {
        return symbol;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Shifts the symbol's own bounds by x | y, writing into the given rectangle and returning it;
     * bounds -3 | -3, 6 by 6, placed at 10 | 20, give 7 | 17, 6 by 6.
     */
    public Rectangle2D.Float getBounds(Rectangle2D.Float r) {
        Rectangle2D b = symbol.getBounds2D();
        r.setRect(x + b.getX(), y + b.getY(), b.getWidth(), b.getHeight());
        return r;
    }

    /**
     * Moves the point into the symbol's coordinates instead of moving the shape, so no translated
     * copy is made.
     */
    public boolean contains(Point p) {
        return symbol.contains(p.x - x, p.y - y);
    }
}
