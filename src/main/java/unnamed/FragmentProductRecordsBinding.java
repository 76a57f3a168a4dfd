package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.ItemGeneralLoadingBinding;
import net.galrevo.booking.databinding.LayoutProductDetailsFiltersBinding;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusViewProduct;

public final class FragmentProductRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final OverallStatusViewProduct overallStatusView;

  @NonNull
  public final ComposeView overallStatusComposeView;

  @NonNull
  public final LayoutProductDetailsFiltersBinding layoutFilterSortSearch;

  @NonNull
  public final RecyclerView rvProductRecord;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  @NonNull
  public final MaterialButton btnProductRecordGreenEntry;

  @NonNull
  public final MaterialButton btnProductRecordRedExit;

  @NonNull
  public final ItemGeneralLoadingBinding itemLoading;

  public FragmentProductRecordsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull OverallStatusViewProduct overallStatusView, @NonNull ComposeView overallStatusComposeView, @NonNull LayoutProductDetailsFiltersBinding layoutFilterSortSearch, @NonNull RecyclerView rvProductRecord, @NonNull ProgressBar pbLoading, @NonNull EmptyPageLayout emptyPageLayout, @NonNull MaterialButton btnProductRecordGreenEntry, @NonNull MaterialButton btnProductRecordRedExit, @NonNull ItemGeneralLoadingBinding itemLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.overallStatusView = overallStatusView;
    this.overallStatusComposeView = overallStatusComposeView;
    this.layoutFilterSortSearch = layoutFilterSortSearch;
    this.rvProductRecord = rvProductRecord;
    this.pbLoading = pbLoading;
    this.emptyPageLayout = emptyPageLayout;
    this.btnProductRecordGreenEntry = btnProductRecordGreenEntry;
    this.btnProductRecordRedExit = btnProductRecordRedExit;
    this.itemLoading = itemLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.overall_status_view;
      OverallStatusViewProduct overallStatusView = ViewBindings.findChildViewById(rootView, id);
      if (overallStatusView == null) {
        break missingId;
      }

      id = R.id.overall_status_compose_view;
      ComposeView overallStatusComposeView = ViewBindings.findChildViewById(rootView, id);
      if (overallStatusComposeView == null) {
        break missingId;
      }

      id = R.id.layout_filter_sort_search;
      View layoutFilterSortSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterSortSearchView == null) {
        break missingId;
      }
      LayoutProductDetailsFiltersBinding layoutFilterSortSearch = LayoutProductDetailsFiltersBinding.bind(layoutFilterSortSearchView);

      id = R.id.rv_product_record;
      RecyclerView rvProductRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvProductRecord == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.empty_page_layout;
      EmptyPageLayout emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageLayout == null) {
        break missingId;
      }

      id = R.id.btn_product_record_green_entry;
      MaterialButton btnProductRecordGreenEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnProductRecordGreenEntry == null) {
        break missingId;
      }

      id = R.id.btn_product_record_red_exit;
      MaterialButton btnProductRecordRedExit = ViewBindings.findChildViewById(rootView, id);
      if (btnProductRecordRedExit == null) {
        break missingId;
      }

      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      ItemGeneralLoadingBinding itemLoading = ItemGeneralLoadingBinding.bind(itemLoadingView);

      return new FragmentProductRecordsBinding((LinearLayout) rootView, appBarLayout, overallStatusView, overallStatusComposeView, layoutFilterSortSearch, rvProductRecord, pbLoading, emptyPageLayout, btnProductRecordGreenEntry, btnProductRecordRedExit, itemLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
