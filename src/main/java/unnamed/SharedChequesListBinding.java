package unnamed;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import net.galrevo.booking.databinding.LayoutFilterSortSearchBinding;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusViewSharedCheque;

/**
 * Views of fragment_shared_cheques_list, as FragmentSharedChequesList looks them up.
 */
public final class SharedChequesListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  @NonNull
  public final LayoutFilterSortSearchBinding filterAndSort;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final OverallStatusViewSharedCheque status;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public SharedChequesListBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull EmptyPageLayout emptyPageLayout, @NonNull LayoutFilterSortSearchBinding filterAndSort, @NonNull RecyclerView rv, @NonNull OverallStatusViewSharedCheque status, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.emptyPageLayout = emptyPageLayout;
    this.filterAndSort = filterAndSort;
    this.rv = rv;
    this.status = status;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }
}
