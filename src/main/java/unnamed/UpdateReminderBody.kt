/*
 * Gson body that sends a required description and a required dueAt string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateReminderBody(
    @SerializedName("description")
    private val description: String,

    @SerializedName("dueAt")
    private val dueAt: String
)
