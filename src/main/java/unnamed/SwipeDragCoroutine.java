/*
 * Suspend block that moves a swipe or scroll position by a float, with switching_field choosing
 * the target: 0 a CarouselSwipeableState, 1 a FloatBox that receives the scroll result, any other
 * value a SwipeableState. invoke creates a fresh instance bound to the call's receiver and runs
 * invokeSuspend on it at once, which returns Unit in every case without suspending.
 */
package unnamed;

import androidx.compose.material.SwipeableState;
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SwipeDragCoroutine extends SuspendBlock implements Function2 {
    /**
     * Scope object set by create; invokeSuspend casts it to a drag scope or a Scrollable depending
     * on the case.
     */
    public Object receiver;

    /**
     * For the swipe cases this is the absolute position to reach; for case 1 it is the amount to
     * scroll.
     */
    public final float delta;
    public final Object target;
    public final int switching_field;

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        int i = this.switching_field;
        Object obj = this.target;
        float f = this.delta;
        switch (i) {
            case 0:
                // Each new instance keeps this instance's delta and target, so one instance can
                // serve many invocations.
                SwipeDragCoroutine swipeDragCoroutine = new SwipeDragCoroutine(f, 0, (CarouselSwipeableState) obj, continuation);
                swipeDragCoroutine.receiver = value;
                return swipeDragCoroutine;
            case 1:
                SwipeDragCoroutine swipeDragCoroutine2 = new SwipeDragCoroutine((FloatBox) obj, f, continuation);
                swipeDragCoroutine2.receiver = value;
                return swipeDragCoroutine2;
            default:
                SwipeDragCoroutine swipeDragCoroutine3 = new SwipeDragCoroutine(f, 2, (SwipeableState) obj, continuation);
                swipeDragCoroutine3.receiver = value;
                return swipeDragCoroutine3;
        }
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.switching_field;
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit returned.
        switch (i) {
            case 0:
                ((SwipeDragCoroutine) create((CoroutineScopeLike) arg1, (kotlin.coroutines.Continuation) arg2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((SwipeDragCoroutine) create((Scrollable) arg1, (kotlin.coroutines.Continuation) arg2)).invokeSuspend(unit);
                return unit;
            default:
                ((SwipeDragCoroutine) create((CoroutineScopeLike) arg1, (kotlin.coroutines.Continuation) arg2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override 
    public final Object invokeSuspend(Object value) {
        int switching_field = this.switching_field;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        float delta = this.delta;
        switch (switching_field) {
            // Drags by the gap between the wanted position and the current offset: delta 120 with
            // offset 100 drags by 20, landing on 120.
            case 0:
                CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                ((CoroutineScopeLike) this.receiver).dragBy(delta - ((CarouselSwipeableState) target).absoluteOffset.getFloatValue());
                return unit;
            case 1:
                CoroutineState suspended2 = CoroutineState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                // What scrollBy returns is stored in the shared box.
                Scrollable scrollable = (Scrollable) this.receiver;
                ((FloatBox) target).value = scrollable.scrollBy(delta);
                return unit;
            default:
                CoroutineState suspended3 = CoroutineState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                ((CoroutineScopeLike) this.receiver).dragBy(delta - ((SwipeableState) target).absoluteOffset.getFloatValue());
                return unit;
        }
    }

    /**
     * Always case 1; the box comes first here, while the other constructor takes the float first.
     */
    public SwipeDragCoroutine(FloatBox box, float pos, Continuation continuation) {
        super(2, continuation);
        this.switching_field = 1;
        target = box;
        this.delta = pos;
    }

    /**
     * idx decides how target is cast later, so obj must be a CarouselSwipeableState for 0, a
     * FloatBox for 1 and a SwipeableState otherwise; a mismatch fails with ClassCastException on
     * use.
     */
    public SwipeDragCoroutine(float pos, int idx, Object obj, Continuation continuation) {
        super(2, continuation);
        this.switching_field = idx;
        this.delta = pos;
        this.target = obj;
    }
}
