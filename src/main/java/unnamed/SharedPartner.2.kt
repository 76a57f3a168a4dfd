package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class SharedPartner(
    @SerializedName(value = "id", alternate = ["_id"]) val partnerId: EntityId,
    @SerializedName(value = "v", alternate = ["_v"]) val v: EntityId,

    @SerializedName(value = "creator") val creator: EntityId,

    @Expose(serialize = false, deserialize = false) @SerializedName(value = "balance") val balance: Long,
    @Expose(serialize = false, deserialize = false) @SerializedName(value = "positiveBalance") val positiveBalance: Long,
    @Expose(serialize = false, deserialize = false) @SerializedName(value = "negativeBalance") val negativeBalance: Long,

    @SerializedName(value = "name") val name: String?,

    @SerializedName(value = "bookID") val bookId: EntityId,
    @SerializedName(value = "phone") val phone: String?,
    @SerializedName(value = "isArchivedByObserver") val isArchivedByObserver: Boolean,

    @SerializedName(value = "user") val user: User,
    @SerializedName(value = "hasNewItems") val hasNewItem: Boolean,
    @SerializedName(value = "book") val book: Book2
)
