package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hivatec.ir.hivatectools.views.HivaButton;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetHeader bshDialogInvite;

  @NonNull
  public final HivaButton btnInvite;

  @NonNull
  public final TextView tvDescription;

  public DialogInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetHeader bshDialogInvite, @NonNull HivaButton btnInvite,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.bshDialogInvite = bshDialogInvite;
    this.btnInvite = btnInvite;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    int id = R.id.bsh_dialog_invite;
    BottomSheetHeader bshDialogInvite = ViewBindings.findChildViewById(rootView, id);
    if (bshDialogInvite != null) {
      id = R.id.btn_invite;
      HivaButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite != null) {
        id = R.id.tv_description;
        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription != null) {
          return new DialogInviteBinding((ConstraintLayout) rootView, bshDialogInvite, btnInvite,
              tvDescription);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
