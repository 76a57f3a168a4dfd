/*
 * Gson-mapped book record with its ids, a deletion flag and an optional name, and no balance
 * field.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class BookWithoutBalance(
    @SerializedName("id")
    val bookId: EntityId,
    @SerializedName("v")
    val v: EntityId,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("name")
    val name: String?
)
