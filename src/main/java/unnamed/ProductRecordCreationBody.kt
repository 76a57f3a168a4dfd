/*
 * Gson request body for one product record. It sends the amount and date as strings and the prices
 * as Long values, and localId defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class ProductRecordCreationBody(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("unitPrice")
    val unitPrice: Long,
    @SerializedName("productId")
    val productId: EntityId,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("localId")
    val localId: String? = null,
    @SerializedName("purchasePrice")
    val purchasePrice: Long?,
    @SerializedName("date")
    val date: String
)
