package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;
import net.galrevo.booking.ui.view.customView.InfoBanner;
import net.galrevo.booking.ui.view.customView.v4components.CustomerArchivedStatusView;

public final class FragmentCustomerArchivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarCustomerFragment;

  @NonNull
  public final CustomerArchivedStatusView statusView;

  @NonNull
  public final InfoBanner infoBanner;

  @NonNull
  public final LayoutCustomerFilterSortSearchBinding layoutFilterAndSort;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  @NonNull
  public final LoadingBinding itemLoading;

  public FragmentCustomerArchivedBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarCustomerFragment, @NonNull CustomerArchivedStatusView statusView, @NonNull InfoBanner infoBanner, @NonNull LayoutCustomerFilterSortSearchBinding layoutFilterAndSort, @NonNull ProgressBar pbLoading, @NonNull RecyclerView recyclerView, @NonNull EmptyPageLayout emptyPageLayout, @NonNull LoadingBinding itemLoading) {
    this.rootView = rootView;
    this.appBarCustomerFragment = appBarCustomerFragment;
    this.statusView = statusView;
    this.infoBanner = infoBanner;
    this.layoutFilterAndSort = layoutFilterAndSort;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.emptyPageLayout = emptyPageLayout;
    this.itemLoading = itemLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerArchivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerArchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_archived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerArchivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.app_bar_customer_fragment;
      AppBarLayout appBarCustomerFragment = ViewBindings.findChildViewById(rootView, id);
      if (appBarCustomerFragment == null) {
        break missingId;
      }

      id = R.id.status_view;
      CustomerArchivedStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.info_banner;
      InfoBanner infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.layout_filter_and_sort;
      View layoutFilterAndSortView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterAndSortView == null) {
        break missingId;
      }
      LayoutCustomerFilterSortSearchBinding layoutFilterAndSort = LayoutCustomerFilterSortSearchBinding.bind(layoutFilterAndSortView);

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_page_layout;
      EmptyPageLayout emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageLayout == null) {
        break missingId;
      }

      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      LoadingBinding itemLoading = LoadingBinding.bind(itemLoadingView);

      return new FragmentCustomerArchivedBinding((LinearLayout) rootView, appBarCustomerFragment, statusView, infoBanner, layoutFilterAndSort, pbLoading, recyclerView, emptyPageLayout, itemLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
