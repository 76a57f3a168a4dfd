/*
 * A coroutine body of arity 2 whose mode picks one of two actions on a PressGestureDetector.
 * create makes a fresh task with the same owner and mode for each run. invoke runs that copy's
 * invokeSuspend once with Unit and then returns Unit. In invokeSuspend, modes 0, 3 and 6 set
 * owner.pending and release owner.mutex if it is held, while 1, 2, 4, 5 and every other value call
 * owner.cancel. Each action first rethrows any failure carried in the incoming result.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendActionTask extends SuspendLambdaBase implements Function2 {
   // Selects which action invokeSuspend runs on the owner
   public final int mode;
   /**
    * The detector whose pending flag, mutex or cancel the chosen action touches.
    */
   public final PressGestureDetector owner;

   public SuspendActionTask(PressGestureDetector owner, Continuation continuation, int mode) {
      // The 2 matches the two arguments invoke accepts, a scope and a completion.
      super(2, continuation);
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each run gets its own instance so that per-run coroutine state is not shared; the value
      // argument is not used.
      int mode = this.mode;
      PressGestureDetector owner = this.owner;
      switch(mode) {
         case 0:
            return new SuspendActionTask(owner, continuation, 0);
         case 1:
            return new SuspendActionTask(owner, continuation, 1);
         case 2:
            return new SuspendActionTask(owner, continuation, 2);
         case 3:
            return new SuspendActionTask(owner, continuation, 3);
         case 4:
            return new SuspendActionTask(owner, continuation, 4);
         case 5:
            return new SuspendActionTask(owner, continuation, 5);
         case 6:
            return new SuspendActionTask(owner, continuation, 6);
         // Any mode other than 0 to 6 becomes 7, which invokeSuspend also handles in its default
         // branch, so the action is unchanged.
         default:
            return new SuspendActionTask(owner, continuation, 7);
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      // value must be a CoroutineScope and completion a Continuation, or the casts throw
      // ClassCastException.
      CoroutineScope scope = (CoroutineScope)value;
      Continuation continuation = (Continuation)completion;
      switch(mode) {
         case 0:
            ((SuspendActionTask)this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         case 1:
            ((SuspendActionTask)this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         case 2:
            ((SuspendActionTask)this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         case 3:
            ((SuspendActionTask)this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         case 4:
            ((SuspendActionTask)this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         case 5:
            ((SuspendActionTask)this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         case 6:
            ((SuspendActionTask)this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         default:
            ((SuspendActionTask)this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      PressGestureDetector owner = this.owner;
      switch(mode) {
         case 0:
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            // If the incoming result is a failure, its exception is rethrown before the owner is
            // touched.
            ResultKt.throwOnFailure(result);
            // pending is set before the unlock, so code resumed by the unlock already sees it as
            // true.
            owner.pending = true;
            PagingState2 mutex = owner.mutex;
            // Unlocks only when the mutex is held, so a repeated run leaves a mutex that is
            // already free alone.
            if (mutex.isLocked()) {
               mutex.unlock(null);
            }

            return unit;
         case 1:
            suspended = SuspendState.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // Modes 1, 2, 4, 5 and the default all perform this same cancellation of the owner.
            owner.cancel();
            return unit;
         case 2:
            suspended = SuspendState.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            owner.cancel();
            return unit;
         case 3:
            suspended = SuspendState.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            owner.pending = true;
            mutex = owner.mutex;
            if (mutex.isLocked()) {
               mutex.unlock(null);
            }

            return unit;
         case 4:
            suspended = SuspendState.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            owner.cancel();
            return unit;
         case 5:
            suspended = SuspendState.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            owner.cancel();
            return unit;
         case 6:
            suspended = SuspendState.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            owner.pending = true;
            mutex = owner.mutex;
            if (mutex.isLocked()) {
               mutex.unlock(null);
            }

            return unit;
         // Catches mode 7 and any other value left outside 0 to 6.
         default:
            suspended = SuspendState.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            owner.cancel();
            return unit;
      }
   }
}
