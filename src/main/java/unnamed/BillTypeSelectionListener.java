/*
 * Reacts to a book selection in MainActivity by opening BillInvoiceActivity, with the constructor
 * overload fixing the flow: mode 0 sends an invoice type and mode 1 sends a bill type. In both
 * flows the stored color key picks which type is sent. Only the mode 1 flow looks at the selected
 * string.
 */
package unnamed;

import android.content.Intent;

import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity;
import net.galrevo.booking.ui.view.activities.MainActivity;

// Handler for bill/invoice type selection
public final class BillTypeSelectionListener implements BookSelectedListener {

    public final int mode;
    public final MainActivity activity;
    public final String colorKey;

    /**
     * Putting the key first selects the invoice flow, mode 0.
     */
    public BillTypeSelectionListener(String colorKey, MainActivity activity) {
        this.mode = 0;
        this.colorKey = colorKey;
        this.activity = activity;
    }

    /**
     * Putting the activity first selects the bill flow, mode 1.
     */
    public BillTypeSelectionListener(MainActivity activity, String colorKey) {
        this.mode = 1;
        this.activity = activity;
        this.colorKey = colorKey;
    }

    @Override
    public final void onSelected(String str) {
        BillPaymentType billType = null;
        Intent intent = null;
        if (mode == 0) {
            // Only the exact key "invoice_color_red" gives SALE, and any other key, including an
            // unknown one, gives BUY.
            InvoiceType invoiceType = colorKey.equals("invoice_color_red") ? InvoiceType.SALE : InvoiceType.BUY;
            intent = new Intent(activity, BillInvoiceActivity.class);
            // The extra holds the enum constant's name, for example "SALE", so the receiving
            // screen reads the type back by name.
            intent.putExtra("invoiceType", invoiceType.name());
            activity.startActivity(intent);
        } else {
            activity.getTAG();
            // Only an exact match on "bill_color_red" gives PAID, and every other key gives
            // RECEIVE.
            if (colorKey.equals("bill_color_red")) {
                billType = BillPaymentType.PAID;
            } else {
                billType = BillPaymentType.RECEIVE;
            }
            // The bill screen starts only for a chosen (non-blank) book key. Otherwise nothing is
            // launched.
            if (!str.isBlank()) {
                intent = new Intent(activity, BillInvoiceActivity.class);
                intent.putExtra("billType", billType.name());
                activity.startActivity(intent);
            }
        }
    }
}
