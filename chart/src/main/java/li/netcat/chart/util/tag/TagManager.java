package li.netcat.chart.util.tag;

import java.awt.Graphics;

import li.netcat.chart.Layout;
import li.netcat.chart.util.TagPart;

/**
 * Places the texts of a {@link TagPart} and their lines.
 */
public interface TagManager {
    public Layout getLayout(TagPart part, Graphics g);
}
