package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

public final class OrderStateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BottomSheetHeader header;

  @NonNull
  public final TextView infoAcceptShit;

  @NonNull
  public final LoadingBinding itemLoadingDialogOrderState;

  @NonNull
  public final RadioButton rbOrderAccepted;

  @NonNull
  public final RadioButton rbOrderPending;

  @NonNull
  public final RadioButton rbOrderRejected;

  @NonNull
  public final RadioGroup rgOrderState;

  public OrderStateBinding(@NonNull CardView rootView, @NonNull BottomSheetHeader header, @NonNull TextView infoAcceptShit, @NonNull LoadingBinding itemLoadingDialogOrderState, @NonNull RadioButton rbOrderAccepted, @NonNull RadioButton rbOrderPending, @NonNull RadioButton rbOrderRejected, @NonNull RadioGroup rgOrderState) {
    this.rootView = rootView;
    this.header = header;
    this.infoAcceptShit = infoAcceptShit;
    this.itemLoadingDialogOrderState = itemLoadingDialogOrderState;
    this.rbOrderAccepted = rbOrderAccepted;
    this.rbOrderPending = rbOrderPending;
    this.rbOrderRejected = rbOrderRejected;
    this.rgOrderState = rgOrderState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bshOrderState;
      BottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.orderDescriptionTitle;
      TextView infoAcceptShit = ViewBindings.findChildViewById(rootView, id);
      if (infoAcceptShit == null) {
        break missingId;
      }

      id = R.id.loading;
      View itemLoadingDialogOrderStateView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingDialogOrderStateView == null) {
        break missingId;
      }
      LoadingBinding itemLoadingDialogOrderState = LoadingBinding.bind(itemLoadingDialogOrderStateView);

      id = R.id.accept;
      RadioButton rbOrderAccepted = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderAccepted == null) {
        break missingId;
      }

      id = R.id.wait;
      RadioButton rbOrderPending = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderPending == null) {
        break missingId;
      }

      id = R.id.reject;
      RadioButton rbOrderRejected = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderRejected == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rgOrderState = ViewBindings.findChildViewById(rootView, id);
      if (rgOrderState == null) {
        break missingId;
      }

      return new OrderStateBinding((CardView) rootView, header, infoAcceptShit, itemLoadingDialogOrderState, rbOrderAccepted, rbOrderPending, rbOrderRejected, rgOrderState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
