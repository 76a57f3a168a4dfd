package unnamed;

import kotlin.Pair;

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;

/**
 * Callback that takes a Pair together with a SealedLocalDateRange.
 */
public interface PairRangeConsumer
{
	void accept(Pair left, SealedLocalDateRange right);
}
