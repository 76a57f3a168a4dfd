/*
 * Maps OnOffState ordinals to switch case numbers, On to 1 and Off to 2. Any ordinal left unset,
 * including a constant missing at run time, stays 0.
 */
package unnamed;

public abstract class OnOffStateSwitchMap {
   public static final int[] $SwitchMap$unnamed$OnOffState;

   static {
      int[] ordinals = new int[OnOffState.values().length];
      try {
         ordinals[OnOffState.On.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[OnOffState.Off.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$OnOffState = ordinals;
   }
}
