package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;

public final class LayoutInvoiceItemsOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddItem;

  @NonNull
  public final LayoutAddNewItemBinding layoutAddNewItem;

  @NonNull
  public final RecyclerView rvInvoiceItems;

  public LayoutInvoiceItemsOnboardingBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnAddItem, @NonNull LayoutAddNewItemBinding layoutAddNewItem, @NonNull RecyclerView rvInvoiceItems) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.layoutAddNewItem = layoutAddNewItem;
    this.rvInvoiceItems = rvInvoiceItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceItemsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceItemsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_invoice_items_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceItemsOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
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

      id = R.id.rv_invoice_items;
      RecyclerView rvInvoiceItems = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceItems == null) {
        break missingId;
      }

      return new LayoutInvoiceItemsOnboardingBinding((FrameLayout) rootView, btnAddItem, layoutAddNewItem, rvInvoiceItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
