package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of a record create or update. The amount goes out as a string ("credit"), ten times the
 * shown value; the category and account go as {"id": …}.
 */
data class CreateIncomeExpenseRecordRequest(
    @SerializedName("credit") val amount: String,
    @SerializedName("categoryId") val categoryId: IdRefDto,
    @SerializedName("date") val inputDate: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("photos") val photos: List<String>?,
    @SerializedName("account") val account: IdRefDto?,
    @SerializedName("localId") val localId: String?,
    @SerializedName("connectingId") val connectingId: String?,
)
