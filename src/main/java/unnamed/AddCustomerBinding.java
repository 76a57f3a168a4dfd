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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LoadingBinding;

public final class AddCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tilCustomerName;

  @NonNull
  public final TextInputEditText tieCustomerName;

  @NonNull
  public final MaterialButton addContact;

  @NonNull
  public final TextInputLayout tilPhoneNumberCustomer;

  @NonNull
  public final TextInputEditText tiePhoneNumberCustomer;

  @NonNull
  public final TextView tvWhyRegisterPhoneNumber;

  @NonNull
  public final TextView tvWhyRegisterPhoneNumberDescription;

  @NonNull
  public final TextInputLayout tilNationalCodeCustomer;

  @NonNull
  public final TextInputEditText tieNationalCodeCustomer;

  @NonNull
  public final TextInputEditText tiePostalCodeCustomer;

  @NonNull
  public final TextInputEditText tieAddressCustomer;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LoadingBinding itemLoading;

  public AddCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout tilCustomerName, @NonNull TextInputEditText tieCustomerName, @NonNull MaterialButton addContact, @NonNull TextInputLayout tilPhoneNumberCustomer, @NonNull TextInputEditText tiePhoneNumberCustomer, @NonNull TextView tvWhyRegisterPhoneNumber, @NonNull TextView tvWhyRegisterPhoneNumberDescription, @NonNull TextInputLayout tilNationalCodeCustomer, @NonNull TextInputEditText tieNationalCodeCustomer, @NonNull TextInputEditText tiePostalCodeCustomer, @NonNull TextInputEditText tieAddressCustomer, @NonNull MaterialButton button, @NonNull LoadingBinding itemLoading) {
    this.rootView = rootView;
    this.tilCustomerName = tilCustomerName;
    this.tieCustomerName = tieCustomerName;
    this.addContact = addContact;
    this.tilPhoneNumberCustomer = tilPhoneNumberCustomer;
    this.tiePhoneNumberCustomer = tiePhoneNumberCustomer;
    this.tvWhyRegisterPhoneNumber = tvWhyRegisterPhoneNumber;
    this.tvWhyRegisterPhoneNumberDescription = tvWhyRegisterPhoneNumberDescription;
    this.tilNationalCodeCustomer = tilNationalCodeCustomer;
    this.tieNationalCodeCustomer = tieNationalCodeCustomer;
    this.tiePostalCodeCustomer = tiePostalCodeCustomer;
    this.tieAddressCustomer = tieAddressCustomer;
    this.button = button;
    this.itemLoading = itemLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.til_customer_name;
      TextInputLayout tilCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerName == null) {
        break missingId;
      }

      id = R.id.tie_customer_name;
      TextInputEditText tieCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tieCustomerName == null) {
        break missingId;
      }

      id = R.id.add_contact;
      MaterialButton addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.til_phone_number_customer;
      TextInputLayout tilPhoneNumberCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumberCustomer == null) {
        break missingId;
      }

      id = R.id.tie_phone_number_customer;
      TextInputEditText tiePhoneNumberCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tiePhoneNumberCustomer == null) {
        break missingId;
      }

      id = R.id.tv_why_register_phone_number;
      TextView tvWhyRegisterPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyRegisterPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_why_register_phone_number_description;
      TextView tvWhyRegisterPhoneNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyRegisterPhoneNumberDescription == null) {
        break missingId;
      }

      id = R.id.til_national_code_customer;
      TextInputLayout tilNationalCodeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tilNationalCodeCustomer == null) {
        break missingId;
      }

      id = R.id.tie_national_code_customer;
      TextInputEditText tieNationalCodeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tieNationalCodeCustomer == null) {
        break missingId;
      }

      id = R.id.tie_postal_code_customer;
      TextInputEditText tiePostalCodeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tiePostalCodeCustomer == null) {
        break missingId;
      }

      id = R.id.tie_address_customer;
      TextInputEditText tieAddressCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tieAddressCustomer == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      LoadingBinding itemLoading = LoadingBinding.bind(itemLoadingView);

      return new AddCustomerBinding((LinearLayout) rootView, tilCustomerName, tieCustomerName, addContact, tilPhoneNumberCustomer, tiePhoneNumberCustomer, tvWhyRegisterPhoneNumber, tvWhyRegisterPhoneNumberDescription, tilNationalCodeCustomer, tieNationalCodeCustomer, tiePostalCodeCustomer, tieAddressCustomer, button, itemLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
