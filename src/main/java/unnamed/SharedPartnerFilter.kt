/*
 * Query filter whose setInValues stores the given values in the balance sign's in-list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SharedPartnerFilter(
    @SerializedName(value = "isArchivedByObserver") private val isArchivedByObserver: Boolean = false,
    @SerializedName(value = "balanceSign") private val balanceSign: BalanceSign = BalanceSign(),
): ApiQueryFilter {

    /**
     * The values go to the balance sign's "$in" list.
     */
    override fun setInValues(inValues: List<*>) {
        // The cast to List<String> does not check elements at runtime, which is why the warning is
        // suppressed.
        @Suppress("UNCHECKED_CAST")
        balanceSign.inValues = inValues as List<String>
    }
}
