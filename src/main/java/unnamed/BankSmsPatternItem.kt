/*
 * Holds one bank SMS pattern that Gson reads from the JSON keys isWithdraw, isDeposit,
 * amountMatcher and ignore. All four are nullable strings with getters only, so an item does not
 * change after parsing. Equality, hashing and toString all use these same four fields, so two
 * items parsed from identical JSON compare equal and collapse to one entry in a hash set.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class BankSmsPatternItem {

    @SerializedName("isWithdraw")
    private var isWithdraw: String? = null

    @SerializedName("isDeposit")
    private var isDeposit: String? = null

    @SerializedName("amountMatcher")
    private var amountMatcher: String? = null

    @SerializedName("ignore")
    private var ignore: String? = null

    fun getAmountMatcher(): String? {
        return amountMatcher
    }

    fun getIgnore(): String? {
        return ignore
    }

    fun getIsDeposit(): String? {
        return isDeposit
    }

    fun getIsWithdraw(): String? {
        return isWithdraw
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankSmsPatternItem) return false

        val item = other
        if (isWithdraw != item.isWithdraw) return false
        if (isDeposit != item.isDeposit) return false
        if (amountMatcher != item.amountMatcher) return false
        if (ignore != item.ignore) return false

        return true
    }

    /**
     * A null isWithdraw, isDeposit, amountMatcher or ignore counts as 0.
     */
    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 in the order isWithdraw, isDeposit, amountMatcher,
        // ignore, which are the fields equals compares. For example, four null fields give 0.
        val partial = (((isWithdraw?.hashCode() ?: 0) * 31 + (isDeposit?.hashCode() ?: 0)) * 31 +
            (amountMatcher?.hashCode() ?: 0)) * 31
        val ignored = ignore
        return partial + (if (ignored == null) 0 else ignored.hashCode())
    }

    override fun toString(): String {
        val withdraw = isWithdraw
        val deposit = isDeposit
        val matcher = amountMatcher
        val ignored = ignore
        return "BankSmsPatternItem(isWithdraw=$withdraw, isDeposit=$deposit, amountMatcher=$matcher, ignore=$ignored)"
    }
}
