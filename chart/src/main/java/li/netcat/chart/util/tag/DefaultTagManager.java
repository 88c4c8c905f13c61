package li.netcat.chart.util.tag;

import java.awt.Graphics;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import li.netcat.chart.Layout;
import li.netcat.chart.util.DefaultLayout;
import li.netcat.chart.util.TagPart;

/**
 * A {@link BasicTagManager} that shows at most a number of tags (every k-th),
 * turns the texts by 90 degrees where they would overlap and leaves out a
 * text that still overlaps one already placed.
 */
public class DefaultTagManager extends BasicTagManager {
    private static final int GAP = 2;

    private int maxTags;

    /** The gap of turned texts. */
    private int turnTextLineGap = GAP;

    public DefaultTagManager(int lineLength, int maxTags) {
        super(lineLength, GAP, 0);
        this.maxTags = maxTags;
    }

    public void setTurnTextLineGap(int turnTextLineGap) {
        this.turnTextLineGap = turnTextLineGap;
    }

    /**
     * Tells if this is the Intel version, which clips layouts shifted; no
     * build here is.
     */
    public static boolean isIntelVersion() {
        return false;
    }

    public Layout getLayout(TagPart part, Graphics g) {
        Tag[] tags = part.getTags(g);
        TagConstraints constraints = part.getTagConstraints(g);
        int step = Math.max(1, (tags.length + maxTags - 1) / maxTags);
        // texts are turned only where that leaves out fewer of them
        int flat = place(null, part, constraints, tags, step, GAP, 0);
        boolean turn = flat < (tags.length + step - 1) / step && place(null,
                part, constraints, tags, step, turnTextLineGap, 90) > flat;
        DefaultLayout layout = new DefaultLayout();
        place(layout, part, constraints, tags, step,
                turn ? turnTextLineGap : GAP, turn ? 90 : 0);
        return layout;
    }

    /**
     * Places every step-th tag that overlaps none placed before; a layout of
     * <code>null</code> only counts them.
     */
    private int place(DefaultLayout layout, TagPart part,
            TagConstraints constraints, Tag[] tags, int step, int gap,
            int angleDegrees)
    {
        List<Rectangle2D> placed = new ArrayList<Rectangle2D>();
        for (int i = 0; i < tags.length; i += step) {
            addTag(layout, part, constraints, tags, i, gap, angleDegrees,
                    placed);
        }
        return placed.size();
    }
}
