package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;

public final class DialogButtonSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEnterPartnerManually;

  @NonNull
  public final MaterialButton btnSelectFromContacts;

  public DialogButtonSelectionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnEnterPartnerManually, @NonNull MaterialButton btnSelectFromContacts) {
    this.rootView = rootView;
    this.btnEnterPartnerManually = btnEnterPartnerManually;
    this.btnSelectFromContacts = btnSelectFromContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_button_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_enter_partner_manually;
      MaterialButton btnEnterPartnerManually = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterPartnerManually == null) {
        break missingId;
      }

      id = R.id.btn_select_from_contacts;
      MaterialButton btnSelectFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFromContacts == null) {
        break missingId;
      }

      return new DialogButtonSelectionBinding((LinearLayout) rootView, btnEnterPartnerManually, btnSelectFromContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
