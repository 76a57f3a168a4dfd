package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hivatec.ir.hivatectools.views.HivaButton;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

public final class BottomSheetGuestLogOutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BottomSheetHeader guestLogOutBottomSheetBottomSheetHeader;

  @NonNull
  public final HivaButton guestLogOutBottomSheetHivaButton;

  @NonNull
  public final HivaButton guestLogOutBottomSheetGuestLogOutBottomSheetHivaButton;

  public BottomSheetGuestLogOutBinding(@NonNull CardView rootView, @NonNull BottomSheetHeader guestLogOutBottomSheetBottomSheetHeader, @NonNull HivaButton guestLogOutBottomSheetHivaButton, @NonNull HivaButton guestLogOutBottomSheetGuestLogOutBottomSheetHivaButton) {
    this.rootView = rootView;
    this.guestLogOutBottomSheetBottomSheetHeader = guestLogOutBottomSheetBottomSheetHeader;
    this.guestLogOutBottomSheetHivaButton = guestLogOutBottomSheetHivaButton;
    this.guestLogOutBottomSheetGuestLogOutBottomSheetHivaButton = guestLogOutBottomSheetGuestLogOutBottomSheetHivaButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGuestLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGuestLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_guest_log_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGuestLogOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.guest_log_out_bottom_sheet_bottom_sheet_header;
      BottomSheetHeader guestLogOutBottomSheetBottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (guestLogOutBottomSheetBottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.guest_log_out_bottom_sheet_hiva_button;
      HivaButton guestLogOutBottomSheetHivaButton = ViewBindings.findChildViewById(rootView, id);
      if (guestLogOutBottomSheetHivaButton == null) {
        break missingId;
      }

      id = R.id.guest_log_out_bottom_sheet_guest_log_out_bottom_sheet_hiva_button;
      HivaButton guestLogOutBottomSheetGuestLogOutBottomSheetHivaButton = ViewBindings.findChildViewById(rootView, id);
      if (guestLogOutBottomSheetGuestLogOutBottomSheetHivaButton == null) {
        break missingId;
      }

      return new BottomSheetGuestLogOutBinding((CardView) rootView, guestLogOutBottomSheetBottomSheetHeader, guestLogOutBottomSheetHivaButton, guestLogOutBottomSheetGuestLogOutBottomSheetHivaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
