/*
 * Request body for a reminder linked to one partner by ObjectId, with the due time sent as text.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId

data class CreateReminderBody(
    @SerializedName("description")
    var description : String,
    @SerializedName("dueAt")
    var dueAt :String,
    @SerializedName("partnerId")
    var partnerId : ObjectId,
)
