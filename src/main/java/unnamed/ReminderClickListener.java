/*
 * Serves every button of the reminder bottom sheet from one listener type, with action choosing
 * the behaviour. Most actions pass the sheet's current reminder to the sheet's listener and then
 * dismiss the sheet. Action 1 only dismisses, and action 2 opens a delete confirmation instead.
 * When no reminder is set, the reminder-based actions do nothing at all. When no listener is set,
 * they still dismiss where they normally would.
 */
package unnamed;

import net.galrevo.booking.R;

import android.app.Dialog;
import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetViewReminder;

public final class ReminderClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetViewReminder reminder;

    public ReminderClickListener(BottomSheetViewReminder bottomSheetViewReminder, int i) {
        this.action = i;
        this.reminder = bottomSheetViewReminder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BottomSheetViewReminder bottomSheetViewReminder = this.reminder;
        // Action 5 and the default pass the reminder on but leave the sheet open, unlike actions
        // 0, 3 and 4.
        switch (i) {
            case 0:
                ReminderItem reminderItem = bottomSheetViewReminder.reminder;
                // Returning before dismiss means a tap with no reminder leaves the sheet showing.
                if (reminderItem == null) {
                    return;
                }
                ItemActions itemActions = bottomSheetViewReminder.listener;
                if (itemActions != null) {
                    itemActions.onNavigateToPage(reminderItem);
                }
                bottomSheetViewReminder.dismiss();
                return;
            case 1:
                bottomSheetViewReminder.dismiss();
                return;
            case 2:
                final DialogHelper dialogHelper = bottomSheetViewReminder.tracker;
                if (dialogHelper == null) {
                    // throwUninitialized reports a missing helper, and the throw after it keeps
                    // this branch from going on even if that call returns.
                    ComposeHelpers.throwUninitialized("promptHelper");
                    throw null;
                }
                final ViewLifecycleOwner owner = bottomSheetViewReminder.getViewLifecycleOwner();
                owner.getClass();
                // requireActivity throws IllegalStateException when the sheet is not attached, so
                // this branch needs an attached fragment. A new Dialog is built on each tap.
                final Dialog activity = new Dialog(bottomSheetViewReminder.requireActivity());
                String string2 = bottomSheetViewReminder.getString(R.string.ask_delete_reminder);
                string2.getClass();
                // The prompt text is the ask_delete_reminder string, and the sheet and a
                // FragmentCallback are handed over. This branch itself neither deletes nor
                // dismisses.
                DialogHelper.showAsk$default(dialogHelper, owner, activity, string2, new FragmentCallback(bottomSheetViewReminder, 22), 56);
                return;
            case 3:
                ReminderItem reminderItem2 = bottomSheetViewReminder.reminder;
                if (reminderItem2 == null) {
                    return;
                }
                ItemActions itemActions2 = bottomSheetViewReminder.listener;
                if (itemActions2 != null) {
                    itemActions2.onEdit(reminderItem2);
                }
                bottomSheetViewReminder.dismiss();
                return;
            case 4:
                ReminderItem reminderItem3 = bottomSheetViewReminder.reminder;
                if (reminderItem3 == null) {
                    return;
                }
                ItemActions itemActions3 = bottomSheetViewReminder.listener;
                if (itemActions3 != null) {
                    itemActions3.onNavigateToList(reminderItem3);
                }
                bottomSheetViewReminder.dismiss();
                return;
            case 5:
                ReminderItem reminderItem4 = bottomSheetViewReminder.reminder;
                if (reminderItem4 == null) {
                    return;
                }
                ItemActions itemActions4 = bottomSheetViewReminder.listener;
                if (itemActions4 != null) {
                    itemActions4.onSendSMS(reminderItem4);
                }
                return;
            default:
                ReminderItem reminderItem5 = bottomSheetViewReminder.reminder;
                if (reminderItem5 == null) {
                    return;
                }
                ItemActions itemActions5 = bottomSheetViewReminder.listener;
                if (itemActions5 != null) {
                    itemActions5.onMakeCall(reminderItem5);
                }
                return;
        }
    }
}
