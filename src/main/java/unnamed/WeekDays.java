/*
 * Holds all seven DayOfWeek constants, MONDAY first, as Kotlin enum entries.
 */
package unnamed;

import java.time.DayOfWeek;

public abstract class WeekDays {
   public static final WeekDayList days = kotlin.enums.EnumEntriesKt.enumEntries(DayOfWeek.values());
}
