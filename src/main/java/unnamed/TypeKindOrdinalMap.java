/*
 * Lookup table, indexed by ValueKind ordinal, giving the case label that a switch over a ValueKind
 * uses: each of the 21 listed constants gets a distinct label from 1 to 21, and any other constant
 * keeps 0.
 */
package unnamed;

/**
 * Maps {@link ValueKind} constants to switch case labels.
 */
public abstract class TypeKindOrdinalMap {
   public static final int[] $SwitchMap$unnamed$ValueKind;

   static {
      // Sized by the current number of ValueKind constants, so every ordinal is a valid index even
      // if constants are added or reordered; all entries start at 0.
      int[] ordinals = new int[ValueKind.values().length];
      try {
         // Each assignment sits in its own try, so a constant missing from ValueKind at run time
         // throws NoSuchFieldError only for its own slot, which stays 0 while the rest are still
         // filled.
         ordinals[ValueKind.STRING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.STRING_NULLABLE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.INT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.BOOL.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.DOUBLE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.FLOAT.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.LONG.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.ENUM.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.INT_NULLABLE.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.BOOL_NULLABLE.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.DOUBLE_NULLABLE.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.FLOAT_NULLABLE.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.LONG_NULLABLE.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.INT_ARRAY.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.BOOL_ARRAY.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.DOUBLE_ARRAY.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.FLOAT_ARRAY.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.LONG_ARRAY.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.ARRAY.ordinal()] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.LIST.ordinal()] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ValueKind.ENUM_NULLABLE.ordinal()] = 21;
      } catch (NoSuchFieldError e) {}
      // Published only after every slot is set; for example, ValueKind.INT maps to label 3 and
      // ValueKind.LIST to 20.
      $SwitchMap$unnamed$ValueKind = ordinals;
   }
}
