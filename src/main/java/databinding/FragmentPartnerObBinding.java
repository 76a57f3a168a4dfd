package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.galrevo.booking.R;

public final class FragmentPartnerObBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardImportContact;

  @NonNull
  public final ExtendedFloatingActionButton fabBack;

  @NonNull
  public final ExtendedFloatingActionButton fabNext;

  @NonNull
  public final TextInputEditText tieCustomerName;

  @NonNull
  public final TextInputEditText tiePhoneNumberCustomer;

  @NonNull
  public final TextInputLayout tilCustomerName;

  @NonNull
  public final TextInputLayout tilPhoneNumberCustomer;

  @NonNull
  public final TextView tvHeader;

  public FragmentPartnerObBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardImportContact, @NonNull ExtendedFloatingActionButton fabBack, @NonNull ExtendedFloatingActionButton fabNext, @NonNull TextInputEditText tieCustomerName, @NonNull TextInputEditText tiePhoneNumberCustomer, @NonNull TextInputLayout tilCustomerName, @NonNull TextInputLayout tilPhoneNumberCustomer, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.cardImportContact = cardImportContact;
    this.fabBack = fabBack;
    this.fabNext = fabNext;
    this.tieCustomerName = tieCustomerName;
    this.tiePhoneNumberCustomer = tiePhoneNumberCustomer;
    this.tilCustomerName = tilCustomerName;
    this.tilPhoneNumberCustomer = tilPhoneNumberCustomer;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerObBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partner_ob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerObBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.card_import_contact;
      MaterialCardView cardImportContact = ViewBindings.findChildViewById(rootView, id);
      if (cardImportContact == null) {
        break missingId;
      }

      id = R.id.fab_back;
      ExtendedFloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.fab_next;
      ExtendedFloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.tie_customer_name;
      TextInputEditText tieCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tieCustomerName == null) {
        break missingId;
      }

      id = R.id.tie_phone_number_customer;
      TextInputEditText tiePhoneNumberCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tiePhoneNumberCustomer == null) {
        break missingId;
      }

      id = R.id.til_customer_name;
      TextInputLayout tilCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerName == null) {
        break missingId;
      }

      id = R.id.til_phone_number_customer;
      TextInputLayout tilPhoneNumberCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumberCustomer == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new FragmentPartnerObBinding((FrameLayout) rootView, cardImportContact, fabBack, fabNext, tieCustomerName, tiePhoneNumberCustomer, tilCustomerName, tilPhoneNumberCustomer, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
