/*
 * Holds the three views of an app bar screen: a coordinator, its app bar and its toolbar. The
 * constructor sets each as a final reference, and none is reassigned afterwards.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class AppBarBinding {
    public final CoordinatorLayout coordinator;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;

    public AppBarBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, MaterialToolbar materialToolbar) {
        this.coordinator = coordinatorLayout;
        appBar = appBarLayout;
        toolbar = materialToolbar;
    }
}
