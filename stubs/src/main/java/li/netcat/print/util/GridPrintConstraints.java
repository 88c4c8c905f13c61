/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print.util;

/**
 * Where a cell of a {@link GridPrint} goes; the methods return changed copies.
 */
public class GridPrintConstraints {
    /** Fills the rest of the row and ends it, left aligned. */
    public static final GridPrintConstraints DEFAULT = new GridPrintConstraints(0, false, 0);

    /** Columns taken, 0 for the rest of the row. */
    final int colSpan;
    /** Whether the cell's first column gets the cell's preferred width. */
    final boolean preferred;
    /** 0 left, 1 centre, 2 right. */
    final int hAlign;

    private GridPrintConstraints(int colSpan, boolean preferred, int hAlign) {
        this.colSpan = colSpan;
        this.preferred = preferred;
        this.hAlign = hAlign;
    }

    public GridPrintConstraints colSpan(int n) {
        return new GridPrintConstraints(n, preferred, hAlign);
    }

    public GridPrintConstraints colWidthPreferred() {
        return new GridPrintConstraints(colSpan, true, hAlign);
    }

    public GridPrintConstraints hAlignCenter() {
        return new GridPrintConstraints(colSpan, preferred, 1);
    }

    public GridPrintConstraints hAlignRight() {
        return new GridPrintConstraints(colSpan, preferred, 2);
    }
}
