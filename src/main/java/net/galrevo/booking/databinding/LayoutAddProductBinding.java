package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

public final class LayoutAddProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeader header;

  @NonNull
  public final SwitchCompat switchStock;

  @NonNull
  public final ChipGroup chipGroupUnits;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final HorizontalScrollView scrollUnitChips;

  @NonNull
  public final TextInputEditText tiePurchasePrice;

  @NonNull
  public final TextInputEditText tieStockAmount;

  @NonNull
  public final TextInputEditText tieName;

  @NonNull
  public final TextInputEditText tieUnit;

  @NonNull
  public final TextInputLayout tilPurchasePrice;

  @NonNull
  public final TextInputLayout tilStockAmount;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilUnit;

  public LayoutAddProductBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetHeader header, @NonNull SwitchCompat switchStock, @NonNull ChipGroup chipGroupUnits, @NonNull LoadingBinding loading, @NonNull HorizontalScrollView scrollUnitChips, @NonNull TextInputEditText tiePurchasePrice, @NonNull TextInputEditText tieStockAmount, @NonNull TextInputEditText tieName, @NonNull TextInputEditText tieUnit, @NonNull TextInputLayout tilPurchasePrice, @NonNull TextInputLayout tilStockAmount, @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilUnit) {
    this.rootView = rootView;
    this.header = header;
    this.switchStock = switchStock;
    this.chipGroupUnits = chipGroupUnits;
    this.loading = loading;
    this.scrollUnitChips = scrollUnitChips;
    this.tiePurchasePrice = tiePurchasePrice;
    this.tieStockAmount = tieStockAmount;
    this.tieName = tieName;
    this.tieUnit = tieUnit;
    this.tilPurchasePrice = tilPurchasePrice;
    this.tilStockAmount = tilStockAmount;
    this.tilName = tilName;
    this.tilUnit = tilUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_header_add_product;
      BottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.switch_stock_add_product;
      SwitchCompat switchStock = ViewBindings.findChildViewById(rootView, id);
      if (switchStock == null) {
        break missingId;
      }

      id = R.id.chip_group_units_add_product;
      ChipGroup chipGroupUnits = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupUnits == null) {
        break missingId;
      }

      id = R.id.loading_add_product;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loadingView);

      id = R.id.scroll_unit_chips_add_product;
      HorizontalScrollView scrollUnitChips = ViewBindings.findChildViewById(rootView, id);
      if (scrollUnitChips == null) {
        break missingId;
      }

      id = R.id.tie_purchase_price_add_product;
      TextInputEditText tiePurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tiePurchasePrice == null) {
        break missingId;
      }

      id = R.id.tie_stock_amount_add_product;
      TextInputEditText tieStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (tieStockAmount == null) {
        break missingId;
      }

      id = R.id.tie_name_add_product;
      TextInputEditText tieName = ViewBindings.findChildViewById(rootView, id);
      if (tieName == null) {
        break missingId;
      }

      id = R.id.tie_unit_add_product;
      TextInputEditText tieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tieUnit == null) {
        break missingId;
      }

      id = R.id.til_purchase_price_add_product;
      TextInputLayout tilPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tilPurchasePrice == null) {
        break missingId;
      }

      id = R.id.til_stock_amount_add_product;
      TextInputLayout tilStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilStockAmount == null) {
        break missingId;
      }

      id = R.id.til_name_add_product;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_unit_add_product;
      TextInputLayout tilUnit = ViewBindings.findChildViewById(rootView, id);
      if (tilUnit == null) {
        break missingId;
      }

      return new LayoutAddProductBinding((LinearLayout) rootView, header, switchStock, chipGroupUnits, binding_loading, scrollUnitChips, tiePurchasePrice, tieStockAmount, tieName, tieUnit, tilPurchasePrice, tilStockAmount, tilName, tilUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
