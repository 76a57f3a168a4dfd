/*
 * Single-argument callback that passes a stored Density and value holder, plus its argument, to
 * one of four selection-manager functions picked by variant.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function1 {
  public final int variant;
  public final Density density;
  public final ValueWithSetter state;

  public SelectionCallback(Density density, ValueWithSetter field, int i) {
    this.variant = i;
    this.density = density;
    this.state = field;
  }

  @Override
  public final Object invoke(Object arg) {
    int i = this.variant;
    Density density = this.density;
    ValueWithSetter valueWithSetter = this.state;
    // Variant 0, and any value other than 1 or 2, expects a DpSize argument, while 1 and 2 expect
    // a Function0. An argument of the wrong type fails its cast with ClassCastException.
    switch (i) {
      case 0:
        return SelectionManager_androidKt.b(density, valueWithSetter, (DpSize) arg);
      case 1:
        return SelectionManager_androidKt.j(density, valueWithSetter, (Function0) arg);
      case 2:
        return TextFieldSelectionManager_androidKt.j(density, valueWithSetter, (Function0) arg);
      default:
        return TextFieldSelectionManager_androidKt.f(density, valueWithSetter, (DpSize) arg);
    }
  }
}
