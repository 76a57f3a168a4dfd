/*
 * Maps each TransactionType ordinal to a fixed small number so that a switch does not depend on
 * the order of the constants.
 */
package unnamed;

public abstract class TransactionTypeMap {
   public static final int[] $SwitchMap$unnamed$TransactionType;

   static {
      // Ordinals that are not listed keep 0. Each NoSuchFieldError is caught so that the class
      // still loads when a constant is missing at run time.
      int[] map = new int[TransactionType.values().length];
      try {
         map[TransactionType.DEPOSIT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[TransactionType.WITHDRAW.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[TransactionType.UNKNOWN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$TransactionType = map;
   }
}
