package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;

public final class LayoutInvoiceItemsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddItem;

  @NonNull
  public final LayoutAddNewItemBinding layoutAddNewItem;

  @NonNull
  public final LinearLayout llInvoiceItems;

  @NonNull
  public final TextView tvTotalPrice;

  public LayoutInvoiceItemsViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAddItem, @NonNull LayoutAddNewItemBinding layoutAddNewItem, @NonNull LinearLayout llInvoiceItems, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.layoutAddNewItem = layoutAddNewItem;
    this.llInvoiceItems = llInvoiceItems;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceItemsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.layout_invoice_items_view, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceItemsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_item;
      MaterialButton btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.layout_add_new_item;
      View layoutAddNewItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewItemView == null) {
        break missingId;
      }
      LayoutAddNewItemBinding layoutAddNewItem = LayoutAddNewItemBinding.bind(layoutAddNewItemView);

      id = R.id.ll_invoice_items;
      LinearLayout llInvoiceItems = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceItems == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new LayoutInvoiceItemsViewBinding((LinearLayout) rootView, btnAddItem, layoutAddNewItem, llInvoiceItems, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
