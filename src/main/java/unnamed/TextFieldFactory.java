/*
 * Zero-argument lambda that builds a new androidx.compose.material.t from the five values captured
 * at construction each time it is invoked; super(0) records the arity matching Function0.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextFieldFactory extends Lambda implements Function0 {
   public final AnimationConfig colors;
   public final boolean enabled;
   public final Density density;
   public final Function1 callback;
   public final SheetValue2 initialValue;

   public TextFieldFactory(SheetValue2 initialValue, Density density, Function1 callback, AnimationConfig colors, boolean enabled) {
      super(0);
      this.initialValue = initialValue;
      this.density = density;
      this.callback = callback;
      this.colors = colors;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke() {
      // Arguments go in the order initial value, density, callback, colors, enabled, which differs
      // from the field declaration order.
      return new androidx.compose.material.t(this.initialValue, this.density, this.callback, this.colors, this.enabled);
   }
}
