/*
 * Gson request body for creating a reminder, with a partner id, a description and a due time as a
 * string.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class CreateReminderBody2(
    @SerializedName("partnerId")
    val partnerId: EntityId,
    @SerializedName("description")
    val description: String,
    @SerializedName("dueAt")
    val dueAt: String
) {
    /**
     * Folds description, then dueAt, then partnerId, using multiplier 31.
     */
    override fun hashCode(): Int =
        (description.hashCode() * 31 + dueAt.hashCode()) * 31 + partnerId.hashCode()

    override fun toString(): String =
        "CreateReminderBody(description=$description, dueAt=$dueAt, partnerId=$partnerId)"
}
