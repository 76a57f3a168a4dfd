/*
 * A Gson-mapped product record whose sellUnitPrice property reads and writes the "unitPrice" key.
 * ProductCreationBody uses that same key for its unitPrice property.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.bson.types.ObjectId as EntityId

/**
 * Unlike ProductCreationBody, it has no localId and only one price property.
 */
data class ProductEntity(
    @SerializedName("id") var id: EntityId,
    @SerializedName("v") var v: EntityId,
    @SerializedName("deleted") var deleted: Boolean,
    @SerializedName("name") var name: String,
    @SerializedName("unit") var unit: String,
    @SerializedName("desc") var desc: String?,
    @SerializedName("photo") var photo: List<String>?,
    @SerializedName("showInCatalog") var showInCatalog: Boolean,
    @SerializedName("categoryName") var category: String?,
    @SerializedName("minOrderAmount") var minOrderAmount: BigDecimal?,
    @SerializedName("unitPrice") var sellUnitPrice: Long?,
)
