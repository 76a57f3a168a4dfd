package unnamed

import java.time.LocalDateTime
import org.bson.types.ObjectId

/**
 * The reminder form: its partner, the reminder's id when editing (null for a new one), due time
 * and text (CreateReminderState.java is the compiled form of the same class).
 */
data class CreateReminderState(
    val partnerId: String,
    val id: ObjectId?,
    val dueAt: LocalDateTime,
    val description: String
)
