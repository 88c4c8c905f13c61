package li.netcat.chart.util.elem;

import java.awt.Point;
import java.awt.geom.Rectangle2D;

import li.netcat.chart.LogicalPoint;

/**
 * An element in an {@link ElementLayout}.
 * The classes {@link TextElement}, {@link LinesElement}, {@link AreaElement},
 * {@link SymbolElement} and {@link LayoutElement} extend {@link Element}.
 */
public abstract class Element {
    /**
     * The {@link Perspective} of this {@link Element}
     * to choose a good color from the {@link li.netcat.chart.ChartGraph}.
     */
    private Object perspective;

    /**
     * The {@link LogicalPoint} of this {@link Element}
     * for handling mouse and keyboard events.
     */
    private LogicalPoint logicalPoint;

    /**
     * Constructs an empty element with the given {@link Perspective}.
     *
     * @param perspective the {@link Perspective}.
     */
    public Element(Object perspective) {
        // Leaves the logical point null. ElementLayout.getLogicalPoint then passes over this
        // element and keeps searching below it.
        this(perspective, null);
    }

    /**
     * Constructs an empty element with the given {@link Perspective}
     * and {@link LogicalPoint}.
     *
     * @param perspective the {@link Perspective}.
     * @param logicalPoint the {@link LogicalPoint},
     *     may be <code>null</code>.
     */
    public Element(Object perspective, LogicalPoint logicalPoint) {
        // Neither value is checked, and both may be null.
        this.perspective = perspective;
        this.logicalPoint = logicalPoint;
    }

    /**
     * Gets the Perspective for this {@link Element}.
     */
    public Object getPerspective() {
        return perspective;
    }

    /**
     * Gets the {@link LogicalPoint} of this {@link Element}.
     */
    public LogicalPoint getLogicalPoint() {
        return logicalPoint;
    }

    /**
     * Gets the bounds of this {@link Element} as an
     * {@link java.awt.geom.Rectangle2D}, the complete area needed for
     * painting.
     *
     * @param r an existing {@link java.awt.geom.Rectangle2D} to store the
     *     resulting bounds in. Needed to avoid useless instantiation.
     * @return the existing <code>Rectangle2D</code> for easy programming.
     */
    public abstract Rectangle2D.Float getBounds(Rectangle2D.Float r);
    
    /**
     * Tells if a given {@link java.awt.Point} is contained in
     * this {@link Element}.
     *
     * @param p the {@link java.awt.Point} to test.
     *
     * @return if the <code>Point</code> <code>p</code> is contained
     *     inside <code>this</code>.
     */
    public abstract boolean contains(Point p);
}
