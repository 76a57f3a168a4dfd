/*
 * A list item click listener that forwards every click, with its adapter view, item view, position
 * and id, to one of two static handlers on InvoiceItemsView.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import net.galrevo.booking.ui.view.customView.InvoiceItemsView;

public final class InvoiceItemClickListener2 implements AdapterView.OnItemClickListener {
  public final int kind;
  public final InvoiceItemsView view;

  public InvoiceItemClickListener2(InvoiceItemsView view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
    // Kind 0 goes to the product handler; every other kind goes to the unit handler.
    switch (kind) {
      case 0:
        InvoiceItemsView.onProductItemClick(this.view, adapterView, itemView, position, id);
        break;
      default:
        InvoiceItemsView.onUnitItemClick(this.view, adapterView, itemView, position, id);
        break;
    }
  }
}
