package unnamed;

/** A row of the shared bills list: a bill (BillItem3) or a date header (DateItem2). */
public abstract class BillListItem {
}
