package unnamed;

/**
 * The orders filter of FilterAndSortGeneral, a coded filter like DefaultBillType (8) and
 * BillCategory (7). Its code is the chip's id; nothing tells the code, so it is one distinct from
 * the other filters'.
 */
public final class OrderType extends CodedMessage {
    public static final OrderType ORDER = new OrderType(11, "\u0633\u0641\u0627\u0631\u0634");

    public OrderType(int code, String message) {
        super(code, message);
    }
}
