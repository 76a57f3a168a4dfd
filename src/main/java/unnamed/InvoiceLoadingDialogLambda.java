/*
 * Adapts a boolean callback to one of two InvoiceLoadingStatusDialogKt launchers, each given the
 * captured scope, the two ValueWithSetter states and the boolean: id 0 calls launchToggleCoroutine
 * and any other id launchVisibilityCoroutine.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.ui.InvoiceLoadingStatusDialogKt;

public final class InvoiceLoadingDialogLambda implements Function1 {
   public final int id;
   public final CoroutineScope scope;
   public final ValueWithSetter onDismiss;
   public final ValueWithSetter byInvoiceRef;

   public InvoiceLoadingDialogLambda(CoroutineScope scope, ValueWithSetter onDismiss, ValueWithSetter byInvoiceRef, int id) {
      this.id = id;
      this.scope = scope;
      this.onDismiss = onDismiss;
      this.byInvoiceRef = byInvoiceRef;
   }

   @Override
   public final Object invoke(Object p1) {
      // The argument is unboxed to a boolean, so passing null throws NullPointerException before
      // either branch runs.
      boolean value = (Boolean)p1;
      Object result;
      switch (this.id) {
         case 0:
            result = InvoiceLoadingStatusDialogKt.launchToggleCoroutine(this.scope, this.onDismiss, this.byInvoiceRef, value);
            break;
         default:
            result = InvoiceLoadingStatusDialogKt.launchVisibilityCoroutine(this.scope, this.onDismiss, this.byInvoiceRef, value);
      }

      return result;
   }
}
