/*
 * Holds one bank account as mapped by Gson: each private field is read from or written to the JSON
 * key named in its SerializedName. Equality, hashing and the string form all cover the same seven
 * fields, so two instances built from matching JSON compare equal.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import net.galrevo.booking.entities.AccountType
import org.bson.types.ObjectId as EntityId

class BankAccountEntity {
    @SerializedName("id")
    private var accountId: EntityId? = null

    @SerializedName("v")
    private var version: EntityId? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("type")
    private var accountType: AccountType? = null

    @SerializedName("describe")
    private var description: String? = null

    /**
     * Defaults to false, so a JSON object without this key reads as not deleted.
     */
    @SerializedName("deleted")
    private var deleted: Boolean = false

    @SerializedName("localId")
    private var localId: EntityId? = null

    /**
     * Compares all seven fields in declaration order and returns false at the first mismatch. Ids
     * and the account type use their own equals, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankAccountEntity) return false

        if (accountId != other.accountId) return false
        if (version != other.version) return false
        if (name != other.name) return false
        if (accountType != other.accountType) return false
        if (description != other.description) return false
        if (deleted != other.deleted) return false
        if (localId != other.localId) return false

        return true
    }

    /**
     * Fields are mixed in the same order as equals with multiplier 31. A null field contributes 0,
     * and deleted adds 1231 or 1237.
     */
    override fun hashCode(): Int {
        var result = (accountId?.hashCode() ?: 0)
        result = ((31 * result) + (version?.hashCode() ?: 0))
        result = ((31 * result) + (name?.hashCode() ?: 0))
        result = ((31 * result) + (accountType?.hashCode() ?: 0))
        result = ((31 * result) + (description?.hashCode() ?: 0))
        result = ((31 * result) + deleted.hashCode())
        result = ((31 * result) + (localId?.hashCode() ?: 0))

        return result
    }

    /**
     * Labels the id and version with their JSON keys, not the property names. Each interpolated
     * single space only splits the literal and adds one space.
     */
    override fun toString(): String {
        return "BankAccountEntity(id=${accountId}, v=${version}, name=${name},${" "}accountType=${accountType}, description=${description}, deleted=${deleted}, localId=${localId})"
    }

}
