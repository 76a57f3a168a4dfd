/*
 * Holds one record with ids, a category, a credit amount kept as text, photos, a date and a
 * deleted flag, read and written by Gson under the same key names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only connectingId, description, date and localId may be null. Gson can still fill the other
 * fields with null, because it does not check Kotlin nullability.
 */
data class CloneIncomeExpenseRecordsDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("v")
    val v: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("categoryId")
    val categoryId: String,
    @SerializedName("connectingId")
    val connectingId: String?,
    @SerializedName("credit")
    val credit: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("photos")
    val photos: List<String>,
    @SerializedName("date")
    val date: String?,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("localId")
    val localId: String?
)
