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
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

public final class DialogPurchaseReferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetHeader bshPurchaseRefer;

  @NonNull
  public final MaterialButton btnPurchase;

  @NonNull
  public final TextView tvDescription;

  public DialogPurchaseReferBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetHeader bshPurchaseRefer, @NonNull MaterialButton btnPurchase,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.bshPurchaseRefer = bshPurchaseRefer;
    this.btnPurchase = btnPurchase;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_purchase_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseReferBinding bind(@NonNull View rootView) {
    int id = R.id.bsh_purchase_refer;
    BottomSheetHeader bshPurchaseRefer = ViewBindings.findChildViewById(rootView, id);
    if (bshPurchaseRefer != null) {
      id = R.id.btn_purchase;
      MaterialButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase != null) {
        id = R.id.tv_description;
        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription != null) {
          return new DialogPurchaseReferBinding((ConstraintLayout) rootView, bshPurchaseRefer, btnPurchase,
              tvDescription);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
