/*
 * Routes a view click to one of eleven behaviours picked by an integer given at construction, so
 * one listener class can serve dialogs, bottom sheets, calendars, navigation bars, time pickers
 * and toolbars. The target is stored untyped and each case casts it to the type that behaviour
 * needs, so pairing a kind with a target of another type fails with ClassCastException on the
 * first click. Kinds 0 to 9 each have their own case, and every other value, negatives included,
 * takes the toolbar path. Nothing is kept between clicks.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import ir.dravitix.persiandatepicker.R;
import ir.dravitix.persiandatepicker.datepicker.MaterialCalendar;
import ir.dravitix.persiandatepicker.timepicker.TimePickerView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the case in onClick; being final, an instance keeps one behaviour for its whole
     * life.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object t = this.target;
        switch (this.kind) {
            case 0:
                ((ActionMode) t).finish();
                return;
            case 1:
                AlertDialogController controller = (AlertDialogController) t;
                Message msg = null;
                // Only a button whose message template is set produces a message, and
                // Message.obtain(Message) makes a fresh copy so the stored template can be reused
                // on later clicks. A view matching none of the three buttons sends nothing here.
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    msg = Message.obtain(controller.positiveMessage);
                } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    msg = Message.obtain(controller.negativeMessage);
                } else if (view == controller.neutralButton && controller.neutralMessage != null) {
                    msg = Message.obtain(controller.neutralMessage);
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
                // Runs after the button step whichever button was hit, or if none matched, posting
                // what=1 with the dialog interface to the controller's handler.
                controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
                return;
            case 2:
                BottomSheetDialog dialog = (BottomSheetDialog) t;
                // A dialog that is not cancelable or not showing ignores the touch entirely.
                if (dialog.cancelable && dialog.isShowing()) {
                    // The theme attribute is read only on the first touch and cached behind the
                    // set flag, so later touches skip obtainStyledAttributes; when the theme lacks
                    // the attribute, the default true makes the dialog cancel.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        TypedArray attrs = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.canceledOnTouchOutside = attrs.getBoolean(0, true);
                        // A TypedArray has to be recycled once its values are read.
                        attrs.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((MaterialCalendar) t).toggleVisibleSelector();
                return;
            case 4:
                ((com.google.android.material.datepicker.MaterialCalendar) t).toggleVisibleSelector();
                return;
            case 5:
                // The clicked view must be a NavigationBarItemView; the menu acts on its item, not
                // on the view.
                MenuItem item = ((NavigationBarItemView) view).getItemData();
                NavigationBarMenuView menuView = (NavigationBarMenuView) t;
                // The item is marked checked by this code only when performItemAction returns
                // false.
                if (!menuView.menu.performItemAction(item, menuView.presenter, 0)) {
                    item.setChecked(true);
                    return;
                }
                return;
            case 6:
                ((ir.dravitix.persiandatepicker.timepicker.i) t).b((Integer) view.getTag(R.id.selection_type));
                return;
            case 7:
                ((com.google.android.material.timepicker.h) t).b((Integer) view.getTag(com.google.android.material.R.id.selection_type));
                return;
            case 8:
                TimePickerView pickerView = (TimePickerView) t;
                ir.dravitix.persiandatepicker.timepicker.d selector = pickerView.y;
                // When the picker's field is null the click does nothing.
                if (selector != null) {
                    selector.c((Integer) view.getTag(R.id.selection_type), true);
                    return;
                }
                return;
            case 9:
                com.google.android.material.timepicker.TimePickerView timePickerView = (com.google.android.material.timepicker.TimePickerView) t;
                com.google.android.material.timepicker.c matcher = timePickerView.y;
                if (matcher != null) {
                    matcher.c((Integer) view.getTag(com.google.android.material.R.id.selection_type), true);
                    return;
                }
                return;
            default:
                Toolbar toolbar = (Toolbar) t;
                ExpandedItemPresenter navView = toolbar.k0;
                // A toolbar without the presenter, or with no expanded item, makes the click do
                // nothing.
                MenuItemImpl impl = navView == null ? null : navView.expandedItem;
                if (impl != null) {
                    impl.collapseActionView();
                    return;
                }
                return;
        }
    }
}
