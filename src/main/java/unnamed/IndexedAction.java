/*
 * Zero-argument Kotlin function that calls a stored one-argument callback with a fixed index and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedAction implements Function0 {
    public final int index;
    public final Function1 callback;
    public final int kind;

    public IndexedAction(final int index, final int kind, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final int index = this.index;
        final Function1 callback = this.callback;
        // Both the kind 0 branch and every other kind pass index, boxed to an Integer, to
        // callback; the callback's result is discarded and Unit.INSTANCE is returned.
        switch (kind) {
            default: {
                callback.invoke(index);
                break;
            }
            case 0: {
                callback.invoke(index);
                break;
            }
        }
        return unit;
    }
}
