/*
 * These are pointer-input handlers for the add-new-product screen. Each invoke() runs
 * awaitEachGesture with a per-gesture block built around the stored FocusManager.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.FocusManager;
import unnamed.PointerScope;
import unnamed.SuspendState;

public final class AddNewProductGestureHandler implements PointerInputEventHandler {
   /**
    * Passed unchanged into every gesture block this handler creates.
    */
   public final FocusManager callback;

   public AddNewProductGestureHandler(FocusManager callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke(PointerScope scope, Continuation continuation) {
      Object result = ForEachGestureKt.awaitEachGesture(scope, new AddNewProductComposableKt$AddNewProductComposable$3$3$2$1$1(this.callback, null), continuation);
      // A suspended call must return the suspension marker untouched. A completed call reports
      // Unit instead of the loop's own result.
      if (result != SuspendState.COROUTINE_SUSPENDED) {
         result = Unit.INSTANCE;
      }

      return result;
   }
}
