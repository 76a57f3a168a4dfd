/*
 * An ExitCallback that stores nothing. Lookups return the given default and the composition hooks
 * do nothing, but saveExitingValue still calls onExit on ExitAware values. Callers share the
 * single instance.
 */
package unnamed;

public final class NoOpExitCallback implements ExitCallback {
   public static final NoOpExitCallback instance;

   public final Object consumeExitedValueOrDefault(Object key, Object defaultValue) {
      return defaultValue;
   }

   public final void onContentEnteredComposition() {
   }

   public final void onContentExitComposition() {
   }

   public final void saveExitingValue(Object key, Object exitingValue) {
      if (exitingValue instanceof ExitAware) {
         ((ExitAware)exitingValue).onExit();
      }

   }

   static {
      instance = new NoOpExitCallback();
   }
}
