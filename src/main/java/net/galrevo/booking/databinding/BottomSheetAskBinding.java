package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;

public final class BottomSheetAskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final CheckBox cbDontShow;

  @NonNull
  public final TextView tvAskDescription;

  @NonNull
  public final TextView tvAskTitle;

  public BottomSheetAskBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDismiss, @NonNull MaterialButton btnOk, @NonNull CheckBox cbDontShow, @NonNull TextView tvAskDescription, @NonNull TextView tvAskTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnOk = btnOk;
    this.cbDontShow = cbDontShow;
    this.tvAskDescription = tvAskDescription;
    this.tvAskTitle = tvAskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_dont_show;
      CheckBox cbDontShow = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShow == null) {
        break missingId;
      }

      id = R.id.tv_ask_description;
      TextView tvAskDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAskDescription == null) {
        break missingId;
      }

      id = R.id.tv_ask_title;
      TextView tvAskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAskTitle == null) {
        break missingId;
      }

      return new BottomSheetAskBinding((LinearLayout) rootView, btnDismiss, btnOk, cbDontShow, tvAskDescription, tvAskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
