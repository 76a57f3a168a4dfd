/*
 * Function2 over two Float arguments that forwards them, with the stored FloatBox and StateScope,
 * to a state helper. Kind 0 calls CarouselStateKt.a, and any other kind calls PagerStateKt.b.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.material3.carousel.CarouselStateKt;

import kotlin.jvm.functions.Function2;

public final class StateLayoutFunction implements Function2 {
    public final int kind;
    public final FloatBox state;
    public final StateScope scope;

    public StateLayoutFunction(FloatBox state, StateScope scope, int kind) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Both arguments are unboxed before the call, so they must be Float; other types
                // throw ClassCastException.
                return CarouselStateKt.a(this.state, this.scope, ((Float) first).floatValue(), ((Float) second).floatValue());
            default:
                return PagerStateKt.b(this.state, this.scope, ((Float) first).floatValue(), ((Float) second).floatValue());
        }
    }
}
