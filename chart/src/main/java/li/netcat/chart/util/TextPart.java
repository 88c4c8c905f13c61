package li.netcat.chart.util;

/**
 * Abstract base class for all {@link GraphPart}s which will paint's texts on
 * the {@link ChartGraph}.
 *
 * @see li.netcat.chart.ChartGraph
 * @see li.netcat.chart.util.GraphPart
 */
public abstract class TextPart extends AbstractPart {
    /**
     * The {@link TextLook} used for all texts.
     * Default is {@link TextLook#getDefaultNormal()}
     */
    private TextLook textLook = TextLook.getDefaultNormal();

    /**
     * Gets the {@link TextLook} used for this {@link TextPart}.
     * Default is {@link TextLook#getDefaultNormal()}.
     *
     * @return the {@link TextLook} used for this {@link TextPart}.
     */
    public TextLook getTextLook() {
        return textLook;
    }

    /**
     * Sets the text look for this <code>TextPart</code>.
     *
     * @param textLook the {@link TextLook} to set for texts painted while
     *     using this <code>TextPart</code>. Must not be <code>null</code>.
     */
    public void setTextLook(TextLook textLook) {
        // Rejected so that a null never replaces the current look.
        if (textLook == null) {
            throw new NullPointerException();
        }
        // The same instance does not invalidate.
        if (textLook == this.textLook) {
            return;
        }
        this.textLook = textLook;
        invalidate();
    }
}
