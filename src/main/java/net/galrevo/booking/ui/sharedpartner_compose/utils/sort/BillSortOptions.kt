/*
 * Carries the sort field and direction for bill lists, exposes their string values through
 * FilterType for query building, and parcels them by enum constant name. The with-methods mutate
 * this instance and return it rather than a copy, so every holder of the same object sees the
 * change.
 */
package net.galrevo.booking.ui.sharedpartner_compose.utils.sort

import android.os.Parcel
import android.os.Parcelable
import unnamed.BillSortField
import unnamed.FilterType
import unnamed.FilterValue
import unnamed.SortDirection

data class BillSortOptions(
    var sortBy: BillSortField = BillSortField.LATEST_BILL_CREATED_AT,
    var sortOrder: SortDirection = SortDirection.DESC,
) : FilterType, Parcelable {

    override fun withSortBy(sortBy: FilterValue): FilterType {
        // Throws ClassCastException if the given FilterValue is not a BillSortField.
        this.sortBy = sortBy as BillSortField
        return this
    }

    override fun withSortOrder(sortOrder: SortDirection): FilterType {
        this.sortOrder = sortOrder
        return this
    }

    override fun sortByValue(): String = sortBy.value
    override fun sortOrderValue(): String = sortOrder.value

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Restored with valueOf, so renaming a BillSortField or SortDirection constant makes
        // previously written parcels fail to read.
        parcel.writeString(sortBy.name)
        parcel.writeString(sortOrder.name)
    }

    companion object CREATOR : Parcelable.Creator<BillSortOptions> {
        override fun createFromParcel(parcel: Parcel): BillSortOptions = BillSortOptions(
            BillSortField.valueOf(parcel.readString()!!),
            SortDirection.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<BillSortOptions?> = arrayOfNulls(size)
    }
}
