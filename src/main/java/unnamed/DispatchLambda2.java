/*
 * Function1 that picks its behaviour from kind. Kind 0 passes target as a KeylineList, value and
 * the input as an Accumulator to StrategyKt.b and returns that result. Any other kind treats
 * target as a Transition and the input as a Long frame time, advances the transition by that frame
 * using value as the scale, and returns Unit.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.StrategyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda2 implements Function1 {
    public final int kind;
    public final Object target;
    public final float value;

    public DispatchLambda2( float value, int kind, Object target ) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke( Object input ) {
        final int kindIndex = this.kind;
        final float value = this.value;
        final Object target = this.target;
        switch ( kindIndex ) {
            case 0:
                final float positionInContainer = value;
                return StrategyKt.b( (KeylineList) target, positionInContainer, (Accumulator) input );
            // Every kind other than 0 takes this branch.
            default:
                final Transition transition = (Transition) target;
                final float scale = value;
                final long it = ( (Long) input );
                // While the transition is seeking, the frame is ignored but Unit is still
                // returned.
                if ( !transition.isSeeking() ) {
                    transition.onFrame$animation_core( it, scale );
                }
                return Unit.INSTANCE;
        }
    }
}
