/*
 * One-argument callback for the reminder create/update fragment whose caseId picks the static
 * fragment method to run with the stored fragment. Cases 0 and 1 call onDateTimeSelected and
 * onDateTimeConfirmed with a LocalDateTime. Case 2 calls onTextChanged with a String. Any other
 * value calls onActionResult with an ActionResult. The argument is cast to that case's type, so a
 * mismatched argument throws ClassCastException.
 */
package unnamed;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.fragments.reminders.ReminderCreateUpdateFragment;

public final class ReminderFragmentCallback implements Function1 {
    public final int caseId;

    public final ReminderCreateUpdateFragment fragment;

    public ReminderFragmentCallback(ReminderCreateUpdateFragment reminderCreateUpdateFragment, int i) {
        this.caseId = i;
        this.fragment = reminderCreateUpdateFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        ReminderCreateUpdateFragment thisstripped = this.fragment;
        switch (i) {
            case 0:
                return ReminderCreateUpdateFragment.onDateTimeSelected(thisstripped, (LocalDateTime) obj);
            case 1:
                return ReminderCreateUpdateFragment.onDateTimeConfirmed(thisstripped, (LocalDateTime) obj);
            case 2:
                return ReminderCreateUpdateFragment.onTextChanged(thisstripped, (String) obj);
            default:
                return ReminderCreateUpdateFragment.onActionResult(thisstripped, (ActionResult) obj);
        }
    }
}
