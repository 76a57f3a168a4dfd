package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;
import net.galrevo.booking.ui.view.customView.InfoBanner;
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView;

public final class FragmentBookArchivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final OverallStatusCustomView overallStatus;

  @NonNull
  public final InfoBanner infoLayout;

  @NonNull
  public final LayoutFilterSortSearchBooksFragmentBinding layoutFilterSortSearch;

  @NonNull
  public final TextView tvPartnersCount;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  @NonNull
  public final LoadingBinding loading;

  public FragmentBookArchivedBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull OverallStatusCustomView overallStatus, @NonNull InfoBanner infoLayout, @NonNull LayoutFilterSortSearchBooksFragmentBinding layoutFilterSortSearch, @NonNull TextView tvPartnersCount, @NonNull LinearLayout contentContainer, @NonNull RecyclerView recyclerView, @NonNull EmptyPageLayout emptyPageLayout, @NonNull LoadingBinding loading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.overallStatus = overallStatus;
    this.infoLayout = infoLayout;
    this.layoutFilterSortSearch = layoutFilterSortSearch;
    this.tvPartnersCount = tvPartnersCount;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.emptyPageLayout = emptyPageLayout;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookArchivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookArchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_archived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookArchivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.overall_status;
      OverallStatusCustomView overallStatus = ViewBindings.findChildViewById(rootView, id);
      if (overallStatus == null) {
        break missingId;
      }

      id = R.id.info_layout;
      InfoBanner infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.layout_filter_sort_search;
      View layoutFilterSortSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterSortSearchView == null) {
        break missingId;
      }
      LayoutFilterSortSearchBooksFragmentBinding layoutFilterSortSearch = LayoutFilterSortSearchBooksFragmentBinding.bind(layoutFilterSortSearchView);

      id = R.id.tv_partners_count;
      TextView tvPartnersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnersCount == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      id = R.id.loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingBinding loading = LoadingBinding.bind(loadingView);

      return new FragmentBookArchivedBinding((LinearLayout) rootView, appBar, overallStatus, infoLayout, layoutFilterSortSearch, tvPartnersCount, contentContainer, recyclerView, emptyPageLayout, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
