/*
 * Coroutine block that reports a hover event on a clickable node: kind 0 calls emitHoverEnter, and
 * any other kind calls emitHoverExit. invoke builds a fresh copy through create with the given
 * completion and runs its invokeSuspend at once. The event is therefore emitted synchronously and
 * Unit is returned without suspending.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.AbstractClickableNode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ClickableHoverLambda extends SuspendLambda implements Function2 {
    /**
     * Chooses the event, 0 for hover enter and anything else for hover exit; create copies it into
     * each new instance, turning any nonzero kind into 1.
     */
    public final int kind;
    public final AbstractClickableNode node;

    public final Continuation create(Object value, Continuation completion) {
      switch(this.kind) {
        case 0:
          return new ClickableHoverLambda(this.node, completion, 0);
        default:
          return new ClickableHoverLambda(this.node, completion, 1);
      }
    }

    public final Object invoke(Object scope, Object completion) {
      switch(this.kind) {
        case 0:
          ClickableHoverLambda enterLambda = (ClickableHoverLambda)this.create((CoroutineScope)scope, (Continuation)completion);
          Unit enterResult = Unit.INSTANCE;
          enterLambda.invokeSuspend(enterResult);
          return enterResult;
        default:
          ClickableHoverLambda exitLambda = (ClickableHoverLambda)this.create((CoroutineScope)scope, (Continuation)completion);
          Unit exitResult = Unit.INSTANCE;
          exitLambda.invokeSuspend(exitResult);
          return exitResult;
      }
    }

    public final Object invokeSuspend(Object result) {
      switch(this.kind) {
        case 0:
          CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
          // Rethrows a failure carried by the resumed result before any event is emitted.
          ResultKt.throwOnFailure(result);
          this.node.emitHoverEnter();
          return Unit.INSTANCE;
        default:
          suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
          ResultKt.throwOnFailure(result);
          this.node.emitHoverExit();
          return Unit.INSTANCE;
      }
    }

    public ClickableHoverLambda(AbstractClickableNode node, Continuation completion, int kind) {
      // Arity 2 matches the two-argument invoke, which takes a scope and a continuation.
      super(2, completion);
      this.kind = kind;
      this.node = node;
    }
}
