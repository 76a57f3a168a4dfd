package unnamed;

import java.util.List;

import kotlin.Pair;

import net.galrevo.booking.RoomDatabases.SealedDueDateRange;
import net.galrevo.booking.RoomDatabases.SealedFilter;
import net.galrevo.booking.RoomDatabases.SealedIssueDateRange;

/**
 * Receives the filters, sorts and date ranges confirmed in the shared cheque filter sheet.
 */
public interface SharedChequeCallback {
    void onListReceived(Pair<? extends List<? extends SealedFilter>, ? extends List<? extends SealedFilter>> filtersAndSort,
                        SealedIssueDateRange issueDate, SealedDueDateRange dueDate);
}
