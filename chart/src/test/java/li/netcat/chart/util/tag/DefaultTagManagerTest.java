/*
 * Tests that DefaultTagManager leaves out any text that overlaps one it has already placed. Three
 * tags share the target 0 | 0 and the fixed direction of 0 degrees, so only one text element may
 * remain in the layout.
 */
package li.netcat.chart.util.tag;

import static org.junit.Assert.assertEquals;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

import li.netcat.chart.util.DeviceString;
import li.netcat.chart.util.IteratableLayout;
import li.netcat.chart.util.TagPart;
import li.netcat.chart.util.elem.ElementIterator;
import li.netcat.chart.util.elem.TextElement;

public class DefaultTagManagerTest {
    /** Three texts at one target. */
    static class SharedTargetPart extends TagPart {
        public TagConstraints getTagConstraints(Graphics g) {
            return new TagConstraints(0);
        }

        public Tag[] getTags(Graphics g) {
            String[] texts = {"one", "two", "three"};
            Tag[] tags = new Tag[texts.length];
            for (int i = 0; i < tags.length; i++) {
                // All three tags get the same target, 0 | 0.
                tags[i] = createTag(new DeviceString(texts[i],
                        getTextLook().getFont(), g), 0f, 0f);
            }
            return tags;
        }
    }

    @Test
    public void textOverlappingAPlacedOneIsLeftOut() {
        // A 1x1 image gives the Graphics that the DeviceStrings and the layout are built with.
        Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)
                .getGraphics();
        SharedTargetPart part = new SharedTargetPart();
        // With at most 10 tags, step = max(1, (3 + 10 - 1) / 10) = 1, so every tag is tried,
        // whichever of the flat or turned layouts is chosen.
        part.setTagManager(new DefaultTagManager(4, 10));
        int texts = 0;
        for (ElementIterator it = ((IteratableLayout) part.getLayout(g))
                .getElements(); !it.isDone(); it.next()) {
            // Only TextElement instances are counted; the other elements of the layout are
            // skipped.
            if (it.currentElement() instanceof TextElement) {
                texts++;
            }
        }
        assertEquals(1, texts);
    }
}
