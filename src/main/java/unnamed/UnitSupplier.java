/*
 * Zero-argument Kotlin function that returns Unit on every call; INSTANCE is one shared instance
 * built with arity 0.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier extends Lambda implements Function0 {
   public static final UnitSupplier INSTANCE = new UnitSupplier(0);

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   public UnitSupplier(int arity) {
      super(arity);
   }
}
