// View binding of res/layout/item_overall_status_custom_view.xml; inflate adds the layout to its
// parent.
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BalanceBoxCustomView;
import net.galrevo.booking.ui.view.customView.v4components.SyncStatusBadgeCustomView;

public final class OverallStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final BalanceBoxCustomView balanceBox;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView displayStatusButton;
  @NonNull
  public final FrameLayout progressContainer;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView allButton;
  @NonNull
  public final TextView todayButton;
  @NonNull
  public final TextView thisMonthButton;
  @NonNull
  public final SyncStatusBadgeCustomView syncStatusView;
  private OverallStatusBinding(@NonNull View rootView, @NonNull BalanceBoxCustomView balanceBox, @NonNull TextView titleView, @NonNull TextView displayStatusButton, @NonNull FrameLayout progressContainer, @NonNull ProgressBar progressBar, @NonNull TextView allButton, @NonNull TextView todayButton, @NonNull TextView thisMonthButton, @NonNull SyncStatusBadgeCustomView syncStatusView) {
    this.rootView = rootView;
    this.balanceBox = balanceBox;
    this.titleView = titleView;
    this.displayStatusButton = displayStatusButton;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.allButton = allButton;
    this.todayButton = todayButton;
    this.thisMonthButton = thisMonthButton;
    this.syncStatusView = syncStatusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OverallStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_overall_status_custom_view, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static OverallStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balance_box;
      BalanceBoxCustomView balanceBox = ViewBindings.findChildViewById(rootView, id);
      if (balanceBox == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.display_status_button;
      TextView displayStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (displayStatusButton == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.all_button;
      TextView allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.today_button;
      TextView todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      id = R.id.this_month_button;
      TextView thisMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthButton == null) {
        break missingId;
      }

      id = R.id.sync_status_view;
      SyncStatusBadgeCustomView syncStatusView = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusView == null) {
        break missingId;
      }

      return new OverallStatusBinding(rootView, balanceBox, titleView, displayStatusButton, progressContainer, progressBar, allButton, todayButton, thisMonthButton, syncStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
