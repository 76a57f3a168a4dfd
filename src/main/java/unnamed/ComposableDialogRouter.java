/*
 * Routes a composable call to one of five dialog or sheet composables, picked by a fixed index.
 * invoke receives the Composer and an Integer of changed flags. It passes both, with the stored
 * content callback, to the target and returns that target's result. Indexes 0, 1, 2 and 3 each
 * pick one target, and every other index, negative ones included, falls through to the
 * shared-partner archive target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorDialogKt;
import net.galrevo.booking.compose.components.dialog.FourTeenDaysSubscriptionDialogKt;
import net.galrevo.booking.compose.components.utils.CameraPermissionDialogKt;
import net.galrevo.booking.compose.ui.FilterBottomSheetKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerArchiveKt;

public final class ComposableDialogRouter implements Function2 {

    public final int index;
    public final Function0 content;

    /**
     * Nothing checks index here; it is kept as given and is only read in invoke.
     */
    public ComposableDialogRouter(int index, Function0 content) {
        this.index = index;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit;
        int intValue = index;
        Function0 callback = content;
        Composer composer = (Composer) obj;
        // Unboxing the second argument throws NullPointerException if it is null and
        // ClassCastException if it is not an Integer.
        int intValue2 = (Integer) obj2;
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue != 3) {
                        unit = SharedPartnerArchiveKt.i(callback, composer, intValue2);
                    } else {
                        unit = FourTeenDaysSubscriptionDialogKt.f(callback, composer, intValue2);
                    }
                } else {
                    unit = FilterBottomSheetKt.o(callback, composer, intValue2);
                }
            } else {
                unit = ChequeSelectorDialogKt.e(callback, composer, intValue2);
            }
        } else {
            unit = CameraPermissionDialogKt.b(callback, composer, intValue2);
        }
        return unit;
    }
}
