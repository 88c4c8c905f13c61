/*
 * Tests that a PanelPart places a part relative to the reference named in its constraints, and not
 * relative to the bounds of all parts added before it. The box helper builds a GraphPart with a
 * single rectangle at fixed coordinates.
 */
package li.netcat.chart.util;

import static org.junit.Assert.assertEquals;

import java.awt.Graphics;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

import li.netcat.chart.Layout;
import li.netcat.chart.util.elem.ElementIterator;

public class PanelPartTest {
    static GraphPart box(final float x, final float y, final float width,
                         final float height)
    {
        return new GraphPart() {
            public Layout getLayout(Graphics g) {
                DefaultLayout layout = new DefaultLayout();
                layout.addArea(new Rectangle2D.Float(x, y, width, height),
                        new Pen(null), null, null);
                return layout;
            }
        };
    }

    @Test
    public void placedPartStartsRightOfItsReferenceAndCentredOnIt() {
        GraphPart reference = box(0f, 0f, 100f, 50f);
        PanelPart panel = new PanelPart();
        panel.addPart(reference);
        // widens the bounds of all before, which must not be the reference
        panel.addPart(box(200f, 200f, 10f, 10f));
        // East side of the 0 to 100 reference plus shiftX 10 gives the box's west edge at 110; its
        // centre height matches the reference's 25.
        panel.addPart(box(5f, 5f, 20f, 10f), PanelPartConstraints.DEFAULT
                .reference(reference).anchorEast().targetWest().shiftX(10));
        ElementIterator it = ((IteratableLayout) panel.getLayout(null))
                .getElements();
        // Two next() calls skip the reference and the widening box. The placed box's position is
        // its own bounds plus the iterator's translation.
        it.next();
        it.next();
        Rectangle2D.Float r = it.currentElement().getBounds(
                new Rectangle2D.Float());
        assertEquals(110f, r.x + it.currentTranslateX(), 0f);
        assertEquals(25f, r.getCenterY() + it.currentTranslateY(), 0f);
    }
}
