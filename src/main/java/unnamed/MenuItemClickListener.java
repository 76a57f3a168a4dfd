/*
 * Callback for a menu item click that returns a boolean to its caller.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemClickListener {
        public boolean onMenuItemClick(MenuItem item);
    }
