/*
 * Captures an extent, a KeylineArrangement and an offset. On invoke it passes them, together with
 * the Accumulator argument, to one of two KeylinesKt functions chosen by selector.
 */
package unnamed;

import androidx.compose.material3.carousel.KeylinesKt;

import kotlin.jvm.functions.Function1;

public final class KeylinesFunction implements Function1 {

    public final float extent;
    public final KeylineArrangement keylineList;
    public final float offset;
    public final int selector;

    public KeylinesFunction(float f, KeylineArrangement arrangement, float f2, int i) {
        this.selector = i;
        this.extent = f;
        this.keylineList = arrangement;
        this.offset = f2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int selector = this.selector;
        float f = this.extent;
        KeylineArrangement k = this.keylineList;
        // An argument that is not an Accumulator makes the cast throw ClassCastException.
        Accumulator acc = (Accumulator) obj;
        // Selector 0 calls a; any other value calls b.
        switch (selector) {
            case 0:
                return KeylinesKt.a(f, k, this.offset, acc);
            default:
                return KeylinesKt.b(f, k, this.offset, acc);
        }
    }
}
