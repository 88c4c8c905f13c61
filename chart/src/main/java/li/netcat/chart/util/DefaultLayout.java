/*
 * Wraps each drawing request in a matching element object and hands it to the inherited
 * addElement, so all adders fill the one element list of ElementLayout in call order. Areas and
 * symbols also carry the logical point of what they show; lines and texts carry none. addLayout
 * copies another layout's elements into this one with an extra offset, which lets a composite put
 * laid-out children into one coordinate space.
 */
package li.netcat.chart.util;

import java.awt.Paint;
import java.awt.Shape;

import li.netcat.chart.Layout;
import li.netcat.chart.LogicalPoint;
import li.netcat.chart.util.elem.AreaElement;
import li.netcat.chart.util.elem.ElementIterator;
import li.netcat.chart.util.elem.ElementLayout;
import li.netcat.chart.util.elem.LinesElement;
import li.netcat.chart.util.elem.SymbolElement;
import li.netcat.chart.util.elem.TextElement;

/**
 * An {@link ElementLayout} with adders for the parts.
 */
public class DefaultLayout extends ElementLayout {
    public void addArea(Shape area, Pen pen, Object perspective,
                        LogicalPoint logicalPoint)
    {
        addElement(new AreaElement(area, pen, perspective, logicalPoint));
    }

    public void addLines(Shape lines, Pen pen, Object perspective) {
        addElement(new LinesElement(lines, pen, perspective));
    }

    /**
     * Adds a text with its base line starting at <code>baseX</code> |
     * <code>baseY</code>, turned counter-clockwise by <code>angle</code>
     * radians.
     */
    public void addText(DeviceString text, TextLook textLook, float baseX,
                        float baseY, double angle, Object perspective)
    {
        addElement(new TextElement(text, textLook, baseX, baseY, angle,
                perspective));
    }

    public void addSymbol(Shape symbol, Paint paint, float x, float y,
                          Object perspective, LogicalPoint logicalPoint)
    {
        addElement(new SymbolElement(symbol, paint, x, y, perspective,
                logicalPoint));
    }

    /**
     * Adds all elements of an {@link IteratableLayout} moved by
     * <code>dx</code> | <code>dy</code>; <code>null</code> adds nothing.
     */
    public void addLayout(Layout layout, float dx, float dy) {
        if (layout == null) {
            return;
        }
        // The cast throws a ClassCastException for a layout that is not an IteratableLayout.
        ElementIterator it = ((IteratableLayout) layout).getElements();
        for (; !it.isDone(); it.next()) {
            // Each element keeps its own translation and the offset adds to it, so an element at
            // 10 | 5 added with dx 3, dy 0 lands at 13 | 5.
            addElement(it.currentElement(), it.currentTranslateX() + dx,
                    it.currentTranslateY() + dy);
        }
    }
}
