/*
 * Forwards a PopupWindow dismissal to the MenuPopupHelper it was built with by calling the
 * helper's onDismiss.
 */
package unnamed;

import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuPopupHelper;

public final class MenuPopupDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper helper;

    public MenuPopupDismissListener(final MenuPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismiss() {
        this.helper.onDismiss();
    }
}
