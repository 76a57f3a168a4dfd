package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

/** Binding of dialog_invoice, the invoice sheet (InvoiceBottomSheet). */
public final class InvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeader header;

  @NonNull
  public final TextInputEditText descriptionText;

  @NonNull
  public final SwitchMaterial cardSwitch;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextInputEditText cardNumberText;

  @NonNull
  public final TextInputLayout cardOwnerLayout;

  @NonNull
  public final TextInputEditText cardOwnerText;

  @NonNull
  public final TextInputLayout ibanLayout;

  @NonNull
  public final TextInputEditText ibanText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialButton sendButton;

  public InvoiceBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetHeader header, @NonNull TextInputEditText descriptionText, @NonNull SwitchMaterial cardSwitch, @NonNull TextInputLayout cardNumberLayout, @NonNull TextInputEditText cardNumberText, @NonNull TextInputLayout cardOwnerLayout, @NonNull TextInputEditText cardOwnerText, @NonNull TextInputLayout ibanLayout, @NonNull TextInputEditText ibanText, @NonNull TextView errorText, @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.header = header;
    this.descriptionText = descriptionText;
    this.cardSwitch = cardSwitch;
    this.cardNumberLayout = cardNumberLayout;
    this.cardNumberText = cardNumberText;
    this.cardOwnerLayout = cardOwnerLayout;
    this.cardOwnerText = cardOwnerText;
    this.ibanLayout = ibanLayout;
    this.ibanText = ibanText;
    this.errorText = errorText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      BottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextInputEditText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.card_switch;
      SwitchMaterial cardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitch == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.card_number_text;
      TextInputEditText cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.card_owner_layout;
      TextInputLayout cardOwnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardOwnerLayout == null) {
        break missingId;
      }

      id = R.id.card_owner_text;
      TextInputEditText cardOwnerText = ViewBindings.findChildViewById(rootView, id);
      if (cardOwnerText == null) {
        break missingId;
      }

      id = R.id.iban_layout;
      TextInputLayout ibanLayout = ViewBindings.findChildViewById(rootView, id);
      if (ibanLayout == null) {
        break missingId;
      }

      id = R.id.iban_text;
      TextInputEditText ibanText = ViewBindings.findChildViewById(rootView, id);
      if (ibanText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new InvoiceBinding((LinearLayout) rootView, header, descriptionText, cardSwitch, cardNumberLayout, cardNumberText, cardOwnerLayout, cardOwnerText, ibanLayout, ibanText, errorText, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
