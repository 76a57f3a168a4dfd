package unnamed;

/**
 * The sales invoices filter of FilterAndSortGeneral, a coded filter like DefaultBillType (8) and
 * BillCategory (7). Its code is the chip's id; nothing tells the code, so it is one distinct from
 * the other filters'.
 */
public final class SaleFactorType extends CodedMessage {
    public static final SaleFactorType SALE_FACTOR = new SaleFactorType(10, "\u0641\u0627\u06a9\u062a\u0648\u0631 \u0641\u0631\u0648\u0634");

    public SaleFactorType(int code, String message) {
        super(code, message);
    }
}
