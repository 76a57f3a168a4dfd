/*
 * Stores the arguments of one of three composable calls so Compose can re-invoke the call with a
 * Composer and change flags. The constructor fixes kind. The (Modifier, String, int) form sets 0,
 * the bottom-sheet title by icon. The (Modifier, int, String) form sets 1, the referral counter
 * item. The TimePickerDialogDefaults form sets 2. value holds the String for kinds 0 and 1 and the
 * defaults object for kind 2.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.TimePickerDialogDefaults;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.BottomSheetMainSectionKt;
import net.galrevo.booking.ui.view.compose.ReferralScreenKt;

public final class SectionLambda implements Function2 {
    public final int kind;
    public final Object value;
    public final int changed;
    public final Modifier composer;
    public final int flags;
    public final int index;

    /**
     * This constructor and the one taking String before int differ only in parameter order. That
     * order alone decides whether kind becomes 1 here or 0 below.
     */
    public SectionLambda(Modifier composer, int index, String value, int flags, int changed) {
        this.kind = 1;
        this.composer = composer;
        this.index = index;
        this.value = value;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0: {
                String string = (String) value;
                Composer currentComposer = (Composer) object;
                int changedFlags = (Integer) object2;
                return BottomSheetMainSectionKt.invokeTitleByIcon(this.composer, this.index, string, this.flags, this.changed, currentComposer, changedFlags);
            }
            case 1: {
                String string = (String) value;
                Composer currentComposer = (Composer) object;
                int changedFlags = (Integer) object2;
                return ReferralScreenKt.updateReferralCounterItem(this.composer, this.index, string, this.flags, this.changed, currentComposer, changedFlags);
            }
            // The default branch serves kind 2. It passes index before the Modifier, as
            // TimePickerDialogDefaults.a expects, unlike the other two targets.
            default: {
                TimePickerDialogDefaults defaults = (TimePickerDialogDefaults) value;
                Composer currentComposer = (Composer) object;
                int changedFlags = (Integer) object2;
                return TimePickerDialogDefaults.a(defaults, this.index, this.composer, this.flags, this.changed, currentComposer, changedFlags);
            }
        }
    }

    public SectionLambda(Modifier composer, String value, int index, int flags, int changed) {
        this.kind = 0;
        this.composer = composer;
        this.value = value;
        this.index = index;
        this.flags = flags;
        this.changed = changed;
    }

    public SectionLambda(TimePickerDialogDefaults timePickerDialogDefaults, int index, Modifier modifier2, int flags, int changed) {
        this.kind = 2;
        this.value = timePickerDialogDefaults;
        this.index = index;
        this.composer = modifier2;
        this.flags = flags;
        this.changed = changed;
    }
}
