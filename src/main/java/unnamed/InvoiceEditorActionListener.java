/*
 * Editor-action listener for the invoice items view whose caseId selects the handler: 0 routes to
 * onProductEditorAction, and any other value routes to onPriceEditorAction. Both handlers receive
 * the stored view plus the TextView, action id and KeyEvent. Their boolean becomes the listener's
 * return value, which tells Android whether the action was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import net.galrevo.booking.ui.view.customView.InvoiceItemsView;

public final class InvoiceEditorActionListener implements TextView.OnEditorActionListener {
    public final int caseId;

    public final InvoiceItemsView itemsView;

    public InvoiceEditorActionListener(InvoiceItemsView invoiceItemsView, int i) {
        this.caseId = i;
        this.itemsView = invoiceItemsView;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.caseId;
        InvoiceItemsView thisStylish = this.itemsView;
        switch (i2) {
            case 0:
                return InvoiceItemsView.onProductEditorAction(thisStylish, textView, i, keyEvent);
            default:
                return InvoiceItemsView.onPriceEditorAction(thisStylish, textView, i, keyEvent);
        }
    }
}
