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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import net.galrevo.booking.R;

public final class LayoutFilterSortSearchBooksFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final ImageView btnArchives;

  @NonNull
  public final TextView tvArchives;

  @NonNull
  public final ComposeView composeSearchAllBooks;

  @NonNull
  public final ChipGroup chipGroupFilters;

  @NonNull
  public final LinearLayout llFilterSortSearch;

  public LayoutFilterSortSearchBooksFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull ImageView btnClearSearch, @NonNull ImageView btnFilter, @NonNull ImageView btnReport, @NonNull TextView tvReport, @NonNull ImageView btnArchives, @NonNull TextView tvArchives, @NonNull ComposeView composeSearchAllBooks, @NonNull ChipGroup chipGroupFilters, @NonNull LinearLayout llFilterSortSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.btnClearSearch = btnClearSearch;
    this.btnFilter = btnFilter;
    this.btnReport = btnReport;
    this.tvReport = tvReport;
    this.btnArchives = btnArchives;
    this.tvArchives = tvArchives;
    this.composeSearchAllBooks = composeSearchAllBooks;
    this.chipGroupFilters = chipGroupFilters;
    this.llFilterSortSearch = llFilterSortSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterSortSearchBooksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterSortSearchBooksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_sort_search_books_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterSortSearchBooksFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.btn_clear_search;
      ImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_report;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.btn_archives;
      ImageView btnArchives = ViewBindings.findChildViewById(rootView, id);
      if (btnArchives == null) {
        break missingId;
      }

      id = R.id.tv_archives;
      TextView tvArchives = ViewBindings.findChildViewById(rootView, id);
      if (tvArchives == null) {
        break missingId;
      }

      id = R.id.compose_search_all_books;
      ComposeView composeSearchAllBooks = ViewBindings.findChildViewById(rootView, id);
      if (composeSearchAllBooks == null) {
        break missingId;
      }

      id = R.id.chip_group_filters;
      ChipGroup chipGroupFilters = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilters == null) {
        break missingId;
      }

      return new LayoutFilterSortSearchBooksFragmentBinding((LinearLayout) rootView, etSearch, btnClearSearch, btnFilter, btnReport, tvReport, btnArchives, tvArchives, composeSearchAllBooks, chipGroupFilters, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
