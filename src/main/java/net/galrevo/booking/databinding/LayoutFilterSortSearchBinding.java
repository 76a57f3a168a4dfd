package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.InfoCustomView;

public final class LayoutFilterSortSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvSortFilter;

  @NonNull
  public final InfoCustomView infoFilterSortLabel;

  @NonNull
  public final InfoCustomView infoSearchLabel;

  @NonNull
  public final ChipGroup cgActiveFilterAndSort;

  @NonNull
  public final TextView tvItemCountInFilters;

  public LayoutFilterSortSearchBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout searchLayout, @NonNull EditText edtSearch, @NonNull ImageView ivClearText, @NonNull ImageView imgFilter, @NonNull ImageView btnReport, @NonNull TextView tvReportTitle, @NonNull TextView tvSortFilter, @NonNull InfoCustomView infoFilterSortLabel, @NonNull InfoCustomView infoSearchLabel, @NonNull ChipGroup cgActiveFilterAndSort, @NonNull TextView tvItemCountInFilters) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.edtSearch = edtSearch;
    this.ivClearText = ivClearText;
    this.imgFilter = imgFilter;
    this.btnReport = btnReport;
    this.tvReportTitle = tvReportTitle;
    this.tvSortFilter = tvSortFilter;
    this.infoFilterSortLabel = infoFilterSortLabel;
    this.infoSearchLabel = infoSearchLabel;
    this.cgActiveFilterAndSort = cgActiveFilterAndSort;
    this.tvItemCountInFilters = tvItemCountInFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterSortSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterSortSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_sort_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterSortSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.btn_report;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_sort_filter;
      TextView tvSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSortFilter == null) {
        break missingId;
      }

      id = R.id.info_filter_sort_label;
      InfoCustomView infoFilterSortLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoFilterSortLabel == null) {
        break missingId;
      }

      id = R.id.info_search_label;
      InfoCustomView infoSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoSearchLabel == null) {
        break missingId;
      }

      id = R.id.cg_active_filter_and_sort;
      ChipGroup cgActiveFilterAndSort = ViewBindings.findChildViewById(rootView, id);
      if (cgActiveFilterAndSort == null) {
        break missingId;
      }

      id = R.id.tv_item_count_in_filters;
      TextView tvItemCountInFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountInFilters == null) {
        break missingId;
      }

      return new LayoutFilterSortSearchBinding((LinearLayout) rootView, searchLayout, edtSearch, ivClearText, imgFilter, btnReport, tvReportTitle, tvSortFilter, infoFilterSortLabel, infoSearchLabel, cgActiveFilterAndSort, tvItemCountInFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
