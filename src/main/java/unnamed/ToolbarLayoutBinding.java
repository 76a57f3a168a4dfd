package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the root CoordinatorLayout with its app bar and toolbar. This class does no inflation, so
 * the caller supplies all three views.
 */
public final class ToolbarLayoutBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final MaterialToolbar toolbar;

    public ToolbarLayoutBinding(CoordinatorLayout rootView, AppBarLayout appBar, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
}
