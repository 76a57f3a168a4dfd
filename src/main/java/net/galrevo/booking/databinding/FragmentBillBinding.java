package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;

public final class FragmentBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LayoutFilterSortSearchBinding layoutFilterSortSearch;

  @NonNull
  public final LinearLayout llBills;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  @NonNull
  public final LoadingBinding loadLoading;

  public FragmentBillBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull LayoutFilterSortSearchBinding layoutFilterSortSearch, @NonNull LinearLayout llBills, @NonNull RecyclerView rv, @NonNull EmptyPageLayout emptyPageLayout, @NonNull LoadingBinding loadLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutFilterSortSearch = layoutFilterSortSearch;
    this.llBills = llBills;
    this.rv = rv;
    this.emptyPageLayout = emptyPageLayout;
    this.loadLoading = loadLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_filter_sort_search;
      View layoutFilterSortSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterSortSearchView == null) {
        break missingId;
      }
      LayoutFilterSortSearchBinding layoutFilterSortSearch = LayoutFilterSortSearchBinding.bind(layoutFilterSortSearchView);

      id = R.id.ll_bills;
      LinearLayout llBills = ViewBindings.findChildViewById(rootView, id);
      if (llBills == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.empty_page_layout;
      EmptyPageLayout emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageLayout == null) {
        break missingId;
      }

      id = R.id.load_loading;
      View loadLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadLoadingView == null) {
        break missingId;
      }
      LoadingBinding loadLoading = LoadingBinding.bind(loadLoadingView);

      return new FragmentBillBinding((LinearLayout) rootView, appBarLayout, layoutFilterSortSearch, llBills, rv, emptyPageLayout, loadLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
