/*
 * Callback contract for an action mode: creation, preparation, item clicks and destruction each
 * receive the CompatActionMode involved.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onActionItemClicked(CompatActionMode actionMode, MenuItem menuItem);

    boolean onCreateActionMode(CompatActionMode actionMode, Menu menu);

    void onDestroyActionMode(CompatActionMode actionMode);

    boolean onPrepareActionMode(CompatActionMode actionMode, Menu menu);
}
