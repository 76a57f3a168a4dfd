package unnamed

import com.google.gson.annotations.SerializedName

/**
 * dueAt is sent as given; no date format is checked here.
 */
data class UpdateReminderBody(
    @SerializedName("description")
    val description : String,
    @SerializedName("dueAt")
    val dueAt : String
)
