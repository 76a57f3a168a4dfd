package net.galrevo.booking.ui.sharedpartner_compose.utils.sort

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.BillSortField
import unnamed.FilterType
import unnamed.FilterValue
import unnamed.SortDirection

@Parcelize
data class BillSortOptions(
    var sortBy: BillSortField = BillSortField.LATEST_BILL_CREATED_AT,
    var sortOrder: SortDirection = SortDirection.DESC,
) : FilterType, Parcelable {

    /**
     * Changes this instance in place and returns it, so existing holders see the change. Throws
     * ClassCastException for any FilterValue that is not a BillSortField.
     */
    override fun withSortBy(sortBy: FilterValue): FilterType {
        this.sortBy = sortBy as BillSortField
        return this
    }

    override fun withSortOrder(sortOrder: SortDirection): FilterType {
        this.sortOrder = sortOrder
        return this
    }

    override fun sortByValue(): String = sortBy.value
    override fun sortOrderValue(): String = sortOrder.value
}
