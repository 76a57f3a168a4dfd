package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final SwipeRefreshLayout srlNotificationRefreshLayout;

  public FragmentNotificationsBinding(@NonNull FrameLayout rootView, @NonNull EmptyPageLayout emptyPageLayout, @NonNull RecyclerView rvNotifications, @NonNull SwipeRefreshLayout srlNotificationRefreshLayout) {
    this.rootView = rootView;
    this.emptyPageLayout = emptyPageLayout;
    this.rvNotifications = rvNotifications;
    this.srlNotificationRefreshLayout = srlNotificationRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.empty_page_layout;
      EmptyPageLayout emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageLayout == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.srl_notification_refresh_layout;
      SwipeRefreshLayout srlNotificationRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlNotificationRefreshLayout == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((FrameLayout) rootView, emptyPageLayout, rvNotifications, srlNotificationRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
