/*
 * Adapts one of three composable recompose functions to a two-argument function that takes a
 * Composer and a boxed int. The variant chosen at construction picks the target, and the captured
 * label, showDetails, onClick and index are passed through unchanged on every call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.OverallStatusKt;
import net.galrevo.booking.ui.sharedpartner_compose.utils.DecimalOverallStatusKt;
import net.galrevo.booking.ui.view.fragments.more.MoreScreenKt;

public final class ComposableLambdaAdapter implements Function2 {
    public final String label;
    public final boolean showDetails;
    public final Function0 onClick;
    public final int index;
    /**
     * Selects the target: 0 for the decimal overall status, 1 for the more-screen item, any other
     * value for the overall status.
     */
    public final int variant;

    public ComposableLambdaAdapter(String label, boolean showDetails, Function0 onClick, int index, int variant) {
        this.variant = variant;
        this.label = label;
        this.showDetails = showDetails;
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Each branch casts the first argument to Composer and unboxes the second from Integer, so
        // a null or non-Integer second argument throws.
        switch (variant) {
            case 0:
                Composer composer = (Composer) o;
                int intValue = (Integer) o2;
                return DecimalOverallStatusKt.recomposeDecimalOverallStatus(label, showDetails, onClick, index, composer, intValue);
            case 1:
                Composer composer2 = (Composer) o;
                int intValue2 = (Integer) o2;
                return MoreScreenKt.recomposeMoreScreenItem(label, showDetails, onClick, index, composer2, intValue2);
            default:
                Composer composer3 = (Composer) o;
                int intValue3 = (Integer) o2;
                return OverallStatusKt.recomposeOverallStatus(label, showDetails, onClick, index, composer3, intValue3);
        }
    }
}
