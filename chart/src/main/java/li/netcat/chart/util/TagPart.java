package li.netcat.chart.util;

import java.awt.Graphics;

import li.netcat.chart.Layout;
import li.netcat.chart.util.tag.BasicTagManager;
import li.netcat.chart.util.tag.Tag;
import li.netcat.chart.util.tag.TagConstraints;
import li.netcat.chart.util.tag.TagManager;

/**
 * Abstract base class for all {@link GraphPart}s which paint texts near single
 * {@link LogicalPoint}s and draw lines from the labels to their
 * correspondant points.
 */
public abstract class TagPart extends TextPart {
    /**
     * The {@link TagManager} calculates the positions for the labels.
     */
    private TagManager tagManager = new BasicTagManager();

    /**
     * The pen used to paint the lines for the labels.
     * Default is {@link Pen#getDefaultCapButt()}.
     */
    private Pen pen = Pen.getDefaultCapButt();

    /**
     * The pen-box to determine the line {@link Paint} for each data cell
     * of an LI.NET Chart. May be null.
     */
    private PenBox linePenBox = null;

    /**
     * The pen-box to determine the text {@link Paint} for each data cell
     * of an LI.NET Chart. May be null.
     */
    private PenBox textPenBox = null;

    /**
     * The length which shall be added to the auto-determined length of the
     * lines between labels and their correspondant {@link LogicalPoint}s.
     * Default value is <code>0.0f</code>.
     */
    private float additionalLineLength = 0.0f;

    /**
     * Top inset of each label.
     */
    private int top = 0;

    /**
     * Left inset of each label.
     */
    private int left = 2;

    /**
     * Bottom inset of each label.
     */
    private int bottom = 0;

    /**
     * Right inset of each label.
     */
    private int right = 2;

    /**
     * Gets the {@link Pen} used to paint the lines between the labels and
     * their correspondant main positions.
     * <br>
     * Default is {@link Pen#getDefaultCapButt()}.
     *
     * @return the {@link Pen} used to draw the lines between the labels and
     *     their correspondant main positions.
     */
    public Pen getPen() {
        return pen;
    }

    /**
     * Sets the {@link Pen} for this <code>TagPart</code>.
     *
     * @param pen the {@link Pen} for this <code>TagPart</code>.
     */
    public void setPen(Pen pen) {
        // The same instance does not invalidate. The value is stored as given, without a null
        // check.
        if (this.pen == pen) {
            return;
        }
        this.pen = pen;
        invalidate();
    }

    /**
     * Gets the {@link PenBox} to determine the line {@link Paint}
     * for each data cell of an LI.NET Chart.
     * May be null.
     */
    public PenBox getLinePenBox() {
        return linePenBox;
    }

    /**
     * Sets the {@link PenBox} to determine the line {@link Paint}
     * for each data cell of the LI.NET Chart.
     *
     * @param penBox the stroke pen-box to set. May be null.
     */
    public void setLinePenBox(PenBox penBox) {
        this.linePenBox = penBox;
    }

    /**
     * Gets the {@link PenBox} to determine the text {@link Paint}
     * for each data cell of an LI.NET Chart.
     * May be null.
     */
    public PenBox getTextPenBox() {
        return textPenBox;
    }

    /**
     * Sets the {@link PenBox} to determine the text {@link Paint}
     * for each data cell of the LI.NET Chart.
     *
     * @param penBox the text pen-box to set. May be null.
     */
    public void setTextPenBox(PenBox penBox) {
        this.textPenBox = penBox;
    }

    /**
     * Gets the length settled to be added to the length of the lines between
     * the labels and their correspondant main positions.
     * <br>
     * Default value is <code>0.0f</code>.
     *
     * @return the length settled to be added to the length of the lines
     *     between the labels and their correspondant main positions.
     */
    public float getAdditionalLineLength() {
        return additionalLineLength;
    }

    /**
     * Sets an additional length to the length of the lines between the labels
     * and their correspondant {@link LogicalPoint}s.
     *
     * @param additionalLineLength the new additional line length.
     */
    public void setAdditionalLineLength(float additionalLineLength) {
        // Invalidates even when the value is unchanged.
        this.additionalLineLength = additionalLineLength;
        invalidate();
    }

    /**
     * Gets the top inset of each label.
     * Default value is <code>0</code>.
     */
    public int getTop() {
        return top;
    }

    /**
     * Gets the left inset of each label.
     * Default value is <code>2</code>.
     */
    public int getLeft() {
        return left;
    }

    /**
     * Gets the bottom inset of each label.
     * Default value is <code>0</code>.
     */
    public int getBottom() {
        return bottom;
    }

    /**
     * Gets the right inset of each label.
     * Default value is <code>2</code>.
     */
    public int getRight() {
        return right;
    }

    /**
     * Sets all insets for the labels.
     *
     * @param top top inset for each label.
     * @param left left inset for each label.
     * @param bottom bottom inset for each label.
     * @param right right inset for each label.
     */
    public void setInsets(int top, int left, int bottom, int right) {
        // All four insets change together with a single invalidate. Tags created earlier keep
        // their old insets.
        this.top    = top;
        this.left   = left;
        this.bottom = bottom;
        this.right  = right;
        invalidate();
    }

    /**
     * Gets the {@link TagManager} calculating the layout of the labels.
     * Default is a {@link BasicTagManager}.
     */
    public TagManager getTagManager() {
        return tagManager;
    }

    /**
     * Sets the {@link TagManager} to use. Must not be <code>null</code>.
     */
    public void setTagManager(TagManager tagManager) {
        // Rejected up front because getLayout calls the manager without a check.
        if (tagManager == null) {
            throw new NullPointerException();
        }
        if (this.tagManager == tagManager) {
            return;
        }
        this.tagManager = tagManager;
        invalidate();
    }

    /**
     * Gets the {@link Layout} for all {@link DeviceString}s belonging to
     * this {@link TagPart}.
     *
     * @param g the {@link java.awt.Graphics} to use.
     */
    public Layout getLayout(Graphics g) {
        // All label placement is left to the tag manager, which receives this part as its source.
        return tagManager.getLayout(this, g);
    }

    /**
     * Creates a new {@link Tag} with the perspective of this part.
     *
     * @param tagText the {@link DeviceString} to paint
     * @param tagTargetX X position to put a line pointer to
     * @param tagTargetY Y position to put a line pointer to
     */
    protected Tag createTag(DeviceString tagText,
                            float tagTargetX, float tagTargetY)
    {
        // Chain: this overload adds the part's perspective, the next adds its text look and pen,
        // and the last adds the insets.
        return createTag(tagText, tagTargetX, tagTargetY, getPerspective());
    }
    
    /**
     * Creates a new {@link Tag} with the text look and pen of this part.
     *
     * @param tagText the {@link DeviceString} to paint
     * @param tagTargetX X position to put a line pointer to
     * @param tagTargetY Y position to put a line pointer to
     * @param perspective the {@link Perspective} for the new {@link Tag}.
     */
    protected Tag createTag(DeviceString tagText, float tagTargetX, float tagTargetY, Object perspective) {
        // Uses the pen field, not the line pen-box.
        return createTag(tagText, getTextLook(), pen, tagTargetX, tagTargetY, perspective);        
    }

    /**
     * Creates a new {@link Tag}
     * with insets of {@link #getTop} etc.
     *
     * @param tagText the {@link DeviceString} to paint
     * @param tagTextLook the {@link TextLook} for the new {@link Tag}.
     * @param pen the {@link Pen} for the line connecting the {@link Tag} with it's origin.
     * @param tagTargetX X position to put a line pointer to
     * @param tagTargetY Y position to put a line pointer to
     * @param perspective the {@link Perspective} for the new {@link Tag}.
     */
    protected Tag createTag(DeviceString tagText, TextLook tagTextLook, Pen pen,
                            float tagTargetX, float tagTargetY, Object perspective) {
        // Insets are passed as int values, so a later setInsets does not alter this tag.
        return new Tag(tagText, tagTextLook, pen, tagTargetX, tagTargetY,
                top, left, bottom, right, perspective);
    }

    /**
     * Determines the {@link TagConstraints} for the given {@link Graphics}.
     */
    public abstract TagConstraints getTagConstraints(Graphics g);

    /**
     * Determines and gets all {@link Tag} objects for this {@link TagPart}.
     *
     * @param g the {@link java.awt.Graphics} to use.
     *
     * @return all {@link Tag} objects for this {@link TagPart}.
     */
    public abstract Tag[] getTags(Graphics g);
}
