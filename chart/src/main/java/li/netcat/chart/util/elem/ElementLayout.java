package li.netcat.chart.util.elem;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import li.netcat.chart.LogicalPoint;
import li.netcat.chart.util.IteratableLayout;
import li.netcat.chart.util.Pen;
import li.netcat.chart.util.tag.DefaultTagManager;

/**
 * A {@link Layout} of {@link Element}s.
 */
public class ElementLayout implements IteratableLayout {

    /**
     * {@link ElementEntry}s of the {@link Element}s in this {@link ElementLayout}.
     * The results of {@link #getLogicalPoint} and of all types of painting
     * methods depend on this order.
     */
    private ArrayList<ElementEntry> entries = new ArrayList<ElementEntry>();

    /**
     * The result of {@link #getBounds}.
     */
    private Rectangle2D.Float bounds;

    /**
     * Temp used in addElement only.
     */
    private static Rectangle2D.Float tempBounds = new Rectangle2D.Float();

    /**
     * Gets the bounds of this {@link ElementLayout}.
     */
    public Rectangle2D.Float getBounds2D(Rectangle2D.Float bounds) {
        // Before anything is added, the result is an empty rectangle at 0 | 0.
        if (this.bounds != null) {
            bounds.setRect(this.bounds.x, this.bounds.y,
                    this.bounds.width, this.bounds.height);
        } else {
            bounds.setRect(0f, 0f, 0f, 0f);
        }
        return bounds;
    }

    /**
     * Adds point x | y to bounds.
     * The new bounds will cover this point.
     *
     * @param x the <code>x</code> coordinate for the point to add.
     * @param y the <code>y</code> coordinate for the point to add.
     */
    public void addToBounds(float x, float y) {
        // The first point starts a zero-size rectangle. Unioning with an empty rectangle at 0 | 0
        // would stretch the bounds out to the origin.
        if (bounds == null) {
            bounds = new Rectangle2D.Float(x, y, 0f, 0f);
        } else {
            bounds.add(x, y);
        }
    }

    /**
     * Adds the given bounds rectangle to bounds.
     * The new bounds will contain this old old bounds
     * and the new rectangle.
     *
     * @param r bounds rectangle to add.
     */
    public void addToBounds(Rectangle2D.Float r) {
        // Copied rather than stored, because addElement passes the shared static tempBounds, which
        // the next addElement overwrites.
        if (bounds == null) {
            bounds = new Rectangle2D.Float(r.x, r.y, r.width, r.height);
        } else {
            bounds.add(r);
        }
    }

    /**
     * Adds an {@link Element} at position 0 | 0.
     *
     * @param element the {@link Element} to add.
     *
     * @throws NullPointerException if <code>element</code>
     *     is <code>null</code>.
     */
    public void addElement(Element element) {
        addElement(element, 0f, 0f);
    }

    /**
     * Adds an {@link Element} to this {@link Element} layout.
     * Translation will be done before painting the element.
     *
     * @param element the {@link Element} to add.
     * @param translateX translation in direction <code>x</code>.
     * @param translateY translation in direction <code>y</code>.
     *
     * @throws NullPointerException if <code>element</code>
     *     is <code>null</code>.
     */
    public void addElement(Element element,
                           float translateX, float translateY) {
        // Checked before adding, so entries never holds null.
        if (element == null) {
            throw new NullPointerException();
        }
        entries.add(new ElementEntry(element, translateX,
                translateY));
        // Element bounds are shifted by the entry's translation before merging. Example: (0, 0,
        // 10, 5) translated by (20, 30) adds (20, 30, 10, 5).
        tempBounds = element.getBounds(tempBounds);
        tempBounds.x += translateX;
        tempBounds.y += translateY;
        addToBounds(tempBounds);
    }

    /**
     * Gets the bounds of this {@link ElementLayout}.
     * Respects all {@link Element}'s bounds.
     *
     * @return the bounds of this <code>Layout</code>.
     */
    public Rectangle getBounds() {
        if (bounds != null) {
            int x = (int) Math.floor(bounds.x);
            int y = (int) Math.floor(bounds.y);
            // Floor and ceil give the smallest integer rectangle covering the float bounds.
            // Example: x 1.5 and width 2.2 give x 1, right edge ceil(3.7) = 4 and width 3.
            int width = (int) Math.ceil(bounds.x + bounds.width) - x;
            int height = (int) Math.ceil(bounds.y + bounds.height) - y;
            return new Rectangle(x, y, width, height);
        } else {
            return new Rectangle(0, 0, 0, 0);
        }
    }

    /**
     * Paints this {@link Layout} using the given {@link Graphics}.
     */
    public void paint(Graphics g) {
        // the Intel version clips to the bounds shifted by their width
        if (DefaultTagManager.isIntelVersion()) {
            // setClip replaces any clip the caller had set; it does not intersect with it.
            Rectangle r = getBounds();
            r.x += r.width;
            g.setClip(r);
        }

        // Callers must pass a Graphics2D.
        final Graphics2D g2 = (Graphics2D) g;
        float translateX = 0f;
        float translateY = 0f;
        // Entries hold absolute offsets, and only the difference to the current offset is applied.
        // Consecutive entries with equal offsets need no translate.
        for (int i = 0; i < entries.size(); i++) {
            ElementEntry entry = entries.get(i);
            // translate if needed
            if (translateX != entry.translateX ||
                    translateY != entry.translateY)
            {
                g2.translate(
                        entry.translateX - translateX,
                        entry.translateY - translateY);
                translateX = entry.translateX;
                translateY = entry.translateY;
            }
            // Element types other than these five are not painted.
            Element element = entry.element;
            if (element instanceof TextElement) {
                paintText(g2, (TextElement) element);
            } else if (element instanceof LinesElement) {
                paintLines(g2, (LinesElement) element);
            } else if (element instanceof AreaElement) {
                paintArea(g2, (AreaElement) element);
            } else if (element instanceof SymbolElement) {
                paintSymbol(g2, (SymbolElement) element);
            } else if (element instanceof LayoutElement) {
                paintLayout(g2, (LayoutElement) element);
            }
        }
        // Only the translation is undone. Paint, stroke and font stay as the last element left
        // them.
        if (translateX != 0f || translateY != 0f) {
            g2.translate(- translateX, - translateY);
        }
    }

    /**
     * Gets the {@link LogicalPoint} of this
     * {@link Layout} below the given
     * mouse coordinates.
     *
     * @param p the mouse coordinates
     *
     * @return the {@link LogicalPoint} below these
     *     mouse coordinates.
     */
    public LogicalPoint getLogicalPoint(Point p) {
        int translateX = 0;
        int translateY = 0;
        LogicalPoint logicalPoint = null;
        // Runs backwards so the last painted element, which lies on top, is tested first.
        for (int i = entries.size() - 1; i >= 0; i--) {
            ElementEntry entry = entries.get(i);
            // Point coordinates are integers, so offsets are truncated toward zero. Example: 2.7
            // becomes 2 and -2.7 becomes -2.
            int newTranslateX = - (int) entry.translateX;
            int newTranslateY = - (int) entry.translateY;
            if (translateX != newTranslateX ||
                    translateY != newTranslateY) {
                // p is moved in place into the element's coordinates and moved back after the
                // loop.
                p.translate(newTranslateX - translateX, newTranslateY
                        - translateY);
                translateX = newTranslateX;
                translateY = newTranslateY;
            }
            Element element = entry.element;
            if (element.contains(p)) {
                logicalPoint = element.getLogicalPoint();
                // A hit on an element without a logical point does not end the search, so elements
                // beneath it can still answer.
                if (logicalPoint != null) {
                    break;
                }
            }
        }
        // reverting all translates
        p.translate(- translateX, - translateY);
        return logicalPoint;
    }

    /**
     * Each call returns a fresh cursor that reads the live entries list.
     */
    public ElementIterator getElements() {
        return new ElementCursor();
    }

    /**
     * Painter helper method for {@link #paint}.
     */
    private void paintText(Graphics2D g2, TextElement textElement) {
        Paint foreground = textElement.getTextLook().getForeground();
        if (foreground == null) {
            // nothing to paint without a foreground
            return;
        }
        g2.setFont(textElement.getTextLook().getFont());
        g2.setPaint(foreground);
        // Only an angle of exactly 0 takes the unrotated path. Coordinates are rounded to whole
        // pixels.
        if (textElement.getAngle() == 0.0) {
            // unrotated text
            g2.drawString(textElement.getText().text(),
                    Math.round(textElement.getBaseX()),
                    Math.round(textElement.getBaseY()));
        } else {
            // rotated text
            final Point2D.Float p
                    = new Point2D.Float(
                            textElement.getBaseX(), textElement.getBaseY());
            // The base point is rotated by +angle and the graphics by -angle. The two cancel, so
            // the text starts at its original base point.
            AffineTransform.getRotateInstance(textElement.getAngle())
                                       .transform(p, p);
            // The rotation is applied to a copy so g2's transform stays unchanged. The copy is
            // released right after drawing.
            Graphics2D g2dRotated = (Graphics2D) g2.create();
            g2dRotated.rotate(- textElement.getAngle());
            g2dRotated.drawString(textElement.getText().text(),
                    Math.round(p.x),
                    Math.round(p.y));
            g2dRotated.dispose();
        }
    }

    /**
     * Painter helper method for {@link #paint}.
     */
    private void paintArea(Graphics2D g2, AreaElement areaElement) {
        final Pen pen = areaElement.getPen();
        Paint fillPaint = pen.getFillPaint();
        // A null fill paint draws the outline only. A null outline paint or stroke draws the fill
        // only.
        if (fillPaint != null) {
            g2.setPaint(fillPaint);
            g2.fill(areaElement.getArea());
        }
        Paint lineOutlinePaint = pen.getOutlinePaint();
        Stroke lineStroke = pen.getStroke();
        if (lineOutlinePaint != null && lineStroke != null) {
            g2.setPaint(lineOutlinePaint);
            g2.setStroke(lineStroke);
            g2.draw(areaElement.getArea());
        }
    }

    /**
     * Painter helper method for {@link #paint}.
     */
    private void paintLines(Graphics2D g2, LinesElement linesElement) {
        final Pen pen = linesElement.getPen();
        Paint lineOutlinePaint = pen.getOutlinePaint();
        Stroke lineStroke = pen.getStroke();
        if (lineOutlinePaint != null && lineStroke != null) {
            g2.setPaint(lineOutlinePaint);
            g2.setStroke(lineStroke);
            g2.draw(linesElement.getLines());
        }
    }

    /**
     * Painter helper method for {@link #paint}.
     */
    private void paintSymbol(Graphics2D g2, SymbolElement symbolElement) {
        final float locX = symbolElement.getX();
        final float locY = symbolElement.getY();
        final AffineTransform tp = g2.getTransform();
        final float scaleX = (float) tp.getScaleX();
        final float scaleY = (float) tp.getScaleY();
        final float translateX = (float) tp.getTranslateX();
        final float translateY = (float) tp.getTranslateY();
        final float appTranslateX = locX * scaleX;
        final float appTranslateY = locY * scaleY;
        final float fullTranslateXBase = translateX + appTranslateX;
        final float fullTranslateYBase = translateY + appTranslateY;
        // Moves the symbol origin in device space to the .5 position of its pixel. Example: scale
        // 1, translation 0 and locX 3.2 give a correction of 0.3 and device x 3.5, and 3.8 gives
        // -0.3. Only scale and translation are considered, and the scale must not be 0.
        final float translateXCorrection = 0.5f
                - (fullTranslateXBase
                   - (float) Math.floor(fullTranslateXBase));
        final float translateYCorrection = 0.5f
                - (fullTranslateYBase
                   - (float) Math.floor(fullTranslateYBase));
        final float correctedAppTranslateX
                = appTranslateX + translateXCorrection;
        final float correctedAppTranslateY
                = appTranslateY + translateYCorrection;
        // Dividing by the scale converts the device-space correction back into user space for
        // translate.
        final float correctedOrigTranslateX
                = correctedAppTranslateX / scaleX;
        final float correctedOrigTranslateY
                = correctedAppTranslateY / scaleY;
        g2.translate(
                correctedOrigTranslateX,
                correctedOrigTranslateY);
        g2.setPaint(symbolElement.getPaint());
        g2.fill(symbolElement.getSymbol());
        // Undoes exactly the translation applied for this symbol.
        g2.translate(- correctedOrigTranslateX, - correctedOrigTranslateY);
    }

    /**
     * Painter helper method for {@link #paint}.
     */
    private void paintLayout(Graphics2D g, LayoutElement layoutElement) {
        // The nested layout is painted under this layout's current translation.
        layoutElement.getLayout().paint(g);
    }

    /**
     * Internal class to wrap an {@link Element} with it's inherent
     * fields.
     */
    private static class ElementEntry {
        /**
         * The wrapped {@link Element} object.
         */
        public Element element;

        /**
         * The translation in direction <code>x</code> for this
         * {@link Element}.
         */
        public float translateX;

        /**
         * The translation in direction <code>y</code> for this
         * {@link Element}.
         */
        public float translateY;

        /**
         * Constructs a new {@link ElementEntry} for one {@link Element}
         * inside an {@link ElementLayout} with the given translate values.
         */
        public ElementEntry(Element element, float translateX,
                            float translateY) {
            // Offsets are relative to this layout's origin, not to the previous entry.
            this.element = element;
            this.translateX = translateX;
            this.translateY = translateY;
        }
    }

    /**
     * Internal class to iterate over all {@link Element}s in
     * {@link #entries} of an {@link ElementLayout}.
     */
    private class ElementCursor implements ElementIterator {
        /**
         * Starts at the first entry. currentElement and the translate getters throw
         * IndexOutOfBoundsException once isDone is true.
         */
        private int index = 0;

        public boolean isDone() {
            return index >= entries.size();
        }
        public void next() {
            index++;
        }
        public Element currentElement() {
            return entries.get(index).element;
        }
        public float currentTranslateX() {
            return entries.get(index).translateX;
        }
        public float currentTranslateY() {
            return entries.get(index).translateY;
        }
    }
}
