/*
 * Packs fourteen small suspend bodies into one class, chosen by resumeIndex from 0 to 13. invoke
 * casts the receiver to the type its variant expects, asks create for a fresh instance bound to
 * the given continuation, and runs invokeSuspend on it with Unit. No body suspends: each only
 * checks its input for a failure and returns Unit, Boolean.TRUE or the thread's Choreographer. The
 * receiver is never stored, so no body reads it.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import android.view.Choreographer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineTask2 extends SuspendLambdaBase implements Function2 {

    /**
     * Fixed at construction and copied by create; it selects the case in create, invoke and
     * invokeSuspend alike, so the three switches must stay in step.
     */
    public final int resumeIndex;

    public CoroutineTask2(int arity, int resumeIndex, Continuation continuation) {
        super(arity, continuation);
        this.resumeIndex = resumeIndex;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Returns a new instance with the same resumeIndex and arity 2 instead of reusing this
        // one, so each invoke runs on a fresh object tied to its own continuation; the value
        // argument is ignored.
        switch (this.resumeIndex) {
            case 0:
                return new CoroutineTask2(2, 0, continuation);
            case 1:
                return new CoroutineTask2(2, 1, continuation);
            case 2:
                return new CoroutineTask2(2, 2, continuation);
            case 3:
                return new CoroutineTask2(2, 3, continuation);
            case 4:
                return new CoroutineTask2(2, 4, continuation);
            case 5:
                return new CoroutineTask2(2, 5, continuation);
            case 6:
                return new CoroutineTask2(2, 6, continuation);
            case 7:
                return new CoroutineTask2(2, 7, continuation);
            case 8:
                return new CoroutineTask2(2, 8, continuation);
            case 9:
                return new CoroutineTask2(2, 9, continuation);
            case 10:
                return new CoroutineTask2(2, 10, continuation);
            case 11:
                return new CoroutineTask2(2, 11, continuation);
            case 12:
                return new CoroutineTask2(2, 12, continuation);
            // Any index not matched above, including 13, negative values or values past 13, yields
            // an instance with index 13, which later takes the default branches.
            default:
                return new CoroutineTask2(2, 13, continuation);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object continuation) {
        // Each cast only checks the receiver's type; a receiver of the wrong type throws
        // ClassCastException before any body runs.
        switch (this.resumeIndex) {
            case 0:
                CoroutineTask2 taskl = (CoroutineTask2) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is dropped and Unit is returned directly, which is
                // the same value case 0 of invokeSuspend produces.
                taskl.invokeSuspend(unit);
                return unit;
            case 1:
                // Cases 1 and 3 return invokeSuspend's value itself, because that value is the
                // Choreographer rather than Unit.
                return ((CoroutineTask2) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                CoroutineTask2 taskl2 = (CoroutineTask2) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                taskl2.invokeSuspend(unit2);
                return unit2;
            case 3:
                return ((CoroutineTask2) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                // The Throwable receiver is only cast, not rethrown; this variant still answers
                // Boolean.TRUE.
                CoroutineTask2 taskl3 = (CoroutineTask2) create((Throwable) receiver, (Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                taskl3.invokeSuspend(unit3);
                return Boolean.TRUE;
            case 5:
                CoroutineTask2 taskl4 = (CoroutineTask2) create((Scrollable) receiver, (Continuation) continuation);
                Unit unit4 = Unit.INSTANCE;
                taskl4.invokeSuspend(unit4);
                return unit4;
            case 6:
                CoroutineTask2 taskl5 = (CoroutineTask2) create((Scrollable) receiver, (Continuation) continuation);
                Unit unit5 = Unit.INSTANCE;
                taskl5.invokeSuspend(unit5);
                return unit5;
            case 7:
                // Cases 7 to 9 accept any receiver without a cast, and all of them answer
                // Boolean.TRUE.
                CoroutineTask2 taskl6 = (CoroutineTask2) create(receiver, (Continuation) continuation);
                Unit unit6 = Unit.INSTANCE;
                taskl6.invokeSuspend(unit6);
                return Boolean.TRUE;
            case 8:
                CoroutineTask2 taskl7 = (CoroutineTask2) create(receiver, (Continuation) continuation);
                Unit unit7 = Unit.INSTANCE;
                taskl7.invokeSuspend(unit7);
                return Boolean.TRUE;
            case 9:
                CoroutineTask2 taskl8 = (CoroutineTask2) create(receiver, (Continuation) continuation);
                Unit unit8 = Unit.INSTANCE;
                taskl8.invokeSuspend(unit8);
                return Boolean.TRUE;
            case 10:
                CoroutineTask2 taskl9 = (CoroutineTask2) create((FlowCollector) receiver, (Continuation) continuation);
                Unit unit9 = Unit.INSTANCE;
                taskl9.invokeSuspend(unit9);
                return unit9;
            case 11:
                CoroutineTask2 taskl10 = (CoroutineTask2) create((PointerInputScope2) receiver, (Continuation) continuation);
                Unit unit10 = Unit.INSTANCE;
                taskl10.invokeSuspend(unit10);
                return unit10;
            case 12:
                CoroutineTask2 taskl11 = (CoroutineTask2) create((PointerInputScope2) receiver, (Continuation) continuation);
                Unit unit11 = Unit.INSTANCE;
                taskl11.invokeSuspend(unit11);
                return unit11;
            default:
                // Reached for index 13 and for any other unmatched index; the receiver must be an
                // AnimationScope3.
                CoroutineTask2 taskl12 = (CoroutineTask2) create((AnimationScope3) receiver, (Continuation) continuation);
                Unit unit12 = Unit.INSTANCE;
                taskl12.invokeSuspend(unit12);
                return unit12;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.resumeIndex;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                CoroutineSingletons score = CoroutineSingletons.COROUTINE_SUSPENDED;
                // invoke always passes Unit, which is not a failure, so throwOnFailure lets it
                // through; a Result failure delivered by a resumed continuation would be rethrown
                // at this point instead.
                ResultKt.throwOnFailure(result);
                return unit;
            case 1:
                CoroutineSingletons score2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Choreographer.getInstance returns the Choreographer of the calling thread and
                // throws IllegalStateException when that thread has no Looper, so variants 1 and 3
                // must run on a Looper thread.
                return Choreographer.getInstance();
            case 2:
                CoroutineSingletons score3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return unit;
            case 3:
                CoroutineSingletons score4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Choreographer.getInstance();
            case 4:
                CoroutineSingletons score5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Variants 4, 7, 8 and 9 finish with Boolean.TRUE, the same value their invoke
                // branches return.
                return Boolean.TRUE;
            case 5:
                CoroutineSingletons score6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return unit;
            case 6:
                CoroutineSingletons score7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return unit;
            case 7:
                CoroutineSingletons score8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Boolean.TRUE;
            case 8:
                CoroutineSingletons score9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Boolean.TRUE;
            case 9:
                CoroutineSingletons score10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Boolean.TRUE;
            case 10:
                CoroutineSingletons score11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return unit;
            case 11:
                CoroutineSingletons score12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return unit;
            case 12:
                CoroutineSingletons score13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return unit;
            default:
                // Index 13 and every unmatched index end here with Unit.
                CoroutineSingletons score14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return unit;
        }
    }
}
