package li.netcat.chart;

import java.util.EventObject;

/**
 * Tells that a {@link ChartModel} has changed.
 */
public class ChartModelEvent extends EventObject {
    public ChartModelEvent(ChartModel source) {
        super(source);
    }
}
