/*
 * Wraps one Animatable of Float and shares a single static animationSpec, built once when the
 * class loads, across every instance.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.VectorConvertersKt;

// Holds a float Animatable starting at zero.
public final class AnimatableValueHolder implements AnimatableState {

    public static final LazyValueHolder animationSpec;

    public final Animatable animatable;

    /**
     * Starts the value at 0f and uses the Float vector converter, so the Animatable animates a
     * single float.
     */
    public AnimatableValueHolder() {
        this(new Animatable(Float.valueOf(0.0f),
                VectorConvertersKt.getVectorConverter(FloatCompanion.INSTANCE), null, null, 12, null));
    }

    public AnimatableValueHolder(Animatable animatable) {
        this.animatable = animatable;
    }

    static {
        SaveCallback converter = new SaveCallback(1);

        CallbackDispatcher2 keys = new CallbackDispatcher2(21);

        animationSpec = new LazyValueHolder(9, converter, keys);
    }
}
