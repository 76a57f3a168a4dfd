package net.galrevo.booking.ui.view.dialog

import net.galrevo.booking.ui.adapter.AdapterFilterableGeneral
import net.galrevo.booking.ui.view.customView.BottomSheetListSelector
import unnamed.City
import unnamed.FilterableItemAdapter
import unnamed.ItemDiffCallback3
import unnamed.UserProfileDialogListener

/**
 * City picker built on BottomSheetListSelector, opened with the current city preselected.
 */
class BottomSheetCitySelector(
    items: Array<City>,
    selectedItem: City,
    val listener: UserProfileDialogListener,
) : BottomSheetListSelector<City>(selectedItem, "انتخاب شهر", items) {

    /**
     * Taps in the list are passed to onItemSelection.
     */
    override fun createAdapter(): AdapterFilterableGeneral = FilterableItemAdapter(

        ::onItemSelection,
        ItemDiffCallback3()
    )
}
