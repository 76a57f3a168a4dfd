package unnamed

import java.time.LocalDateTime
import net.galrevo.booking.RoomDatabases.SealedDueDateRange
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedIssueDateRange

/**
 * What BottomSheetFiltersCheque opens with: the checked filters and sorts, both date ranges with
 * their custom bounds, and who hears the confirmed choice.
 */
class FiltersChequeBuilder {
    var states: Pair<List<SealedFilter>, List<SealedFilter>> = emptyList<SealedFilter>() to emptyList()
    var stateIssueDateRange: SealedIssueDateRange? = null
    var startCustomIssueDate: LocalDateTime? = null
    var endCustomIssueDate: LocalDateTime? = null
    var stateDueDateRange: SealedDueDateRange? = null
    var startCustomDueDate: LocalDateTime? = null
    var endCustomDueDate: LocalDateTime? = null
    var filterListener: SharedChequeCallback? = null
}
