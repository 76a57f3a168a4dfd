/*
 * These are pointer-input handlers for the create-bill screen. Each gesture is handled by a block
 * that receives the stored FocusManager.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.bill;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.FocusManager;
import unnamed.PointerScope;
import unnamed.SuspendState;

public final class CreateBillGestureHandler implements PointerInputEventHandler {
   /**
    * Passed into each per-gesture block that invoke() creates.
    */
   public final FocusManager callback;

   public CreateBillGestureHandler(FocusManager callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke(PointerScope scope, Continuation continuation) {
      Object result = ForEachGestureKt.awaitEachGesture(scope, new CreateBillComposableKt$CreateBillComposable$5$1$8$2$1$1(this.callback, null), continuation);
      // The suspension marker is passed back as is. Any completed result is replaced by Unit.
      if (result != SuspendState.COROUTINE_SUSPENDED) {
         result = Unit.INSTANCE;
      }

      return result;
   }
}
