/*
 * Callback taking a Throwable that passes it, with a stored SheetState and Function0, to one of
 * two modal-bottom-sheet functions: variant 0 picks one, and every other value picks the other.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetStateCallback implements Function1 {
  public final int variant;
  public final SheetState sheetState;
  public final Function0 callback;

  public SheetStateCallback(SheetState sheetState, Function0 function0, int i) {
    this.variant = i;
    this.sheetState = sheetState;
    this.callback = function0;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object arg) {
    int i = this.variant;
    SheetState sheetState = this.sheetState;
    Function0 function0 = this.callback;
    // The argument must be a Throwable or null; any other type fails this cast before either
    // function runs.
    Throwable th = (Throwable) arg;
    switch (i) {
      case 0:
        return ModalBottomSheetKt.q(sheetState, function0, th);
      default:
        return ModalBottomSheetKt.k(sheetState, function0, th);
    }
  }
}
