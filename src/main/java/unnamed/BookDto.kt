/*
 * Holds a book record exchanged as JSON through Gson. Its ids are BSON ObjectIds, and it carries
 * balance fields that are kept out of JSON conversion.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId

data class BookDto(
    @SerializedName("id")
    var bookId: ObjectId,
    @SerializedName("v")
    var v : ObjectId,
    @SerializedName("deleted")
    var deleted: Boolean,
    @SerializedName("name")
    var name: String?,
    @Expose(deserialize = false,serialize = false)
    @SerializedName("bookBalance")
    var bookBalance: Long,
    @Expose(deserialize = false,serialize = false)
    @SerializedName("positiveBalance")
    var positiveBalance: Long,
    @Expose(deserialize = false,serialize = false)
    @SerializedName("negativeBalance")
    var negativeBalance: Long
)
