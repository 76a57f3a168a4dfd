/*
 * Gson-mapped record of a partner linked to a book, both identified by BSON ObjectIds; the partner
 * id is read from "id" or "_id", the book id from "bookID", and balance is skipped when Gson
 * honours @Expose.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class PartnerWithBook2(
    @SerializedName(value = "id", alternate = ["_id"]) val partnerId: EntityId,
    val deleted: Boolean = false,
    val partnerBookDeleted: Boolean = false,
    @Expose(serialize = false, deserialize = false) val balance: Long,
    val name: String? = null,
    @SerializedName("bookID") val bookId: EntityId,
    val phone: String? = null,
    val isRegistered: Boolean = false,
    val updatedAt: String? = null,
    val bookName: String? = null,
) {
    /**
     * Labels itself PartnerWithBook rather than the class name.
     */
    override fun toString(): String =
        "PartnerWithBook(partnerId=$partnerId, deleted=$deleted, partnerBookDeleted=$partnerBookDeleted, " +
            "balance=$balance, name=$name, bookId=$bookId, phone=$phone, isRegistered=$isRegistered, " +
            "updatedAt=$updatedAt, bookName=$bookName)"
}
