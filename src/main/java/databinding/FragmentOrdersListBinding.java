package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LayoutFilterSortSearchBinding;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;

/**
 * The view binding of fragment_orders_list (FragmentOrdersList).
 */
public final class FragmentOrdersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutFilterSortSearchBinding layoutFilterAndSort;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  public FragmentOrdersListBinding(@NonNull LinearLayout rootView, @NonNull LayoutFilterSortSearchBinding layoutFilterAndSort, @NonNull TextView tvHeader, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rv, @NonNull EmptyPageLayout emptyPageLayout) {
    this.rootView = rootView;
    this.layoutFilterAndSort = layoutFilterAndSort;
    this.tvHeader = tvHeader;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rv = rv;
    this.emptyPageLayout = emptyPageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_filter_and_sort;
      View layoutFilterAndSortView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterAndSortView == null) {
        break missingId;
      }
      LayoutFilterSortSearchBinding layoutFilterAndSort = LayoutFilterSortSearchBinding.bind(layoutFilterAndSortView);

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      return new FragmentOrdersListBinding((LinearLayout) rootView, layoutFilterAndSort, tvHeader, swipeRefreshLayout, rv, emptyPageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
