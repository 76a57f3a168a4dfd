/*
 * Callback pair for menus: opening a submenu returns a boolean, and closing reports whether all
 * menus are closing.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    boolean onOpenSubMenu(MenuBuilder menuBuilder);

    void onCloseMenu(MenuBuilder menuBuilder, boolean z);
}
