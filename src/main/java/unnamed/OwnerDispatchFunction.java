/*
 * A one-argument function bound to a ModifierOwner. Mode 0 applies the SemanticsModifier argument
 * and returns that call's result; any other mode only inspects it and returns Boolean.FALSE. The
 * argument must be a SemanticsModifier or the cast throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OwnerDispatchFunction implements Function1 {
   public final int mode;
   public final ModifierOwner owner;

   public OwnerDispatchFunction(ModifierOwner owner, int n) {
      this.mode = n;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object object) {
      switch (this.mode) {
         case 0 -> {
            return ModifierOwner.applyModifier(this.owner, (SemanticsModifier)object);
         }
         default -> {
            ModifierOwner.inspectModifier(this.owner, (SemanticsModifier)object);
            return Boolean.FALSE;
         }
      }
   }
}
