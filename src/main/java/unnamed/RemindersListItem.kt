package unnamed

import androidx.paging.compose.LazyPagingItems
import java.time.LocalDate
import net.galrevo.booking.entities.ReminderItem

/** A reminder row as the reminders list pages it: the reminder and its partner's name. */
data class ReminderWithPartnerName(val reminder: ReminderItem, val partnerName: String?)

/** One entry of the reminders list: a reminder, or the header of the day the next ones are due. */
sealed interface RemindersListItem

data class RemindersListItemState(val item: ReminderWithPartnerName) : RemindersListItem {
    val dueDay: LocalDate get() = item.reminder.dueAt.parseIsoDateTime().toLocalDate()
}

data class RemindersListHeader(val dueDay: LocalDate) : RemindersListItem

/** The reminders list while its first page loads. */
object RemindersLoadingState

/** The reminders list once it has items. */
data class AllRemindersListState(val items: LazyPagingItems<RemindersListItem>)
