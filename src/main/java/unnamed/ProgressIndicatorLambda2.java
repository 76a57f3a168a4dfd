/*
 * Function2 of a Composer and an int that draws a Material progress indicator from stored
 * arguments. Kind 0 calls CircularProgressIndicator, and kind 1 calls LinearProgressIndicator.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.material.ProgressIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda2
extends n37
implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Modifier $modifier;
    public final int kind;
    public final long color;
    public final long secondColor;
    public final float value;
    public final int style;

    /**
     * The two constructors differ only in parameter order, and that order alone sets kind:
     * Modifier first gives 0, and the float first gives 1.
     */
    public ProgressIndicatorLambda2(Modifier modifier2, long l, float f2, long l2, int n, int n2, int n3) {
        this.kind = 0;
        this.$modifier = modifier2;
        this.color = l;
        this.value = f2;
        this.secondColor = l2;
        this.style = n;
        this.$changed = n2;
        this.$changed1 = n3;
        super(2);
    }

    public ProgressIndicatorLambda2(float f2, Modifier modifier2, long l, long l2, int n, int n2, int n3) {
        this.kind = 1;
        this.value = f2;
        this.$modifier = modifier2;
        this.color = l;
        this.secondColor = l2;
        this.style = n;
        this.$changed = n2;
        this.$changed1 = n3;
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                // $changed with bit 0 set goes through dtd.g0 as the first flags argument, and
                // $changed1 passes unchanged as the second.
                int n = dtd.g0(this.$changed | 1);
                int n2 = this.$changed1;
                ProgressIndicatorKt.LinearProgressIndicator__5eSR_E(this.value, this.$modifier, this.color, this.secondColor, this.style, composer, n, n2);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n = dtd.g0(this.$changed | 1);
        int n2 = this.$changed1;
        // The circular call takes modifier, color, value, secondColor and style, while the linear
        // one takes value first; fields are mapped by name, not by position.
        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(this.$modifier, this.color, this.value, this.secondColor, this.style, composer, n, n2);
        return Unit.INSTANCE;
    }
}
