package net.galrevo.booking.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of bottom_sheet_ask_options (BottomSheetAskOptions binds it by hand). */
public final class BottomSheetAskOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvAskDescription;

  public BottomSheetAskOptionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOptions, @NonNull TextView tvAskDescription) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
    this.tvAskDescription = tvAskDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
