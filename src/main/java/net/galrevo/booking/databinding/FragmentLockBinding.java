package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class FragmentLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchEnablePass;

  @NonNull
  public final TextView tvChangePass;

  public FragmentLockBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchEnablePass, @NonNull TextView tvChangePass) {
    this.rootView = rootView;
    this.switchEnablePass = switchEnablePass;
    this.tvChangePass = tvChangePass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_enable_pass;
      SwitchCompat switchEnablePass = ViewBindings.findChildViewById(rootView, id);
      if (switchEnablePass == null) {
        break missingId;
      }
      id = R.id.tv_change_pass;
      TextView tvChangePass = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePass == null) {
        break missingId;
      }
      return new FragmentLockBinding((LinearLayout) rootView, switchEnablePass, tvChangePass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
