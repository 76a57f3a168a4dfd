/*
 * Callback taking a Pair passed as yearMonth and a SealedLocalDateRange for the chosen range.
 */
package unnamed;

import kotlin.Pair;

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;

public interface DateRangeSelectionListener {
    void onDateRangeSelected(Pair yearMonth, SealedLocalDateRange dateRange);
}
