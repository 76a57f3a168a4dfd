/*
 * A one-argument function that holds two MutableValueHolder values and, chosen by kind, passes
 * them with its argument to one of four top-level handlers. Kinds 0 and 2 and the default expect a
 * String, and kind 1 expects a Boolean. An argument of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.list.presentation.qr.ChequeQrScannerScreenKt;
import net.galrevo.booking.compose.components.calculatorkeyboard.CalculatorTextFiledKt;
import net.galrevo.booking.compose.components.paymenttype.PaymentTypeBottomSheetKt;
import net.galrevo.booking.compose.ui.InvoiceLoadingStatusDialogKt;

public final class DispatchingFunction12 implements Function1 {
  /**
   * Any value other than 0, 1 or 2 selects updateAccountNameField.
   */
  public final int kind;
  public final MutableValueHolder first;
  public final MutableValueHolder second;

  public DispatchingFunction12(int kind, MutableValueHolder first, MutableValueHolder second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (this.kind) {
      case 0:
        return CalculatorTextFiledKt.onCalculatorInput(this.first, this.second, (String) arg);
      case 1:
        return ChequeQrScannerScreenKt.onPermissionResult(
            this.first, this.second, (Boolean) arg);
      case 2:
        return InvoiceLoadingStatusDialogKt.onStatusTextChanged(this.first, this.second, (String) arg);
      default:
        return PaymentTypeBottomSheetKt.updateAccountNameField(this.first, this.second, (String) arg);
    }
  }
}
