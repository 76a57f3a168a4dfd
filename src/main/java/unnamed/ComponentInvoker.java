/*
 * Acts as a two-argument Compose lambda that takes a Composer and a boxed changed mask and renders
 * a title for the stored cheque state. kind selects the composable: 0 gives the amount title of
 * the cheque detail bottom sheet, and any other value gives the linked cheque card title.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheetKt;
import net.galrevo.booking.cheque.list.presentation.components.LinkedChequeCardKt;

public final class ComponentInvoker implements Function2
{
    public final int kind;
    public final ChequeStatus2 state;
    
    public ComponentInvoker(final ChequeStatus2 state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object obj, final Object n) {
        final Composer composer = (Composer)obj;
        // The second argument arrives boxed, so the cast to Integer throws if a caller passes
        // anything else.
        final int changed = (Integer)n;
        switch (this.kind) {
            case 0: {
                return ChequeDetailBottomSheetKt.amountTitleText(this.state, composer, changed);
            }
            default: {
                return LinkedChequeCardKt.LinkedChequeTitle(this.state, composer, changed);
            }
        }
    }
}
