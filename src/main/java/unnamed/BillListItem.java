package unnamed;

/** A row of the shared bills list: a bill (SharedBillItem) or a date header (SharedBillDateItem). */
public abstract class BillListItem {
}
