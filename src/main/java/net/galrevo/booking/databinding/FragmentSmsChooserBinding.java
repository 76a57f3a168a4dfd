package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hivatec.ir.hivatectools.views.HivaButton;
import net.galrevo.booking.R;

public final class FragmentSmsChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HivaButton btnSaveAndDontSendSms;

  @NonNull
  public final HivaButton btnSaveAndSendSms;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView textTitle;

  public FragmentSmsChooserBinding(@NonNull LinearLayoutCompat rootView, @NonNull HivaButton btnSaveAndDontSendSms, @NonNull HivaButton btnSaveAndSendSms, @NonNull CheckBox checkbox, @NonNull TextView txtMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnSaveAndDontSendSms = btnSaveAndDontSendSms;
    this.btnSaveAndSendSms = btnSaveAndSendSms;
    this.checkbox = checkbox;
    this.txtMessage = txtMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sms_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsChooserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnSaveAndDontSendSms;
      HivaButton btnSaveAndDontSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndDontSendSms == null) {
        break missingId;
      }

      id = R.id.btnSaveAndSendSms;
      HivaButton btnSaveAndSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndSendSms == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentSmsChooserBinding((LinearLayoutCompat) rootView, btnSaveAndDontSendSms, btnSaveAndSendSms, checkbox, txtMessage, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
