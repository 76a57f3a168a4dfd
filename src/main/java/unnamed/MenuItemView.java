/*
 * Contract for a view that is set up from a MenuItemImpl and a menu type.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemView {
    MenuItemImpl getItemData();

    void initialize(MenuItemImpl menuItemImpl, int menuType);

    boolean prefersCondensedTitle();
}
