package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;

public final class FragmentSucessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btContactSupport;

  @NonNull
  public final ConstraintLayout constraintLayoutSafeDate;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgClosePage;

  @NonNull
  public final TextView inventoryStockViewTextView;

  @NonNull
  public final TextView inventoryStockViewInventoryStockViewTextView;

  @NonNull
  public final TextView inventoryStockViewInventoryStockViewTextView2;

  @NonNull
  public final TextView inventoryStockViewInventoryStockViewTextView3;

  @NonNull
  public final TextView tvSucessDialog;

  public FragmentSucessBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btContactSupport, @NonNull ConstraintLayout constraintLayoutSafeDate, @NonNull ImageView imageView, @NonNull ImageView imgClosePage, @NonNull TextView inventoryStockViewTextView, @NonNull TextView inventoryStockViewInventoryStockViewTextView, @NonNull TextView inventoryStockViewInventoryStockViewTextView2, @NonNull TextView inventoryStockViewInventoryStockViewTextView3, @NonNull TextView tvSucessDialog) {
    this.rootView = rootView;
    this.btContactSupport = btContactSupport;
    this.constraintLayoutSafeDate = constraintLayoutSafeDate;
    this.imageView = imageView;
    this.imgClosePage = imgClosePage;
    this.inventoryStockViewTextView = inventoryStockViewTextView;
    this.inventoryStockViewInventoryStockViewTextView = inventoryStockViewInventoryStockViewTextView;
    this.inventoryStockViewInventoryStockViewTextView2 = inventoryStockViewInventoryStockViewTextView2;
    this.inventoryStockViewInventoryStockViewTextView3 = inventoryStockViewInventoryStockViewTextView3;
    this.tvSucessDialog = tvSucessDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSucessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bt_contact_support;
      MaterialButton btContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btContactSupport == null) {
        break missingId;
      }

      id = R.id.constraint_layout_safe_date;
      ConstraintLayout constraintLayoutSafeDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSafeDate == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_close_page;
      ImageView imgClosePage = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePage == null) {
        break missingId;
      }

      id = R.id.inventory_stock_view_text_view;
      TextView inventoryStockViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryStockViewTextView == null) {
        break missingId;
      }

      id = R.id.inventory_stock_view_inventory_stock_view_text_view;
      TextView inventoryStockViewInventoryStockViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryStockViewInventoryStockViewTextView == null) {
        break missingId;
      }

      id = R.id.inventory_stock_view_inventory_stock_view_text_view_2;
      TextView inventoryStockViewInventoryStockViewTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (inventoryStockViewInventoryStockViewTextView2 == null) {
        break missingId;
      }

      id = R.id.inventory_stock_view_inventory_stock_view_text_view_3;
      TextView inventoryStockViewInventoryStockViewTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (inventoryStockViewInventoryStockViewTextView3 == null) {
        break missingId;
      }

      id = R.id.tv_sucess_dialog;
      TextView tvSucessDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSucessDialog == null) {
        break missingId;
      }

      return new FragmentSucessBinding((ConstraintLayout) rootView, btContactSupport, constraintLayoutSafeDate, imageView, imgClosePage, inventoryStockViewTextView, inventoryStockViewInventoryStockViewTextView, inventoryStockViewInventoryStockViewTextView2, inventoryStockViewInventoryStockViewTextView3, tvSucessDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
