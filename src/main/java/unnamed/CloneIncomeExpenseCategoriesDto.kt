/*
 * Holds one record read by Gson, with keys mapped by the SerializedName annotations and setters
 * kept private so values come only from deserialization. Equality, hashing and text output all
 * cover the same seven fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

internal class CloneIncomeExpenseCategoriesDto {

    /**
     * Gson leaves a lateinit field unset when its key is missing, and any later read of it throws,
     * including a read from equals, hashCode or toString.
     */
    @SerializedName("id")
    lateinit var accountId: String
        private set

    @SerializedName("v")
    lateinit var version: String
        private set

    @SerializedName("name")
    lateinit var name: String
        private set

    @SerializedName("icon")
    lateinit var icon: String
        private set

    @SerializedName("type")
    lateinit var type: String
        private set

    /**
     * The class has a no-argument constructor, so Gson runs this initializer and a missing key
     * keeps the value 0.
     */
    @SerializedName("balance")
    var balance = 0L
        private set

    @SerializedName("archived")
    var archived = false
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloneIncomeExpenseCategoriesDto) return false

        if (accountId != other.accountId) return false
        if (version != other.version) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (type != other.type) return false
        if (balance != other.balance) return false
        if (archived != other.archived) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with the 31 multiplier, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + archived.hashCode()
        return result
    }

    /**
     * Labels id and v by their JSON keys, not by the property names.
     */
    override fun toString(): String {
        return "CloneIncomeExpenseCategoriesDto(" +
                "id=$accountId, " +
                "v=$version, " +
                "name=$name, " +
                "icon=$icon, " +
                "type=$type, " +
                "balance=$balance, " +
                "archived=$archived)"
    }
}
