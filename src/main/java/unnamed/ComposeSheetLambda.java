/*
 * Packs the arguments of one of two composable functions into a Kotlin Function2 that Compose can
 * call later with only a Composer and a changed value. The constructor that runs fixes the
 * variant. invoke then switches on the variant, casts the shared fields back to the types that
 * constructor took, and forwards them together with the composer and changed value. Nothing is
 * mutated after construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheetKt;
import net.galrevo.booking.compose.components.ButtonsKt;

public final class ComposeSheetLambda implements Function2 {
    /**
     * 0 sends invoke to ButtonsKt.recomposeFab and 1 to
     * ChequeDetailBottomSheetKt.transactionCardScope; only the constructors set it.
     */
    public final int variant;
    /**
     * subject, extra and extraState hold different types per variant (Modifier, Integer and
     * ContentTextStyle for 0; three Strings for 1), so their casts in invoke are valid only for
     * the variant that stored them.
     */
    public final Object subject;
    public final Object extra;
    public final Object extraState;
    public final String title;
    public final long amount;
    public final Function0 onAction;
    public final int flags;
    public final int mask;

    // Constructor 1: ButtonsKt variant (8 params)
    public ComposeSheetLambda(Modifier label, String value, long isThousandBar, Integer formatType, ContentTextStyle isFractionDigitModeChanged, Function0 chequeId, int showCashContent, int showBounceContent) {
        this.variant = 0;
        this.subject = label;
        this.title = value;
        this.amount = isThousandBar;
        this.extra = formatType;
        this.extraState = isFractionDigitModeChanged;
        this.onAction = chequeId;
        this.flags = showCashContent;
        this.mask = showBounceContent;
    }

    // Constructor 2: ChequeDetailBottomSheet variant (8 params)
    public ComposeSheetLambda(String label, String value, String isThousandBar, String formatType, long isFractionDigitModeChanged, Function0 chequeId, int showCashContent, int showBounceContent) {
        // The first String goes into title and the second into subject, so invoke passes label
        // first and value second to transactionCardScope, in the order received.
        this.variant = 1;
        this.title = label;
        this.subject = value;
        this.extra = isThousandBar;
        this.extraState = formatType;
        this.amount = isFractionDigitModeChanged;
        this.onAction = chequeId;
        this.flags = showCashContent;
        this.mask = showBounceContent;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                // composer must be a Composer and changed an Integer, or the casts throw
                // ClassCastException; the stored values go out in the order the first constructor
                // took them.
                return ButtonsKt.recomposeFab(
                    (Modifier) subject,
                    title,
                    amount,
                    (Integer) extra,
                    (ContentTextStyle) extraState,
                    onAction,
                    flags,
                    mask,
                    (Composer) composer,
                    (Integer) changed
                );
            default:
                return ChequeDetailBottomSheetKt.transactionCardScope(
                    title,
                    (String) subject,
                    (String) extra,
                    (String) extraState,
                    amount,
                    onAction,
                    flags,
                    mask,
                    (Composer) composer,
                    (Integer) changed
                );
        }
    }
}
