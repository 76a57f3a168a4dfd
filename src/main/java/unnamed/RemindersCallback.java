package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.fragments.reminders.RemindersFragment;

public final class RemindersCallback implements Function2 {
    public final int kind;
    public final RemindersFragment this$0;

    public RemindersCallback(RemindersFragment remindersFragment, int i) {
        this.kind = i;
        this.this$0 = remindersFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return RemindersFragment.remindersScreenContent$lambda$48(this.this$0, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return RemindersFragment.dateHeaderPreviewWrapper$lambda$49(this.this$0, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return RemindersFragment.themeContent(this.this$0, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
