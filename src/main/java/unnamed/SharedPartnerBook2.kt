/*
 * Gson model of a shared partner book whose id is read from "id" or "_id". Its toString prints the
 * name SharedPartnerBook, without the 2.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class SharedPartnerBook2(
    @SerializedName("id", alternate = ["_id"])
    private val sharedPartnerId: EntityId,
    @SerializedName("name")
    val name: String,
) {
    override fun toString(): String = "SharedPartnerBook(sharedPartnerId=$sharedPartnerId, name=$name)"
}
