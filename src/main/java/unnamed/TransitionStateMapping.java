/*
 * Builds a table indexed by EnterExitState ordinal: Visible gives 1, PreEnter 2 and PostExit 3,
 * and any other constant gives 0.
 */
package unnamed;

/**
 * Maps enter/exit state ordinals to switch case numbers.
 */
public abstract class TransitionStateMapping {
   public static final int[] $SwitchMap$unnamed$EnterExitState;

   static {
      int[] caseNumbers = new int[EnterExitState.values().length];
      try {
         // Each NoSuchFieldError is caught, so a constant that is absent at runtime leaves its
         // slot at 0 instead of failing class initialisation.
         caseNumbers[EnterExitState.Visible.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         caseNumbers[EnterExitState.PreEnter.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         caseNumbers[EnterExitState.PostExit.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$EnterExitState = caseNumbers;
   }
}
