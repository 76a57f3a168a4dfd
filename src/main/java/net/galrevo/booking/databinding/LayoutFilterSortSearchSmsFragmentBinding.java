package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import net.galrevo.booking.R;

public final class LayoutFilterSortSearchSmsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final TextView tvItemCountInFilters;

  @NonNull
  public final HorizontalScrollView chipScrollview;

  @NonNull
  public final ChipGroup cgActiveFilterAndSort;

  public LayoutFilterSortSearchSmsFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch, @NonNull ImageView ivClearText, @NonNull TextView tvItemCountInFilters, @NonNull HorizontalScrollView chipScrollview, @NonNull ChipGroup cgActiveFilterAndSort) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivClearText = ivClearText;
    this.tvItemCountInFilters = tvItemCountInFilters;
    this.chipScrollview = chipScrollview;
    this.cgActiveFilterAndSort = cgActiveFilterAndSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterSortSearchSmsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterSortSearchSmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_sort_search_sms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterSortSearchSmsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.tv_item_count_in_filters;
      TextView tvItemCountInFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountInFilters == null) {
        break missingId;
      }

      id = R.id.chip_scrollview;
      HorizontalScrollView chipScrollview = ViewBindings.findChildViewById(rootView, id);
      if (chipScrollview == null) {
        break missingId;
      }

      id = R.id.cg_active_filter_and_sort;
      ChipGroup cgActiveFilterAndSort = ViewBindings.findChildViewById(rootView, id);
      if (cgActiveFilterAndSort == null) {
        break missingId;
      }

      return new LayoutFilterSortSearchSmsFragmentBinding((LinearLayout) rootView, edtSearch, ivClearText, tvItemCountInFilters, chipScrollview, cgActiveFilterAndSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
