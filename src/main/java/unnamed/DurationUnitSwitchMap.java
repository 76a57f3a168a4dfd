/*
 * Builds a table from each kotlin.time.DurationUnit ordinal to a fixed case number, 1 for
 * NANOSECONDS up to 7 for DAYS, so a switch can branch on these stable numbers instead of
 * ordinals. Each entry is set in its own try, so a constant missing at run time raises
 * NoSuchFieldError only for its own slot, which stays 0 while the rest still fill.
 */
package unnamed;

import kotlin.time.DurationUnit;

public abstract class DurationUnitSwitchMap {
   public static final int[] $SwitchMap$kotlin$time$DurationUnit;

   public DurationUnitSwitchMap() {
      super();
   }

   static {
      // Sized from values(), so an ordinal not assigned below keeps 0, which matches no numbered
      // case.
      int[] map = new int[DurationUnit.values().length];
      try {
         map[DurationUnit.NANOSECONDS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[DurationUnit.MICROSECONDS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[DurationUnit.MILLISECONDS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[DurationUnit.SECONDS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[DurationUnit.MINUTES.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[DurationUnit.HOURS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[DurationUnit.DAYS.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$kotlin$time$DurationUnit = map;
   }
}
