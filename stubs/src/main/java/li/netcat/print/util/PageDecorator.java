/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print.util;

import li.netcat.print.Print;

/**
 * Gives the header and footer of each page of a {@link PagePrint}.
 */
public interface PageDecorator {
    Print createHeader(PageNumber pageNumber);

    /** Space between header and body. */
    int getHeaderGap(PageNumber pageNumber);

    Print createFooter(PageNumber pageNumber);

    /** Space between body and footer. */
    int getFooterGap(PageNumber pageNumber);
}
