package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of a record create or update. The amount goes out as a string, ten times the shown value.
 */
data class CreateIncomeExpenseRecordRequest(
    @SerializedName("amount") val amount: String,
    @SerializedName("categoryId") val categoryId: IdRefDto,
    @SerializedName("inputDate") val inputDate: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("photos") val photos: List<String>?,
    @SerializedName("account") val account: IdRefDto?,
    @SerializedName("localId") val localId: String?,
    @SerializedName("connectingId") val connectingId: String?,
)
