/*
 * Declares three modes, Main, Months and Years, and exposes them in declaration order as one
 * cached EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DatePickerMode {
   Main,
   Months,
   Years;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
