package li.netcat.chart.util;

import java.awt.Graphics;
import java.util.ArrayList;

import li.netcat.chart.ChartGraph;
import li.netcat.chart.ChartModel;
import li.netcat.chart.data.StackModel;
import li.netcat.chart.util.tag.Tag;
import li.netcat.chart.util.tag.TagConstraints;

/**
 * Writes the text of each valid cell of a {@link ChartGraph} at the cell,
 * going on in the value direction.
 */
public class DirectInscribePart extends TagPart {
    private ChartGraph graph;

    /** The end of the cell the targets lie at: 0 low, 1 high. */
    private int end = 1;

    private int along;

    private int dx;

    private int dy;

    public DirectInscribePart(ChartGraph graph) {
        this.graph = graph;
    }

    /**
     * Puts the targets at the low (<code>end</code> 0) or high (1) end of
     * their cells, moved <code>along</code> pixels toward the high end, then
     * by <code>dx</code>, <code>dy</code>.
     */
    public void setTargetPosition(int end, int along, int dx, int dy) {
        this.end = end;
        this.along = along;
        this.dx = dx;
        this.dy = dy;
        invalidate();
    }

    public TagConstraints getTagConstraints(Graphics g) {
        return new TagConstraints(getValueAngle());
    }

    /**
     * Gets the value direction in degrees counter-clockwise from east: from
     * the low to the high point of the first valid cell that has both apart.
     */
    double getValueAngle() {
        StackModel stackModel = graph.getStackModel();
        for (int r = 0; r < stackModel.getRowCount(); r++) {
            for (int c = 0; c < stackModel.getColumnCount(); c++) {
                ValueLocation v = graph.getValueLocation(r, c);
                if (v != null && (v.getLowX() != v.getHighX()
                        || v.getLowY() != v.getHighY())) {
                    return Math.toDegrees(Math.atan2(v.getLowY() - v.getHighY(),
                            v.getHighX() - v.getLowX()));
                }
            }
        }
        return 0;
    }

    public Tag[] getTags(Graphics g) {
        StackModel stackModel = graph.getStackModel();
        ChartModel model = graph.getChartModel();
        double angle = Math.toRadians(getValueAngle());
        ArrayList<Tag> tags = new ArrayList<Tag>();
        for (int r = 0; r < stackModel.getRowCount(); r++) {
            for (int c = 0; c < stackModel.getColumnCount(); c++) {
                ValueLocation v = graph.getValueLocation(r, c);
                if (v == null) {
                    continue;
                }
                float ux = v.getHighX() - v.getLowX();
                float uy = v.getHighY() - v.getLowY();
                float length = (float) Math.sqrt(ux * ux + uy * uy);
                if (length == 0f) {
                    ux = (float) Math.cos(angle);
                    uy = (float) - Math.sin(angle);
                } else {
                    ux /= length;
                    uy /= length;
                }
                float x = end == 0 ? v.getLowX() : v.getHighX();
                float y = end == 0 ? v.getLowY() : v.getHighY();
                tags.add(createTag(new DeviceString(model.getTextAt(r, c),
                        getTextLook().getFont(), g),
                        x + ux * along + dx, y + uy * along + dy));
            }
        }
        return tags.toArray(new Tag[tags.size()]);
    }
}
