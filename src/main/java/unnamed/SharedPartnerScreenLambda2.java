/*
 * Packs a refresh state and a value holder into a Function3 that draws one of three screens'
 * refresh indicators, chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreenKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerArchiveKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerListKt;

public final class SharedPartnerScreenLambda2 implements Function3 {
    public final int kind;
    public final n8a refreshState;
    public final ValueWithSetter valueState;

    /**
     * Kind 0 targets the live bills screen, 1 the archive, and any other value the partner list.
     */
    public SharedPartnerScreenLambda2(n8a refreshState, ValueWithSetter valueWithSetter, int i) {
        this.kind = i;
        this.refreshState = refreshState;
        this.valueState = valueWithSetter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive as a SizeAligner, a Composer and a boxed int and are cast before
        // branching, so a wrong type fails whatever kind is set. Example: kind 1 calls
        // SharedPartnerArchiveKt.refreshIndicator(refreshState, valueState, aligner, composer, n).
        int i = this.kind;
        SizeAligner sizeAligner = (SizeAligner) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return SharedLiveBillsScreenKt.refreshIndicator(this.refreshState, this.valueState, sizeAligner, composer, intValue);
            case 1:
                return SharedPartnerArchiveKt.refreshIndicator(this.refreshState, this.valueState, sizeAligner, composer, intValue);
            default:
                return SharedPartnerListKt.refreshIndicator(this.refreshState, this.valueState, sizeAligner, composer, intValue);
        }
    }
}
