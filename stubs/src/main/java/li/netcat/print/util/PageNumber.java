/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print.util;

/**
 * Number of a page (from 1) and the page count, filled in by {@link PagePrint}.
 */
public class PageNumber {
    int page;
    int count;

    PageNumber(int page) {
        this.page = page;
    }
}
