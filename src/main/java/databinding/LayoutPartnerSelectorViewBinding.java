// View binding of res/layout/layout_partner_selector_view.xml (PartnerSelectorView); inflate adds the layout to its
// parent.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class LayoutPartnerSelectorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView partnerInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView fetchContactButton;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView errorText;

  private LayoutPartnerSelectorViewBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView partnerInput, @NonNull ImageView clearButton, @NonNull ImageView fetchContactButton, @NonNull LinearLayout phoneLayout, @NonNull EditText phoneInput, @NonNull TextView balanceText, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.partnerInput = partnerInput;
    this.clearButton = clearButton;
    this.fetchContactButton = fetchContactButton;
    this.phoneLayout = phoneLayout;
    this.phoneInput = phoneInput;
    this.balanceText = balanceText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartnerSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.layout_partner_selector_view, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LayoutPartnerSelectorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partner_input;
      AutoCompleteTextView partnerInput = ViewBindings.findChildViewById(rootView, id);
      if (partnerInput == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.fetch_contact_button;
      ImageView fetchContactButton = ViewBindings.findChildViewById(rootView, id);
      if (fetchContactButton == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new LayoutPartnerSelectorViewBinding((LinearLayout) rootView, partnerInput, clearButton, fetchContactButton, phoneLayout, phoneInput, balanceText, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
