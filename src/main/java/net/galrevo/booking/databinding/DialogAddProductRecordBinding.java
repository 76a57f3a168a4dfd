package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

public final class DialogAddProductRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BottomSheetHeader bottomSheetHeaderAddProductRecord;

  @NonNull
  public final ItemGeneralLoadingBinding itemLoadingBottomSheetAddProductRecord;

  @NonNull
  public final TextInputEditText tieProductRecordAmount;

  @NonNull
  public final TextInputEditText tieProductRecordUnitPriceInToman;

  @NonNull
  public final TextInputLayout tilProductRecordAmount;

  @NonNull
  public final TextInputLayout tilProductRecordUnitPrice;

  public DialogAddProductRecordBinding(@NonNull CardView rootView, @NonNull BottomSheetHeader bottomSheetHeaderAddProductRecord, @NonNull ItemGeneralLoadingBinding itemLoadingBottomSheetAddProductRecord, @NonNull TextInputEditText tieProductRecordAmount, @NonNull TextInputEditText tieProductRecordUnitPriceInToman, @NonNull TextInputLayout tilProductRecordAmount, @NonNull TextInputLayout tilProductRecordUnitPrice) {
    this.rootView = rootView;
    this.bottomSheetHeaderAddProductRecord = bottomSheetHeaderAddProductRecord;
    this.itemLoadingBottomSheetAddProductRecord = itemLoadingBottomSheetAddProductRecord;
    this.tieProductRecordAmount = tieProductRecordAmount;
    this.tieProductRecordUnitPriceInToman = tieProductRecordUnitPriceInToman;
    this.tilProductRecordAmount = tilProductRecordAmount;
    this.tilProductRecordUnitPrice = tilProductRecordUnitPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddProductRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddProductRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_product_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddProductRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetHeader_add_product_record;
      BottomSheetHeader bottomSheetHeaderAddProductRecord = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderAddProductRecord == null) {
        break missingId;
      }

      id = R.id.item_loading_bottom_sheet_add_product_record;
      View itemLoadingBottomSheetAddProductRecordView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingBottomSheetAddProductRecordView == null) {
        break missingId;
      }
      ItemGeneralLoadingBinding binding_itemLoadingBottomSheetAddProductRecord = ItemGeneralLoadingBinding.bind(itemLoadingBottomSheetAddProductRecordView);

      id = R.id.tie_product_record_amount;
      TextInputEditText tieProductRecordAmount = ViewBindings.findChildViewById(rootView, id);
      if (tieProductRecordAmount == null) {
        break missingId;
      }

      id = R.id.tie_product_record_unit_price_in_toman;
      TextInputEditText tieProductRecordUnitPriceInToman = ViewBindings.findChildViewById(rootView, id);
      if (tieProductRecordUnitPriceInToman == null) {
        break missingId;
      }

      id = R.id.til_product_record_amount;
      TextInputLayout tilProductRecordAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilProductRecordAmount == null) {
        break missingId;
      }

      id = R.id.til_product_record_unit_price;
      TextInputLayout tilProductRecordUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tilProductRecordUnitPrice == null) {
        break missingId;
      }

      return new DialogAddProductRecordBinding((CardView) rootView, bottomSheetHeaderAddProductRecord, binding_itemLoadingBottomSheetAddProductRecord, tieProductRecordAmount, tieProductRecordUnitPriceInToman, tilProductRecordAmount, tilProductRecordUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
