/*
 * Binds the catalog activity layout. inflate creates the layout with no parent and passes it to
 * bind, which requires both the app bar and the toolbar by id and throws NullPointerException
 * naming the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.galrevo.booking.R;

/**
 * Holds the root CoordinatorLayout with its app bar and toolbar, as ActivityCatalog's layout
 * (activity_catalog) has them.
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

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from a container and is not
        // attached anywhere.
        return bind(inflater.inflate(R.layout.activity_catalog, null, false));
    }

    public static ToolbarLayoutBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception message names whichever view was
        // not found.
        int id = R.id.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new ToolbarLayoutBinding((CoordinatorLayout) rootView, appBar, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
