package net.galrevo.booking.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import net.galrevo.booking.ui.view.customView.v4components.ActionItem;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;

/** Binding of fragment_shared_partner_details; FragmentSharedPartnerDetails looks its views up itself. */
public final class FragmentSharedPartnerDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ActionItem actionItem;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ListItem partnerName;

  @NonNull
  public final ListItem partnerPhone;

  public FragmentSharedPartnerDetailsBinding(@NonNull NestedScrollView rootView, @NonNull ActionItem actionItem, @NonNull LoadingBinding loading, @NonNull ListItem partnerName, @NonNull ListItem partnerPhone) {
    this.rootView = rootView;
    this.actionItem = actionItem;
    this.loading = loading;
    this.partnerName = partnerName;
    this.partnerPhone = partnerPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
