/*
 * A menu popup tied to a menu presenter, used either for the whole overflow menu or for a submenu.
 * The constructor chosen fixes mode, and onDismiss uses mode to clear that form's presenter fields
 * before running the base dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.core.view.GravityCompat;

public final class OverflowMenuPopup extends MenuPopupHelper {
    // 0 for an action button's submenu, 1 for the overflow menu
    public final int mode;
    public final androidx.appcompat.widget.f presenter;

    public OverflowMenuPopup(androidx.appcompat.widget.f menuPresenter, Context context, MenuBuilder menuBuilder, View view) {
        // The overflow form passes true as the overflow-only flag and aligns the popup to the end
        // edge.
        super(context, menuBuilder, view, true, R.attr.actionOverflowMenuStyle);
        this.mode = 1;
        this.presenter = menuPresenter;
        setGravity(GravityCompat.END);
        setPresenterCallback(menuPresenter.J);
    }

    public OverflowMenuPopup(androidx.appcompat.widget.f menuPresenter, Context context, SubMenuBuilder subMenuBuilder, View view) {
        // The submenu form passes false as the overflow-only flag.
        super(context, subMenuBuilder, view, false, R.attr.actionOverflowMenuStyle);
        this.mode = 0;
        this.presenter = menuPresenter;
        // A submenu whose item is not shown as an action button is anchored to the presenter's c,
        // or to what f.c returns when c is null; otherwise the anchor given to the constructor
        // stays.
        if (!((MenuItemImpl) subMenuBuilder.getItem()).isActionButton()) {
            View view2 = menuPresenter.c;
            if (view2 == null) {
                view2 = (View) androidx.appcompat.widget.f.c(menuPresenter);
            }
            setAnchorView(view2);
        }
        setPresenterCallback(menuPresenter.J);
    }

    @Override
    public final void onDismiss() {
        int mode = this.mode;
        androidx.appcompat.widget.f presenter = this.presenter;
        switch (mode) {
            case 0:
                presenter.G = null;
                presenter.K = 0;
                // The presenter's fields are cleared before the base class finishes dismissing.
                super.onDismiss();
                return;
            default:
                // close is called only when f.a returns a non-null value.
                if (androidx.appcompat.widget.f.a(presenter) != null) {
                    androidx.appcompat.widget.f.b(presenter).close();
                }
                presenter.F = null;
                super.onDismiss();
                return;
        }
    }
}
