package unnamed;

import androidx.compose.material.SwipeableState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument suspend lambda (scope, number, continuation) that starts a settle on one of four
 * draggable state types, chosen by mode.
 */
public final class DraggableStateSettler extends SuspendLambda implements Function3 {

    public float F$0;
    public final int mode;
    public final Object state;
    public CoroutineScope L$0;

    public DraggableStateSettler(int mode, Object state, Continuation continuation) {
        super(3, continuation);
        this.mode = mode;
        this.state = state;
    }

    /**
     * Each call builds a fresh instance, so scope and float are never shared between calls. obj2
     * may be any Number because it is narrowed with floatValue. The invokeSuspend result is
     * dropped and Unit returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        float floatValue = ((Number) obj2).floatValue();
        Continuation continuation = (Continuation) obj3;
        switch (mode) {
            case 0:
                // Mode 0 expects the material3 internal AnchoredDraggableState. A state of another
                // type throws ClassCastException here.
                DraggableStateSettler draggableStateSettler = new DraggableStateSettler(0, (AnchoredDraggableState) state, continuation);
                draggableStateSettler.L$0 = coroutineScope;
                draggableStateSettler.F$0 = floatValue;
                draggableStateSettler.invokeSuspend(unit);
                return unit;
            case 1:
                DraggableStateSettler draggableStateSettler2 = new DraggableStateSettler(1, (androidx.compose.material.AnchoredDraggableState) state, continuation);
                draggableStateSettler2.L$0 = coroutineScope;
                draggableStateSettler2.F$0 = floatValue;
                draggableStateSettler2.invokeSuspend(unit);
                return unit;
            case 2:
                DraggableStateSettler draggableStateSettler3 = new DraggableStateSettler(2, (CarouselSwipeableState) state, continuation);
                draggableStateSettler3.L$0 = coroutineScope;
                draggableStateSettler3.F$0 = floatValue;
                draggableStateSettler3.invokeSuspend(unit);
                return unit;
            default:
                DraggableStateSettler draggableStateSettler4 = new DraggableStateSettler(3, (SwipeableState) state, continuation);
                draggableStateSettler4.L$0 = coroutineScope;
                draggableStateSettler4.F$0 = floatValue;
                draggableStateSettler4.invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Fire-and-forget: launches SettleLambda in the given scope and returns Unit at once, without
     * waiting for the settle to finish.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = this.L$0;
                float f = this.F$0;
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettleLambda(f, 0, (AnchoredDraggableState) state, null));
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = this.L$0;
                float f2 = this.F$0;
                kotlinx.coroutines.BuildersKt.launch(coroutineScope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettleLambda(f2, 1, (androidx.compose.material.AnchoredDraggableState) state, null));
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope3 = this.L$0;
                float f3 = this.F$0;
                kotlinx.coroutines.BuildersKt.launch(coroutineScope3, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettleLambda(f3, 2, (CarouselSwipeableState) state, null));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope4 = this.L$0;
                float f4 = this.F$0;
                // The SettleLambda selector for SwipeableState is 6, not this class's mode 3. The
                // two numberings are independent.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope4, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettleLambda(f4, 6, (SwipeableState) state, null));
                return unit;
        }
    }
}
