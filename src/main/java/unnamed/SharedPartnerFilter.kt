package unnamed

import com.google.gson.annotations.SerializedName

data class SharedPartnerFilter(
    @SerializedName(value = "isArchivedByObserver") private val isArchivedByObserver: Boolean = false,
    @SerializedName(value = "balanceSign") private val balanceSign: BalanceSign = BalanceSign(),
): Filterable2 {

    /**
     * Filtering is delegated to the balance sign's infix filter.
     */
    override fun filter(list: List<Any?>) {
        balanceSign filter list
    }
}
