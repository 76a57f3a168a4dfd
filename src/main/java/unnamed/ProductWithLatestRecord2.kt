/*
 * Gson-mapped product together with its latest record, if any; the version id is read and written
 * under the key v, and the sell price is also accepted under the key unitPrice when parsing.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.bson.types.ObjectId as EntityId

data class ProductWithLatestRecord2(

    @SerializedName("id")
    val id: EntityId,

    @SerializedName("v")
    val version: EntityId,

    @SerializedName("deleted")
    val deleted: Boolean,

    @SerializedName("name")
    val name: String,

    @SerializedName("desc")
    val desc: String?,

    @SerializedName("unit")
    val unit: String,

    @SerializedName("photo")
    val photo: List<String>?,

    @SerializedName("latestRecord")
    val latestRecord: ProductRecord?,

    @SerializedName("showInCatalog")
    val showInCatalog: Boolean,

    @SerializedName("categoryName")
    val categoryName: String?,

    @SerializedName("minOrderAmount")
    val minOrderAmount: BigDecimal?,

    @SerializedName(value = "sellUnitPrice", alternate = ["unitPrice"])
    val sellUnitPrice: Long?,
) {
    /**
     * The text form names the type ProductWithLatestRecord and labels categoryName as category,
     * while listing all twelve fields.
     */
    override fun toString(): String {
        return "ProductWithLatestRecord(id=$id, v=$version, deleted=$deleted, name=$name, desc=$desc, " +
            "unit=$unit, photo=$photo, latestRecord=$latestRecord, showInCatalog=$showInCatalog, " +
            "category=$categoryName, minOrderAmount=$minOrderAmount, sellUnitPrice=$sellUnitPrice)"
    }
}
