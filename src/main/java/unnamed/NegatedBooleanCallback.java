/*
 * A no-argument callback that passes the negation of the captured boolean to the stored Function1
 * and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegatedBooleanCallback extends Lambda implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final boolean value;

    public NegatedBooleanCallback(int kind, boolean value, Function1 callback) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    public final Object invoke() {
        int i = kind;
        Unit result = Unit.INSTANCE;
        boolean value = this.value;
        Function1 callback = this.callback;
        // Both branches do the same thing, so kind has no effect on the result; for example, a
        // captured value of true always calls the callback with false, autoboxed to Boolean.
        switch (i) {
            case 0:
                callback.invoke(!value);
                return result;
            default:
                callback.invoke(!value);
                return result;
        }
    }
}
