package unnamed;

import java.time.LocalDateTime;

import kotlin.Pair;

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;

/**
 * Mutable holder; every field stays null until it is assigned.
 */
public final class DateRangeFilter {

    public Pair range;
    public SealedLocalDateRange rangeType;
    public LocalDateTime startDate;
    public LocalDateTime endDate;
    public LiveBillsActionHandler filter;
}
