/*
 * Holds one book record that Gson maps to JSON, keyed by two BSON ObjectIds. The three balance
 * fields have @Expose with both directions off, so a Gson that honors @Expose never reads or
 * writes them.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class Book(

    @SerializedName("id")
    val bookId: EntityId,

    @SerializedName("v")
    val v: EntityId,

    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("name")
    val name: String?,

    @Expose(deserialize = false, serialize = false)
    @SerializedName("bookBalance")
    val bookBalance: Long,

    @Expose(deserialize = false, serialize = false)
    @SerializedName("positiveBalance")
    val positiveBalance: Long,

    @Expose(deserialize = false, serialize = false)
    @SerializedName("negativeBalance")
    val negativeBalance: Long


)
