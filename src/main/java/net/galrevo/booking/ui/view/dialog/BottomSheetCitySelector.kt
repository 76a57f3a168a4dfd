/*
 * Lets the user pick one City from a filterable list in a bottom sheet with a fixed title, passing
 * selectedItem and items to the base list selector and the choice to listener.
 */
package net.galrevo.booking.ui.view.dialog

import net.galrevo.booking.ui.adapter.AdapterFilterableGeneral
import net.galrevo.booking.ui.view.customView.BottomSheetListSelector
import unnamed.City
import unnamed.FilterableItemAdapter
import net.galrevo.booking.ui.adapter.EqualItemsDiffCallback

class BottomSheetCitySelector(
    items: Array<City>,
    selectedItem: City?,
    val listener: (City) -> Unit,
) : BottomSheetListSelector<City>(selectedItem, "انتخاب شهر", items) {

    /**
     * Taps on rows call onItemSelection, which casts the item back to City.
     */
    override fun createAdapter(): AdapterFilterableGeneral = FilterableItemAdapter(

        ::onItemSelection,
        EqualItemsDiffCallback<Any>(),
        0
    )

    /**
     * The picked city goes to the listener and the sheet closes.
     */
    private fun onItemSelection(item: Any, position: Int) {
        listener(item as City)
        dismiss()
    }
}
