package li.netcat.chart.util;

import li.netcat.chart.Layout;
import li.netcat.chart.util.elem.ElementIterator;

/**
 * A {@link Layout} whose elements can be read one by one.
 */
public interface IteratableLayout extends Layout {
    public ElementIterator getElements();
}
