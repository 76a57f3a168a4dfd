/*
 * Adapter that lets two app composable helpers be called as a (Composer, Integer) function. kind 0
 * passes arg2 as a String to FilterBottomSheetKt, and any other kind passes it as a
 * ReferralSummary to ReferralScreenKt. The two stored ints and the incoming int follow in that
 * order, and the target's result is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.ui.FilterBottomSheetKt;
import net.galrevo.booking.ui.view.compose.ReferralScreenKt;

public final class ComposableWrapper3 implements Function2 {

    public final int kind;
    public final Object arg2;
    public final int arg0;
    public final int arg1;

    /**
     * arg2 comes last here but is declared first. arg0 and arg1 are both int, so swapping them at
     * a call site still compiles and reaches the target reversed.
     */
    public ComposableWrapper3(int arg0, int arg1, int kind, Object arg2) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                // arg2 must match the kind; a mismatched object throws ClassCastException here.
                String str = (String) arg2;
                Composer c = (Composer) obj;
                int flags = (Integer) obj2;
                return FilterBottomSheetKt.bottomSheetsSectionTitleRestart(
                    str, arg0, arg1, c, flags
                );
            }
            default: {
                ReferralSummary summary = (ReferralSummary) arg2;
                Composer c = (Composer) obj;
                int flags = (Integer) obj2;
                return ReferralScreenKt.updateReferralAnalyticSummaryPane(summary, arg0, arg1, c, flags);
            }
        }
    }
}
