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
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusViewInventory;

public final class FragmentProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OverallStatusViewInventory statusView;

  @NonNull
  public final LayoutFilterSortSearchBinding layoutFilterSortSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  public FragmentProductsBinding(@NonNull LinearLayout rootView, @NonNull OverallStatusViewInventory statusView, @NonNull LayoutFilterSortSearchBinding layoutFilterSortSearch, @NonNull RecyclerView rv, @NonNull EmptyPageLayout emptyPageLayout) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.layoutFilterSortSearch = layoutFilterSortSearch;
    this.rv = rv;
    this.emptyPageLayout = emptyPageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.status_view;
      OverallStatusViewInventory statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.layout_filter_sort_search;
      View layoutFilterSortSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterSortSearchView == null) {
        break missingId;
      }
      LayoutFilterSortSearchBinding layoutFilterSortSearch = LayoutFilterSortSearchBinding.bind(layoutFilterSortSearchView);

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

      return new FragmentProductsBinding((LinearLayout) rootView, statusView, layoutFilterSortSearch, rv, emptyPageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
