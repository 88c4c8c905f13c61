package li.netcat.chart.util.elem;

/**
 * Iterates over all {@link Element}s in an {@link ElementLayout}.
 */
public interface ElementIterator {

    /**
     * Tells if all {@link Element}s of the {@link ElementLayout} of this
     * {@link ElementIterator} are already iterated.
     *
     * @return are all <code>Element</code>s of the
     *     <code>ElementLayout</code> of this <code>ElementIterator</code>
     *     iterated.
     */
    public boolean isDone();

    /**
     * Moves the cursor to the next {@link Element} in the {@link ElementLayout} of
     * this {@link ElementIterator}.
     */
    public void next();

    /**
     * Gets the current {@link Element}.
     * 
     * @return the current <code>Element</code>.
     */
    public Element currentElement();

    /**
     * @return the current translate value in direction <code>x</code>.
     */
    public float currentTranslateX();

    /**
     * @return the current translate value in direction <code>y</code>.
     */
    public float currentTranslateY();
}
