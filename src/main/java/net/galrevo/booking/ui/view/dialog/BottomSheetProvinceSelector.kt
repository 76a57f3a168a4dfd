/*
 * Lets the user pick one province from a filterable list, passes the chosen item to listener and
 * then closes the sheet.
 */
package net.galrevo.booking.ui.view.dialog

import net.galrevo.booking.ui.adapter.AdapterFilterableGeneral
import net.galrevo.booking.ui.view.customView.BottomSheetListSelector

import unnamed.FilterableItemAdapter
import net.galrevo.booking.ui.adapter.EqualItemsDiffCallback
import unnamed.Province

class BottomSheetProvinceSelector(
    provinces: Array<Province>,
    currentProvinceId: Province?,
    val listener: (Province) -> Unit
) : BottomSheetListSelector<Province>(currentProvinceId, "انتخاب استان", provinces) {
    override fun createAdapter(): AdapterFilterableGeneral {
        return FilterableItemAdapter(
            ::onItemSelection,
            EqualItemsDiffCallback<Any>(),
            1
        )
    }

    /**
     * The cast throws ClassCastException for any item that is not a Province. The listener runs
     * before dismiss.
     */
    private fun onItemSelection(item: Any, position: Int) {
        listener(item as Province)
        dismiss()
    }
}
