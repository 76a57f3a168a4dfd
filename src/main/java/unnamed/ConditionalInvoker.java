/*
 * A Function0 that stores one object and one boolean. When invoked, it passes both to one of five
 * static functions chosen by kind and returns that function's result.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.room.coroutines.ConnectionPoolImpl;

import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object argument;

    /**
     * Object-first constructor. It stores the same three values as the boolean-first constructor
     * below, so either can build any kind.
     */
    public ConditionalInvoker(Object arg, boolean flag, int s) {
        this.kind = s;
        this.argument = arg;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int s = this.kind;
        Object arg = this.argument;
        boolean flag = this.flag;
        // Kinds 0 to 3 pick explicit targets. Any other kind reaches ExposedDropdownMenuKt.b,
        // which needs argument to be a FocusRequester.
        switch (s) {
            case 0:
                // The cast must match kind. A mismatched argument throws ClassCastException only
                // when invoke runs, not at construction.
                return BackHandlerKt.c((BackCallbackHolder) arg, flag);
            case 1:
                return BasicTextFieldKt.j(flag, (ViewEventFlow) arg);
            case 2:
                return ConnectionPoolImpl.a((ConnectionPoolImpl) arg, flag);
            case 3:
                return CoreTextFieldKt.c(flag, (LegacyPlatformTextInputServiceAdapter) arg);
            default:
                return ExposedDropdownMenuKt.b(flag, (FocusRequester) arg);
        }
    }

    public ConditionalInvoker(boolean z, Object obj, int i) {
        this.kind = i;
        this.flag = z;
        this.argument = obj;
    }

}
