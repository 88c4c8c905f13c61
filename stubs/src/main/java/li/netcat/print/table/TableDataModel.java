/* Stand-in for the outside print library, written from its callers. */
package li.netcat.print.table;

/**
 * The data of a {@link TablePrint}; the types pick the cell drawers.
 */
public interface TableDataModel {
    int getRowCount();

    int getColumnCount();

    Object getValueAt(int row, int column);

    Object getValueTypeAt(int row, int column);

    boolean hasHeader();

    Object getHeaderAt(int column);

    Object getHeaderTypeAt(int column);

    boolean hasFooter();

    Object getFooterAt(int column);

    Object getFooterTypeAt(int column);
}
