package unnamed;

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

public final class DialogCardNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeader header;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextInputEditText cardNumberField;

  @NonNull
  public final TextInputLayout cardOwnerLayout;

  @NonNull
  public final TextInputEditText cardOwnerField;

  public DialogCardNumberBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetHeader header, @NonNull TextInputLayout cardNumberLayout, @NonNull TextInputEditText cardNumberField, @NonNull TextInputLayout cardOwnerLayout, @NonNull TextInputEditText cardOwnerField) {
    this.rootView = rootView;
    this.header = header;
    this.cardNumberLayout = cardNumberLayout;
    this.cardNumberField = cardNumberField;
    this.cardOwnerLayout = cardOwnerLayout;
    this.cardOwnerField = cardOwnerField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_card_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.header;
      BottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.card_number_field;
      TextInputEditText cardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberField == null) {
        break missingId;
      }

      id = R.id.card_owner_layout;
      TextInputLayout cardOwnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardOwnerLayout == null) {
        break missingId;
      }

      id = R.id.card_owner_field;
      TextInputEditText cardOwnerField = ViewBindings.findChildViewById(rootView, id);
      if (cardOwnerField == null) {
        break missingId;
      }

      return new DialogCardNumberBinding((LinearLayout) rootView, header, cardNumberLayout, cardNumberField, cardOwnerLayout, cardOwnerField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
