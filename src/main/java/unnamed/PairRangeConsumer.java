package unnamed;

import java.util.List;

import kotlin.Pair;

import net.galrevo.booking.RoomDatabases.SealedFilter;
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;

/**
 * Callback that takes the chosen filters (first) and sorts (second) together with a
 * SealedLocalDateRange.
 */
public interface PairRangeConsumer
{
	void accept(Pair<List<SealedFilter>, List<SealedFilter>> left, SealedLocalDateRange right);
}
