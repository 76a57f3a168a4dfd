package unnamed;

/**
 * The purchase invoices filter of FilterAndSortGeneral, a coded filter like DefaultBillType (8) and
 * BillCategory (7). Its code is the chip's id; nothing tells the code, so it is one distinct from
 * the other filters'.
 */
public final class PurchaseFactorType extends CodedMessage {
    public static final PurchaseFactorType PURCHASE_FACTOR = new PurchaseFactorType(9, "\u0641\u0627\u06a9\u062a\u0648\u0631 \u062e\u0631\u06cc\u062f");

    public PurchaseFactorType(int code, String message) {
        super(code, message);
    }
}
