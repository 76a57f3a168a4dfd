/*
 * Holds the recycler view, filter-sort-search section, info banner and empty page of a list
 * screen.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.galrevo.booking.databinding.LayoutFilterSortSearchBinding;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;
import net.galrevo.booking.ui.view.customView.InfoBanner;

public final class ListViews {

    public final RecyclerView recyclerView;

    public final LayoutFilterSortSearchBinding section;

    public final InfoBanner banner;

    public final EmptyPageLayout emptyPage;

    /**
     * Each field is set once here, and no argument is checked for null.
     */
    public ListViews(CoordinatorLayout coordinatorLayout, EmptyPageLayout emptyPageLayout, InfoBanner infoBanner, LayoutFilterSortSearchBinding captureRuntime, RecyclerView recyclerView) {
        this.banner = infoBanner;
        this.emptyPage = emptyPageLayout;
        this.section = captureRuntime;
        this.recyclerView = recyclerView;
    }
}
