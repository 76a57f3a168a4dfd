/*
 * Forwards each menu callback to a fragment held since construction. Creation, closing, item
 * selection and preparation each call one fragment method. Item selection returns the fragment's
 * boolean unchanged.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public final class FragmentMenuProvider2 implements MenuCallback2 {
    public final androidx.fragment.app.c0 fragment;

    public FragmentMenuProvider2(androidx.fragment.app.c0 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        this.fragment.k(menu, inflater);
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        this.fragment.q(menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        return this.fragment.p(menuItem);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        this.fragment.t(menu);
    }
}
