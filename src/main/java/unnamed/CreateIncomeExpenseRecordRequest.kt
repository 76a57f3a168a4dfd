package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Used for both create and update. photos is always a list, possibly empty, while date,
 * description, account and ids may be null.
 */
data class CreateOrUpdateIncomeExpenseRecordRequestBody(
    @SerializedName("credit")
    val credit: String,

    @SerializedName("category")
    val category: IdRefDto,

    @SerializedName("date")
    val date: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("photos")
    val photos: List<String>,

    @SerializedName("account")
    val account: IdRefDto?,

    @SerializedName("localId")
    val localId: String?,

    @SerializedName("connectingId")
    val connectingId: String?,
)
