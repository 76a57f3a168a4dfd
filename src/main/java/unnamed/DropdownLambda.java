/*
 * Wraps one of two composable calls as a restartable Function2: kind 0 draws a dropdown trailing
 * icon and kind 1 a carousel item holder. Each constructor fixes kind and fills the shared fields,
 * whose roles differ between the two kinds. invoke ignores the incoming changed value and instead
 * passes a stored mask, with its low bit set, through ComposeUpdateFlags.updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.ExposedDropdownMenuDefaults;
import androidx.constraintlayout.compose.MotionCarouselKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropdownLambda extends Lambda implements Function2 {
    /**
     * Kind 0 ORs this with 1 to form the changed mask. Kind 1 passes it as the first argument of
     * ItemHolder.
     */
    public final int changed;
    public final boolean enabled;
    public final int kind;
    /**
     * Kind 0 passes this unchanged as the last argument of TrailingIcon. Kind 1 ORs it with 1 to
     * form the changed mask.
     */
    public final int stateFlags;
    public final Object content;
    public final Object target;

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        switch (this.kind) {
            case 0:
                // The incoming mask is unboxed only as a type check, which throws if it is not a
                // Number. The stored mask is used instead.
                Composer composer = (Composer) obj;
                ((Number) changedArg).intValue();
                ((ExposedDropdownMenuDefaults) this.target).TrailingIcon(this.enabled, (Function0) this.content, composer, ComposeUpdateFlags.updateChangedFlags(this.changed | 1), this.stateFlags);
                return Unit.INSTANCE;
            default:
                Composer itemComposer = (Composer) obj;
                ((Number) changedArg).intValue();
                MotionCarouselKt.ItemHolder(this.changed, (String) this.target, this.enabled, (Function2) this.content, itemComposer, ComposeUpdateFlags.updateChangedFlags(this.stateFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 constructor: target is the ExposedDropdownMenuDefaults receiver and content is the
     * Function0 passed to TrailingIcon.
     */
    public DropdownLambda(ExposedDropdownMenuDefaults exposedDropdownMenuDefaults, boolean z, Function0 function0, int i, int flags) {
        super(2);
        this.kind = 0;
        this.target = exposedDropdownMenuDefaults;
        this.enabled = z;
        this.content = function0;
        this.changed = i;
        this.stateFlags = flags;
    }

    /**
     * Kind 1 constructor: target is the String passed to ItemHolder and content is its Function2.
     */
    public DropdownLambda(int i, String str, boolean z, Function2 function2, int flags) {
        super(2);
        this.kind = 1;
        this.changed = i;
        this.target = str;
        this.enabled = z;
        this.content = function2;
        this.stateFlags = flags;
    }
}
