package unnamed

import net.galrevo.booking.utilModule.AttachmentItem

/** What an attachment list sends its AttachmentController (onEvent). */
sealed interface AttachmentEvent

/** A tap on the slot at index, holding item. */
data class AttachmentActionEvent(val index: Int, val item: AttachmentItem) : AttachmentEvent
