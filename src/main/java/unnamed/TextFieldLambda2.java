/*
 * Adapts one of two five-value captures into a one-argument callback. invoke casts the generic
 * slots to the types its variant needs and passes them, the flag and the argument to a single
 * call. Variant 0 targets CoreTextFieldKt.a with a ScrollRequester argument; any other variant
 * adds payment items to a LazyListScope.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.paymenttype.PaymentTypeBottomSheetKt;

public final class TextFieldLambda2 implements Function1 {
    /**
     * 0 selects the text-field call and any other value the payment-items call; the slot types
     * must match the chosen branch or the casts throw ClassCastException.
     */
    public final int variant;
    /**
     * Slots first to fifth carry different types per variant. For 0 they hold a text-field state,
     * window info, selection manager, value and index mapper; otherwise paging items, a string and
     * three functions.
     */
    public final Object first;
    /**
     * The only typed capture, passed as the second argument in both calls.
     */
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public TextFieldLambda2(
            final Object first,
            final boolean flag,
            final Object second,
            final Object third,
            final Object fourth,
            final Object fifth,
            final int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(final Object p0) {
        int variant = this.variant;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object object;
        switch (variant) {
            case 0:
                LegacyTextFieldState state = (LegacyTextFieldState) first;
                WindowInfo info = (WindowInfo) second;
                TextFieldSelectionManager manager  = (TextFieldSelectionManager) third;
                TextFieldValue value = (TextFieldValue) fourth;
                IndexMapper indexMapper = (IndexMapper) fifth;
                object = p0;
                ScrollRequester requester = (ScrollRequester) object;
                // The called function's result is returned as is, so the result type depends on
                // the branch taken.
                object = CoreTextFieldKt.a(state, flag, info, manager , value, indexMapper, requester);
                return object;
            default:
                LazyPagingItems items = (LazyPagingItems) first;
                String str = (String) second;
                Function1 function1 = (Function1) third;
                Function0 function0 = (Function0) fourth;
                Function1 function2 = (Function1) fifth;
                object = p0;
                LazyListScope lazyListScope = (LazyListScope) object;
                object = PaymentTypeBottomSheetKt.addPaymentItems(items, this.flag, str, function1, function0, function2, lazyListScope);
                return object;
        }
    }
}
