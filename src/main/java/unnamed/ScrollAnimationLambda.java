/*
 * Suspend lambda that runs one animateTo call on the AnimationScope3 it receives, in one of two
 * forms chosen by mode. create makes a fresh instance with the same mode and amount and stores the
 * receiver in animationScope. invoke goes through create and then invokeSuspend, so the scope is
 * set before the body reads it. Mode 0 passes 1.0f and amount; any other mode passes amount and
 * 0.0f, each with Offset.Zero as the third argument.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScrollAnimationLambda extends SuspendLambdaBase implements Function2 {

    public final int mode;
    public final float amount;
    /**
     * Null on an instance built directly with the constructor; only instances made by create get a
     * scope, and invokeSuspend casts it without a check.
     */
    public Object animationScope;

    public ScrollAnimationLambda(int i, float f, Continuation continuation) {
        super(2, continuation);
        this.mode = i;
        this.amount = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                ScrollAnimationLambda scrollAnimationLambda = new ScrollAnimationLambda(0, this.amount, continuation);
                scrollAnimationLambda.animationScope = obj;
                return scrollAnimationLambda;
            default:
                ScrollAnimationLambda scrollAnimationLambda2 = new ScrollAnimationLambda(1, this.amount, continuation);
                scrollAnimationLambda2.animationScope = obj;
                return scrollAnimationLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        AnimationScope3 animationScope3 = (AnimationScope3) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ScrollAnimationLambda scrollAnimationLambda = (ScrollAnimationLambda) create(animationScope3, continuation);
                unit = Unit.INSTANCE;
                scrollAnimationLambda.invokeSuspend(unit);
                break;
            default:
                ScrollAnimationLambda scrollAnimationLambda2 = (ScrollAnimationLambda) create(animationScope3, continuation);
                unit = Unit.INSTANCE;
                scrollAnimationLambda2.invokeSuspend(unit);
                break;
        }
        // Both branches return Unit; whatever invokeSuspend returns is not passed back.
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        float amount3 = this.amount;
        switch (i) {
            case 0:
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result holds a failure, before any animation starts.
                ResultKt.throwOnFailure(obj);
                AnimationScope3 animationScope3 = (AnimationScope3) this.animationScope;
                long j = Offset.Zero;
                animationScope3.animateTo(1.0f, amount3, j);
                break;
            default:
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AnimationScope3 scope = (AnimationScope3) this.animationScope;
                long j2 = Offset.Zero;
                scope.animateTo(amount3, 0.0f, j2);
                break;
        }
        return unit;
    }

}
