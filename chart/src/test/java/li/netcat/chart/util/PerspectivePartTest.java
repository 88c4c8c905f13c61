/*
 * Tests the painting order and light shading of a PerspectivePart wrapped around a graph with one
 * grey square marked PERSPECTIVE and one BACKGROUND line. The expected order is the line first,
 * then an element without a logical point, then the walls, and last an element that carries the
 * logical point. Among the walls, the west one must come out lighter than grey and be painted
 * before the darker east one.
 */
package li.netcat.chart.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import org.junit.Test;

import li.netcat.chart.ChartConstants;
import li.netcat.chart.Layout;
import li.netcat.chart.util.elem.AreaElement;
import li.netcat.chart.util.elem.Element;
import li.netcat.chart.util.elem.ElementIterator;
import li.netcat.chart.util.elem.LinesElement;

public class PerspectivePartTest {
    @Test
    public void backgroundThenFarWallsThenNearWallsThenFrontShadedByLight() {
        PerspectivePart part = new PerspectivePart(new GraphPart() {
            public Layout getLayout(Graphics g) {
                DefaultLayout layout = new DefaultLayout();
                layout.addArea(new Rectangle2D.Float(0, 0, 10, 10),
                        new Pen(Color.gray), ChartConstants.PERSPECTIVE,
                        new DefaultLogicalPoint(this, null, 0, 0));
                layout.addLines(new Line2D.Float(0, 0, 10, 0),
                        Pen.getDefaultCapButt(), ChartConstants.BACKGROUND);
                return layout;
            }
        });
        // back plane up right, light from the west
        part.setVanishingPoint(8f, -8f);
        // A light at 180 degrees shines from the west: the wall at x 0 should turn lighter and the
        // wall at x 10 darker.
        part.setLight(180, 50);
        ArrayList elements = new ArrayList();
        ElementIterator it = ((IteratableLayout) part.getLayout(null))
                .getElements();
        for (; !it.isDone(); it.next()) {
            elements.add(it.currentElement());
        }
        assertTrue(elements.get(0) instanceof LinesElement);
        assertNull(((Element) elements.get(1)).getLogicalPoint());
        assertNotNull(((Element) elements.get(elements.size() - 1))
                .getLogicalPoint());
        // -1 means no wall of that kind was found, and the final assert then fails.
        int lighter = -1;
        int darker = -1;
        // Only the red part is compared, as Color.gray has equal red, green and blue; a wall equal
        // to grey sets neither index.
        for (int i = 2; i < elements.size() - 1; i++) {
            AreaElement wall = (AreaElement) elements.get(i);
            int red = ((Color) wall.getPen().getFillPaint()).getRed();
            double x = wall.getArea().getBounds2D().getMinX();
            if (red > Color.gray.getRed()) {
                lighter = i;
                assertEquals(0, x, 0);
            } else if (red < Color.gray.getRed()) {
                darker = i;
                assertEquals(10, x, 0);
            }
        }
        // the west wall faces away from the viewer: painted first
        assertTrue(lighter >= 0 && lighter < darker);
    }
}
