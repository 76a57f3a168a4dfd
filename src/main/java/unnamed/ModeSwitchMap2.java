/*
 * Maps LoadDirection ordinals to switch case numbers: APPEND to 1, PREPEND to 2, every other
 * constant to 0. Each assignment has its own try, so a missing constant leaves its slot at 0
 * instead of stopping class setup.
 */
package unnamed;

public abstract class ModeSwitchMap2 {
   public static final int[] $SwitchMap$unnamed$LoadDirection;

   static {
      int[] map = new int[LoadDirection.values().length];
      try {
         map[LoadDirection.APPEND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[LoadDirection.PREPEND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$LoadDirection = map;
   }
}
