package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * A shared partner as a bill carries it; SharedPartnerDto.toModel() builds it from the DTO.
 */
data class SharedPartner2(
    @SerializedName("id", alternate = ["_id"]) val id: EntityId,
    @SerializedName("v", alternate = ["_v"]) val version: EntityId,
    @SerializedName("creator") val creator: EntityId,
    @Expose(serialize = false, deserialize = false) @SerializedName("balance") val balance: Long,
    @Expose(serialize = false, deserialize = false) @SerializedName("positiveBalance") val positiveBalance: Long,
    @Expose(serialize = false, deserialize = false) @SerializedName("negativeBalance") val negativeBalance: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("bookID") val bookId: EntityId,
    @SerializedName("phone") val phone: String?,
    @SerializedName("isArchivedByObserver") val isArchivedByObserver: Boolean,
    @SerializedName("user") val user: User,
    @SerializedName("hasNewItems") val hasNewItems: Boolean,
    @SerializedName("book") val book: Book
)
