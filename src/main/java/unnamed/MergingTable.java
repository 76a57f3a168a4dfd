/*
 * Collects values keyed by row and column, merging repeats with a function the caller supplies.
 * Cells are kept in first-insertion order in a list beside the table used for lookup.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashBasedTable;

import java.util.ArrayList;
import java.util.function.BinaryOperator;

public final class MergingTable {
    public final ArrayList entries = new ArrayList();
    public final HashBasedTable table = HashBasedTable.create();

    public final void merge(Object rowKey, Object columnKey, Object value, BinaryOperator binaryOperator) {
        HashBasedTable hashBasedTable = this.table;
        TableCell tableCell = (TableCell) hashBasedTable.get(rowKey, columnKey);
        // The table and the list share the same TableCell objects, so updating a cell's value in
        // place changes both. For example, merging 2 and then 3 under a sum leaves one entry
        // holding 5.
        if (tableCell == null) {
            TableCell tableCell2 = new TableCell(rowKey, columnKey, value);
            this.entries.add(tableCell2);
            hashBasedTable.put(rowKey, columnKey, tableCell2);
            return;
        }
        // The first value for a cell is stored without a null check. Later values and each merge
        // result must be non-null, or Preconditions throws.
        Preconditions.checkNotNull(value, "value");
        tableCell.value = Preconditions.checkNotNull(binaryOperator.apply(tableCell.value, value), "mergeFunction.apply");
    }
}
