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

public final class CustomListItemNoIconBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BottomSheetHeader bottomSheetProductSalePriceBottomSheetHeader;

  @NonNull
  public final TextInputEditText bottomSheetProductSalePriceTextInputEditText;

  @NonNull
  public final TextInputLayout bottomSheetProductSalePriceTextInputLayout;

  public CustomListItemNoIconBinding(@NonNull CardView rootView, @NonNull BottomSheetHeader bottomSheetProductSalePriceBottomSheetHeader, @NonNull TextInputEditText bottomSheetProductSalePriceTextInputEditText, @NonNull TextInputLayout bottomSheetProductSalePriceTextInputLayout) {
    this.rootView = rootView;
    this.bottomSheetProductSalePriceBottomSheetHeader = bottomSheetProductSalePriceBottomSheetHeader;
    this.bottomSheetProductSalePriceTextInputEditText = bottomSheetProductSalePriceTextInputEditText;
    this.bottomSheetProductSalePriceTextInputLayout = bottomSheetProductSalePriceTextInputLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListItemNoIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListItemNoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_list_item_no_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListItemNoIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom_sheet_product_sale_price_bottom_sheet_header;
      BottomSheetHeader bottomSheetProductSalePriceBottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProductSalePriceBottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_product_sale_price_text_input_edit_text;
      TextInputEditText bottomSheetProductSalePriceTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProductSalePriceTextInputEditText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_product_sale_price_text_input_layout;
      TextInputLayout bottomSheetProductSalePriceTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProductSalePriceTextInputLayout == null) {
        break missingId;
      }

      return new CustomListItemNoIconBinding((CardView) rootView, bottomSheetProductSalePriceBottomSheetHeader, bottomSheetProductSalePriceTextInputEditText, bottomSheetProductSalePriceTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
