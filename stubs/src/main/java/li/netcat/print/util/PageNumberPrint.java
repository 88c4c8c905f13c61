/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print.util;

/**
 * Prints "n / m", page n of m pages.
 */
public class PageNumberPrint extends TextPrint {
    private final PageNumber number;

    public PageNumberPrint(PageNumber number) {
        super(null);
        this.number = number;
    }

    String text() {
        return number.page + " / " + number.count;
    }
}
