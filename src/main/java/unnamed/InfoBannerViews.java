/*
 * Plain holder for an info banner and two list item views, exposed as final fields so callers
 * reach them without any further lookup.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.galrevo.booking.ui.view.customView.InfoBannerNew;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;

public final class InfoBannerViews {
    public final InfoBannerNew banner;
    public final ListItem firstItem;
    public final ListItem secondItem;

    public InfoBannerViews(CoordinatorLayout coordinatorLayout, InfoBannerNew banner, ListItem firstItem, ListItem secondItem) {
        this.banner = banner;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }
}
