/*
 * Gson request body with one optional field, sent under notificationId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LogoutBody(
    @SerializedName("notificationId") val notificationId: String? = null
)
