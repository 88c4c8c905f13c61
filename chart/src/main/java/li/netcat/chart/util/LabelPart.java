package li.netcat.chart.util;

import java.awt.Graphics;

import li.netcat.chart.ChartModel;
import li.netcat.chart.Layout;

/**
 * One text, laid out with its base line starting at 0 | 0.
 */
public class LabelPart extends TextPart {
    private String text;

    /** Gives the text for {@link #key} if not <code>null</code>. */
    private ChartModel chartModel;

    private String key;

    private int angleDegrees;

    public LabelPart(String text) {
        this.text = text;
    }

    /**
     * Creates a label showing the model's text for the given key.
     */
    public LabelPart(ChartModel chartModel, String key) {
        this.chartModel = chartModel;
        this.key = key;
    }

    /**
     * Turns the text counter-clockwise; 90 reads from bottom to top.
     */
    public void setAngleDegrees(int angleDegrees) {
        this.angleDegrees = angleDegrees;
        invalidate();
    }

    public Layout getLayout(Graphics g) {
        String s = chartModel == null ? text : chartModel.getTextForKey(key);
        DefaultLayout layout = new DefaultLayout();
        layout.addText(new DeviceString(s, getTextLook().getFont(), g),
                getTextLook(), 0f, 0f, Math.toRadians(angleDegrees),
                getPerspective());
        return layout;
    }
}
