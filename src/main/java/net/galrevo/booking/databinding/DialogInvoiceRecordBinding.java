package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

public final class DialogInvoiceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeader productHeader;

  @NonNull
  public final TextInputLayout unitLayout;

  @NonNull
  public final TextInputEditText quantityInput;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final TextInputEditText priceInput;

  public DialogInvoiceRecordBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetHeader productHeader, @NonNull TextInputLayout unitLayout, @NonNull TextInputEditText quantityInput, @NonNull TextInputLayout amountLayout, @NonNull TextInputEditText priceInput) {
    this.rootView = rootView;
    this.productHeader = productHeader;
    this.unitLayout = unitLayout;
    this.quantityInput = quantityInput;
    this.amountLayout = amountLayout;
    this.priceInput = priceInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invoice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_header;
      BottomSheetHeader productHeader = ViewBindings.findChildViewById(rootView, id);
      if (productHeader == null) {
        break missingId;
      }

      id = R.id.unit_layout;
      TextInputLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.quantity_input;
      TextInputEditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.price_input;
      TextInputEditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      return new DialogInvoiceRecordBinding((LinearLayout) rootView, productHeader, unitLayout, quantityInput, amountLayout, priceInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
