package unnamed;

import java.time.LocalDateTime;
import java.util.ArrayList;

import kotlin.Pair;

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;

/**
 * Date range selection state.
 * Tracks start/end dates and the selected range.
 */
public final class DateRangeSelection {
    public LocalDateTime start;
    public LocalDateTime end;
    public SealedLocalDateRange range;
    /**
     * Starts as a pair of two empty lists, so it is never null on a new instance. The other fields
     * start null.
     */
    public Pair itemPair=new Pair(new ArrayList(),new ArrayList());
    public PairRangeConsumer state;
}
