/*
 * These are pointer-input handlers for the create-invoice screen. Each gesture is handled by a
 * block built from the stored FocusManager.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.FocusManager;
import unnamed.PointerScope;
import unnamed.SuspendState;

public final class CreateInvoiceGestureHandler implements PointerInputEventHandler {
   /**
    * Passed into the per-gesture block on every invoke().
    */
   public final FocusManager callback;

   public CreateInvoiceGestureHandler(FocusManager callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke(PointerScope scope, Continuation continuation) {
      Object result = ForEachGestureKt.awaitEachGesture(scope, new CreateInvoiceComposableKt$CreateInvoiceComposable$6$1$13$2$1$1(this.callback, null), continuation);
      // The suspension marker is returned as is. On completion the result becomes Unit.
      if (result != SuspendState.COROUTINE_SUSPENDED) {
         result = Unit.INSTANCE;
      }

      return result;
   }
}
