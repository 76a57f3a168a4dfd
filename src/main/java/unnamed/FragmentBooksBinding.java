package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LayoutFilterSortSearchBooksFragmentBinding;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;
import net.galrevo.booking.ui.view.customView.InfoBanner;
import net.galrevo.booking.ui.view.customView.SharedPartnerWidget;
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView;

public final class FragmentBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarBooksFragment;

  @NonNull
  public final OverallStatusCustomView viewOverallStatusInBooksFragment;

  @NonNull
  public final ComposeView overallStatusComposeView;

  @NonNull
  public final SharedPartnerWidget sharedPartnerWidget;

  @NonNull
  public final InfoBanner infoBannerUpdateAvailable;

  @NonNull
  public final InfoBanner infoBannerServerNotAvailable;

  @NonNull
  public final LayoutFilterSortSearchBooksFragmentBinding layoutFilterSortSearch;

  @NonNull
  public final LinearLayout llRecyclerviewBooksFragment;

  @NonNull
  public final RecyclerView rvPartnersRecyclerView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  @NonNull
  public final ProgressBar newprogressBar;

  @NonNull
  public final ImageView btnSync;

  @NonNull
  public final ImageView btnSupport;

  @NonNull
  public final TextView tvSupportUnreadBadge;

  @NonNull
  public final ExtendedFloatingActionButton fabNewCustomer;

  @NonNull
  public final TextView tvCartCount;

  public FragmentBooksBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarBooksFragment, @NonNull OverallStatusCustomView viewOverallStatusInBooksFragment, @NonNull ComposeView overallStatusComposeView, @NonNull SharedPartnerWidget sharedPartnerWidget, @NonNull InfoBanner infoBannerUpdateAvailable, @NonNull InfoBanner infoBannerServerNotAvailable, @NonNull LayoutFilterSortSearchBooksFragmentBinding layoutFilterSortSearch, @NonNull LinearLayout llRecyclerviewBooksFragment, @NonNull RecyclerView rvPartnersRecyclerView, @NonNull ComposeView composeView, @NonNull EmptyPageLayout emptyPageLayout, @NonNull ProgressBar newprogressBar, @NonNull ImageView btnSync, @NonNull ImageView btnSupport, @NonNull TextView tvSupportUnreadBadge, @NonNull ExtendedFloatingActionButton fabNewCustomer, @NonNull TextView tvCartCount) {
    this.rootView = rootView;
    this.appbarBooksFragment = appbarBooksFragment;
    this.viewOverallStatusInBooksFragment = viewOverallStatusInBooksFragment;
    this.overallStatusComposeView = overallStatusComposeView;
    this.sharedPartnerWidget = sharedPartnerWidget;
    this.infoBannerUpdateAvailable = infoBannerUpdateAvailable;
    this.infoBannerServerNotAvailable = infoBannerServerNotAvailable;
    this.layoutFilterSortSearch = layoutFilterSortSearch;
    this.llRecyclerviewBooksFragment = llRecyclerviewBooksFragment;
    this.rvPartnersRecyclerView = rvPartnersRecyclerView;
    this.composeView = composeView;
    this.emptyPageLayout = emptyPageLayout;
    this.newprogressBar = newprogressBar;
    this.btnSync = btnSync;
    this.btnSupport = btnSupport;
    this.tvSupportUnreadBadge = tvSupportUnreadBadge;
    this.fabNewCustomer = fabNewCustomer;
    this.tvCartCount = tvCartCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.appbar_books_fragment;
      AppBarLayout appbarBooksFragment = ViewBindings.findChildViewById(rootView, id);
      if (appbarBooksFragment == null) {
        break missingId;
      }

      id = R.id.view_overall_status_in_books_fragment;
      OverallStatusCustomView viewOverallStatusInBooksFragment = ViewBindings.findChildViewById(rootView, id);
      if (viewOverallStatusInBooksFragment == null) {
        break missingId;
      }

      id = R.id.overall_status_compose_view;
      ComposeView overallStatusComposeView = ViewBindings.findChildViewById(rootView, id);
      if (overallStatusComposeView == null) {
        break missingId;
      }

      id = R.id.shared_partner_widget;
      SharedPartnerWidget sharedPartnerWidget = ViewBindings.findChildViewById(rootView, id);
      if (sharedPartnerWidget == null) {
        break missingId;
      }

      id = R.id.info_banner_update_available;
      InfoBanner infoBannerUpdateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerUpdateAvailable == null) {
        break missingId;
      }

      id = R.id.info_banner_server_not_available;
      InfoBanner infoBannerServerNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerServerNotAvailable == null) {
        break missingId;
      }

      id = R.id.layout_filter_sort_search;
      View layoutFilterSortSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterSortSearchView == null) {
        break missingId;
      }
      LayoutFilterSortSearchBooksFragmentBinding layoutFilterSortSearch = LayoutFilterSortSearchBooksFragmentBinding.bind(layoutFilterSortSearchView);

      id = R.id.ll_recyclerview_books_fragment;
      LinearLayout llRecyclerviewBooksFragment = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerviewBooksFragment == null) {
        break missingId;
      }

      id = R.id.rv_partners_recycler_view;
      RecyclerView rvPartnersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvPartnersRecyclerView == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.empty_page_layout;
      EmptyPageLayout emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageLayout == null) {
        break missingId;
      }

      id = R.id.newprogress_bar;
      ProgressBar newprogressBar = ViewBindings.findChildViewById(rootView, id);
      if (newprogressBar == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      ImageView btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.btn_support;
      ImageView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.tv_support_unread_badge;
      TextView tvSupportUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportUnreadBadge == null) {
        break missingId;
      }

      id = R.id.fab_new_customer;
      ExtendedFloatingActionButton fabNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fabNewCustomer == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      return new FragmentBooksBinding((LinearLayout) rootView, appbarBooksFragment, viewOverallStatusInBooksFragment, overallStatusComposeView, sharedPartnerWidget, infoBannerUpdateAvailable, infoBannerServerNotAvailable, layoutFilterSortSearch, llRecyclerviewBooksFragment, rvPartnersRecyclerView, composeView, emptyPageLayout, newprogressBar, btnSync, btnSupport, tvSupportUnreadBadge, fabNewCustomer, tvCartCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
