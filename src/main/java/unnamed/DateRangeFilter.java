/*
 * Holds a date range filter as mutable public fields: a pair of SealedFilter and object lists, the
 * range type, start and end times, and a handler, with no logic.
 */
package unnamed;

import java.time.LocalDateTime;
import java.util.List;

import kotlin.Pair;

import net.galrevo.booking.RoomDatabases.SealedFilter;
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;

public final class DateRangeFilter {

    public Pair<List<SealedFilter>, List<Object>> range;
    public SealedLocalDateRange rangeType;
    public LocalDateTime startDate;
    public LocalDateTime endDate;
    public LiveBillsActionHandler filter;
}
