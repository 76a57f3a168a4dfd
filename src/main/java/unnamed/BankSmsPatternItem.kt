package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Filled by Gson. Any field whose key is missing from the JSON stays null.
 */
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

    /**
     * Two items are equal only when all four fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankSmsPatternItem) return false

        val item = other
        if (!ObjectsUtil.safeEquals(isWithdraw, item.isWithdraw)) return false
        if (!ObjectsUtil.safeEquals(isDeposit, item.isDeposit)) return false
        if (!ObjectsUtil.safeEquals(amountMatcher, item.amountMatcher)) return false
        if (!ObjectsUtil.safeEquals(ignore, item.ignore)) return false

        return true
    }

    /**
     * Requires isWithdraw to be non-null. isDeposit, amountMatcher and ignore are passed on as
     * they are.
     */
    override fun hashCode(): Int {
        val partial = BuilderUtils.combineHash(
            BuilderUtils.combineHash(
                isWithdraw!!.hashCode() * 31,
                31,
                isDeposit
            ),
            31,
            amountMatcher
        )
        val ignored = ignore
        // A null ignore adds 0 to the hash.
        return partial + (if (ignored == null) 0 else ignored.hashCode())
    }

    override fun toString(): String {
        val withdraw = isWithdraw
        val deposit = isDeposit
        val matcher = amountMatcher
        val ignored = ignore
        return StringBuilderHelper.appendAndBuild(
            StringBuilderUtil.builderOf(
                "BankSmsPatternItem(isWithdraw=",
                withdraw,
                ", isDeposit=",
                deposit,
                ", amountMatcher="
            ), matcher, ", ignore=", ignored, ")"
        )
    }
}
