/*
 * Builds a table once, at class load, that gives a switch over ClassIdConversion its case numbers:
 * NONE is 1, INTERNAL_TO_CLASS_ID is 2 and DESC_TO_CLASS_ID is 3, indexed by ordinal.
 */
package unnamed;

public abstract class ClassIdKindSwitchMap {
   // Maps each ClassIdConversion constant to its switch case number.
   public static final int[] $SwitchMap$unnamed$ClassIdConversion;

   static {
      // The table is sized by the current number of constants. Any constant not assigned below
      // keeps 0, which matches no case.
      int[] cases = new int[ClassIdConversion.values().length];
      // Each store has its own try, so a constant missing at run time leaves its slot at 0 instead
      // of failing this class's initialization.
      try {
         cases[ClassIdConversion.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         cases[ClassIdConversion.INTERNAL_TO_CLASS_ID.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         cases[ClassIdConversion.DESC_TO_CLASS_ID.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$ClassIdConversion = cases;
   }
}
