/*
 * Pointer input handler that runs a gesture detection lambda inside coroutineScope, picking lambda
 * variant 0 or 1 by kind. It returns the suspension marker or Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PointerEventDispatcher implements PointerInputEventHandler {
   public final int kind;
   public final DismissableDialog block;

   public PointerEventDispatcher(DismissableDialog block, int kind) {
      this.kind = kind;
      this.block = block;
   }

   @Override
   public final Object invoke(InputScope scope, Continuation continuation) {
      Object unit = Unit.INSTANCE;
      switch (this.kind) {
      case 0: {
         Object result = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new GestureDetectorSuspendLambda(scope, this.block, null, 0), continuation);
         // If the scope suspends, the suspension marker is handed back so the caller suspends too.
         // Any completed result is replaced by Unit.
         return result == SuspendState.COROUTINE_SUSPENDED ? result : unit;
      }
      default: {
         // Same as kind 0, but the lambda is built with variant 1.
         Object result = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new GestureDetectorSuspendLambda(scope, this.block, null, 1), continuation);
         return result == SuspendState.COROUTINE_SUSPENDED ? result : unit;
      }
      }
   }
}
