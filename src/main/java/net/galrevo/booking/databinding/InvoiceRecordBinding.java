package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

/**
 * Binding of the invoice line editor (EditInvoiceRecordBottomSheet) over invoice_record: the
 * header, the "already in the invoice" banner, the name and unit fields of a line without a
 * product, and the quantity and unit price fields.
 */
public final class InvoiceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeader header;

  @NonNull
  public final LinearLayout alreadyInListBanner;

  @NonNull
  public final TextView alreadyInListText;

  @NonNull
  public final LinearLayout customItemFields;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout unitLayout;

  @NonNull
  public final TextInputEditText unitInput;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextInputLayout unitPriceLayout;

  @NonNull
  public final TextInputEditText unitPriceInput;

  public InvoiceRecordBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetHeader header, @NonNull LinearLayout alreadyInListBanner, @NonNull TextView alreadyInListText, @NonNull LinearLayout customItemFields, @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText nameInput, @NonNull TextInputLayout unitLayout, @NonNull TextInputEditText unitInput, @NonNull TextInputLayout amountLayout, @NonNull TextInputEditText amountInput, @NonNull TextInputLayout unitPriceLayout, @NonNull TextInputEditText unitPriceInput) {
    this.rootView = rootView;
    this.header = header;
    this.alreadyInListBanner = alreadyInListBanner;
    this.alreadyInListText = alreadyInListText;
    this.customItemFields = customItemFields;
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
    this.unitLayout = unitLayout;
    this.unitInput = unitInput;
    this.amountLayout = amountLayout;
    this.amountInput = amountInput;
    this.unitPriceLayout = unitPriceLayout;
    this.unitPriceInput = unitPriceInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static InvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      BottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.already_in_list_banner;
      LinearLayout alreadyInListBanner = ViewBindings.findChildViewById(rootView, id);
      if (alreadyInListBanner == null) {
        break missingId;
      }

      id = R.id.already_in_list_text;
      TextView alreadyInListText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyInListText == null) {
        break missingId;
      }

      id = R.id.custom_item_fields;
      LinearLayout customItemFields = ViewBindings.findChildViewById(rootView, id);
      if (customItemFields == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.unit_layout;
      TextInputLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.unit_input;
      TextInputEditText unitInput = ViewBindings.findChildViewById(rootView, id);
      if (unitInput == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_input;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.unit_price_layout;
      TextInputLayout unitPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceLayout == null) {
        break missingId;
      }

      id = R.id.unit_price_input;
      TextInputEditText unitPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceInput == null) {
        break missingId;
      }

      return new InvoiceRecordBinding((LinearLayout) rootView, header, alreadyInListBanner, alreadyInListText, customItemFields, nameLayout, nameInput, unitLayout, unitInput, amountLayout, amountInput, unitPriceLayout, unitPriceInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
