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

public final class CustomReminderCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BottomSheetHeader bottomSheetProductUnitBottomSheetHeader;

  @NonNull
  public final TextInputEditText bottomSheetProductUnitTextInputEditText;

  @NonNull
  public final TextInputLayout bottomSheetProductUnitTextInputLayout;

  public CustomReminderCardBinding(@NonNull CardView rootView, @NonNull BottomSheetHeader bottomSheetProductUnitBottomSheetHeader, @NonNull TextInputEditText bottomSheetProductUnitTextInputEditText, @NonNull TextInputLayout bottomSheetProductUnitTextInputLayout) {
    this.rootView = rootView;
    this.bottomSheetProductUnitBottomSheetHeader = bottomSheetProductUnitBottomSheetHeader;
    this.bottomSheetProductUnitTextInputEditText = bottomSheetProductUnitTextInputEditText;
    this.bottomSheetProductUnitTextInputLayout = bottomSheetProductUnitTextInputLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReminderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReminderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_reminder_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReminderCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom_sheet_product_unit_bottom_sheet_header;
      BottomSheetHeader bottomSheetProductUnitBottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProductUnitBottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_product_unit_text_input_edit_text;
      TextInputEditText bottomSheetProductUnitTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProductUnitTextInputEditText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_product_unit_text_input_layout;
      TextInputLayout bottomSheetProductUnitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetProductUnitTextInputLayout == null) {
        break missingId;
      }

      return new CustomReminderCardBinding((CardView) rootView, bottomSheetProductUnitBottomSheetHeader, bottomSheetProductUnitTextInputEditText, bottomSheetProductUnitTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
