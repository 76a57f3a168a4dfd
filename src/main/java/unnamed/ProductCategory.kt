/*
 * Gson-mapped category with nullable id and name; toString prints both, with a null shown as null.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class ProductCategory(
    @SerializedName("id")
    val categoryId: EntityId?,
    @SerializedName("name")
    val categoryName: String?,
) {
    override fun toString(): String = "ProductCategory(id=$categoryId, name=$categoryName)"
}
