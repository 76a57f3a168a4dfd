/*
 * Captures the arguments of a Material 3 segmented-button composable so it can be re-invoked as a
 * two-argument function of a composer and an int. The kind chooses between two functions of
 * SegmentedButtonKt, and all five captured values and both call arguments are forwarded unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.SegmentedButtonKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SegmentedButtonLambda implements Function2 {
    public final int kind;
    public final Modifier state;
    public final float fraction;
    public final Function3 content;
    public final int index;
    public final int count;

    public SegmentedButtonLambda(Modifier modifier2, float f, Function3 function3, int i, int i2, int i3) {
        this.kind = i3;
        this.state = modifier2;
        this.fraction = f;
        this.content = function3;
        this.index = i;
        this.count = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        // The int argument arrives boxed and is unboxed here, so a null would throw.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return SegmentedButtonKt.b(this.state, this.fraction, this.content, this.index, this.count, composer, intValue);
            default:
                return SegmentedButtonKt.g(this.state, this.fraction, this.content, this.index, this.count, composer, intValue);
        }
    }
}
