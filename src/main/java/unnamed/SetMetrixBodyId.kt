/*
 * Holds three optional identifiers that Gson serializes under the keys metrixUserID,
 * metrixSessionID and advertisingID, each defaulting to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SetMetrixBodyId(
    @SerializedName(value = "metrixUserID")
    private val metrixUserID: String? = null,
    @SerializedName(value = "metrixSessionID")
    private val metrixSessionID: String? = null,
    @SerializedName(value = "advertisingID")
    private val advertisingID: String? = null,
)
