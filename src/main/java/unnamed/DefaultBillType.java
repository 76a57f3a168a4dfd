/*
 * Defines one shared DefaultBillType constant with code 8 and a fixed title, created when the
 * class is first loaded.
 */
package unnamed;

import net.galrevo.booking.utilModule.general.BillType;

public final class DefaultBillType extends CodedMessage {

    public static final DefaultBillType DEFAULT;

    public DefaultBillType(int i, String s) {
        super(i, s);
    }

    static {
        BillType.BILL.getTitle();
        DefaultBillType defaultBill = new DefaultBillType(8, "\u062f\u0627\u062f\u06cc\u062f");
        DEFAULT = defaultBill;
    }
}
