/*
 * Holds a partner as shared with another user, mapped by Gson, with nested user and book objects
 * plus archive and new-item flags.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * id and v are also read from _id and _v. The three balances act as in Partner: they are mapped
 * unless Gson is built with excludeFieldsWithoutExposeAnnotation. Properties are var and can
 * change after parsing.
 */
data class SharedPartner(
    @SerializedName(value = "id", alternate = ["_id"]) var partnerId: EntityId,
    @SerializedName(value = "v", alternate = ["_v"]) var v: EntityId,
    @SerializedName("creator") var creator: EntityId,
    @Expose(serialize = false, deserialize = false) @SerializedName("balance") var balance: Long,
    @Expose(serialize = false, deserialize = false) @SerializedName("positiveBalance") var positiveBalance: Long,
    @Expose(serialize = false, deserialize = false) @SerializedName("negativeBalance") var negativeBalance: Long,
    @SerializedName("name") var name: String?,
    @SerializedName("bookID") var bookId: EntityId,
    @SerializedName("phone") var phone: String?,
    @SerializedName("isArchivedByObserver") var isArchivedByObserver: Boolean,
    @SerializedName("user") var user: WriterUser,
    @SerializedName("hasNewItems") var hasNewItem: Boolean,
    @SerializedName("book") var book: SharedPartnerBook
)
