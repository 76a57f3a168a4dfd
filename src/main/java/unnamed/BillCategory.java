/*
 * Defines a CodedMessage subtype and builds its shared DEFAULT_CATEGORY in the static initializer,
 * with code 7 and a fixed message.
 */
package unnamed;

import net.galrevo.booking.utilModule.general.BillType;

public final class BillCategory extends CodedMessage {
    public static final BillCategory DEFAULT_CATEGORY;

    static {
        BillType.BILL.getTitle();
        DEFAULT_CATEGORY = new BillCategory(7, "\u06af\u0631\u0641\u062a\u06cc\u062f");
    }

    public BillCategory(int code, String message) {
        super(code, message);
    }
}
