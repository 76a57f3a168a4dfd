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

public final class CustomListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BottomSheetHeader bottomSheetProductNameBottomSheetHeader;

  @NonNull
  public final TextInputEditText bottomSheetProductNameTextInputEditText;

  @NonNull
  public final TextInputLayout bottomSheetProductNameTextInputLayout;

  public CustomListItemBinding(@NonNull CardView rootView, @NonNull BottomSheetHeader bottomSheetProductNameBottomSheetHeader, @NonNull TextInputEditText bottomSheetProductNameTextInputEditText, @NonNull TextInputLayout bottomSheetProductNameTextInputLayout) {
    this.rootView = rootView;
    this.bottomSheetProductNameBottomSheetHeader = bottomSheetProductNameBottomSheetHeader;
    this.bottomSheetProductNameTextInputEditText = bottomSheetProductNameTextInputEditText;
    this.bottomSheetProductNameTextInputLayout = bottomSheetProductNameTextInputLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom_sheet_product_name_bottom_sheet_header;
      BottomSheetHeader bottomSheetProductNameBottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProductNameBottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_product_name_text_input_edit_text;
      TextInputEditText bottomSheetProductNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProductNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_product_name_text_input_layout;
      TextInputLayout bottomSheetProductNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProductNameTextInputLayout == null) {
        break missingId;
      }

      return new CustomListItemBinding((CardView) rootView, bottomSheetProductNameBottomSheetHeader, bottomSheetProductNameTextInputEditText, bottomSheetProductNameTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
