/*
 * Carries one income or expense record for a create or delete request, with Gson mapping each
 * property to the JSON key of the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreateOrDeleteIncomeExpenseRecordDto(
    @SerializedName("id") val id: String,
    @SerializedName("v") val v: String,
    @SerializedName("categoryId") val categoryId: String,
    @SerializedName("credit") val credit: String,
    @SerializedName("connectingId") val connectingId: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("photos") val photos: List<String>,
    @SerializedName("date") val date: String,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("changes") val changes: ApiChangesResponseDto?
)
