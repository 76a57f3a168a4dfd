/*
 * Mutable holder of customer filter choices whose public fields callers set directly.
 */
package unnamed;

import java.time.LocalDateTime;
import java.util.ArrayList;

import kotlin.Pair;

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;

public final class CustomerFiltersBuilder {
    public String title;
    public SealedLocalDateRange dateRange;
    public DateRangeSelectionListener mode;
    /**
     * Starts as a pair of two empty lists, so it is never null on a new instance.
     */
    public Pair lists = new Pair(new ArrayList(), new ArrayList());
    public LocalDateTime startDateTime, endDateTime;
}
