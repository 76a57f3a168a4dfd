/*
 * Models a product and its latest record as read by Gson, with both id fields held as BSON
 * ObjectIds.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.bson.types.ObjectId as EntityId

/**
 * The JSON key categoryName fills category. sellUnitPrice is read from either sellUnitPrice or
 * unitPrice, and when both appear Gson keeps the last one it reads.
 */
data class ProductWithLatestRecord(
    @SerializedName("id")   val id: EntityId,
    @SerializedName("v")   val v: EntityId,
    @SerializedName("deleted")   val deleted: Boolean,
    @SerializedName("name")   val name: String,
    @SerializedName("desc")   val desc: String?,
    @SerializedName("unit")   val unit: String,
    @SerializedName("photo")   val photo: List<String>?,
    @SerializedName("latestRecord")   val latestRecord: ProductRecord?,
    @SerializedName("showInCatalog")   val showInCatalog: Boolean,
    @SerializedName("categoryName")   val category: String?,
    @SerializedName("minOrderAmount")    val minOrderAmount: BigDecimal?,

    @SerializedName(
        value = "sellUnitPrice",
        alternate = ["unitPrice"]
    )   val sellUnitPrice: Long?,
)
