/*
 * Zero-argument callback that passes its ComposeScope receiver to one of three static functions,
 * chosen by kind, and returns that function's result.
 */
package unnamed;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import kotlin.jvm.functions.Function0;

public final class ComposeDefaultsInvoker implements Function0 {
    public final int kind;
    public final ComposeScope receiver;

    public ComposeDefaultsInvoker(ComposeScope composeScope, int i) {
        this.kind = i;
        this.receiver = composeScope;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 pick the first two targets, and every other value falls through to the
        // last.
        switch (this.kind) {
            case 0:
                return OutlinedTextFieldKt.b(this.receiver);
            case 1:
                return PullToRefreshKt.c(this.receiver);
            default:
                return TextFieldKt.a(this.receiver);
        }
    }
}
