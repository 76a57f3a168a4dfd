package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.InfoBannerRounded;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;

public final class ArchivedCustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoBannerRounded infoBanner;

  @NonNull
  public final ListItem listItemName;

  @NonNull
  public final ListItem listItemMobile;

  public ArchivedCustomerDetailsBinding(@NonNull LinearLayout rootView, @NonNull InfoBannerRounded infoBanner, @NonNull ListItem listItemName, @NonNull ListItem listItemMobile) {
    this.rootView = rootView;
    this.infoBanner = infoBanner;
    this.listItemName = listItemName;
    this.listItemMobile = listItemMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchivedCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_archived_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchivedCustomerDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_banner;
      InfoBannerRounded infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.list_item_name;
      ListItem listItemName = ViewBindings.findChildViewById(rootView, id);
      if (listItemName == null) {
        break missingId;
      }

      id = R.id.list_item_mobile;
      ListItem listItemMobile = ViewBindings.findChildViewById(rootView, id);
      if (listItemMobile == null) {
        break missingId;
      }

      return new ArchivedCustomerDetailsBinding((LinearLayout) rootView, infoBanner, listItemName, listItemMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
