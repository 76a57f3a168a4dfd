/*
 * Builds, once at class load, an array indexed by ModalSheetValue ordinal that maps Hidden to 1,
 * HalfExpanded to 2 and Expanded to 3; every other slot stays 0.
 */
package unnamed;

// Switch lookup table from ModalSheetValue ordinals to case indices.
public abstract class SheetStateMapping {
   public static final int[] $SwitchMap$unnamed$ModalSheetValue;

   static {
      int[] var0 = new int[ModalSheetValue.values().length];
      // Each entry has its own try, so a NoSuchFieldError leaves only that slot at 0 and the other
      // slots are still filled.
      try {
         var0[ModalSheetValue.Hidden.ordinal()] = 1;
      } catch (NoSuchFieldError var3) {
      }
      try {
         var0[ModalSheetValue.HalfExpanded.ordinal()] = 2;
      } catch (NoSuchFieldError var2) {
      }
      try {
         var0[ModalSheetValue.Expanded.ordinal()] = 3;
      } catch (NoSuchFieldError var1) {
      }
      $SwitchMap$unnamed$ModalSheetValue = var0;
   }
}
