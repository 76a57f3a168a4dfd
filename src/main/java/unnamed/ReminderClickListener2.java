package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.fragments.reminders.ReminderCreateUpdateFragment;

public final class ReminderClickListener2 implements View.OnClickListener {
    public final int clickType;
    public final ReminderCreateUpdateFragment fragment;

    public ReminderClickListener2(ReminderCreateUpdateFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        ReminderCreateUpdateFragment fragment = this.fragment;
        switch (clickType) {
            case 0:
                ReminderCreateUpdateFragment.onPrimaryClick(fragment, view);
                return;
            default:
                ReminderCreateUpdateFragment.onSecondaryClick(fragment, view);
        }
    }
}
