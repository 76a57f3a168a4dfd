package net.galrevo.booking.ui.view.dialog

import net.galrevo.booking.ui.adapter.AdapterFilterableGeneral
import net.galrevo.booking.ui.view.customView.BottomSheetListSelector

import unnamed.DelegatingCallbacks
import unnamed.FilterableItemAdapter
import unnamed.ItemDiffCallback3
import unnamed.Province
import unnamed.UserProfileDialogListener

/**
 * Province picker with the current province preselected. The base selector receives a fixed title
 * and the full array.
 */
class BottomSheetProvinceSelector(
    provinces: Array<Province>,
    currentProvinceId: Province,
    val listener: UserProfileDialogListener
) : BottomSheetListSelector<Province>(currentProvinceId, "انتخاب استان", provinces) {
    /**
     * A new adapter is built on every call, so callers should not expect to get the same instance
     * back.
     */
    override fun createAdapter(): AdapterFilterableGeneral {
        return FilterableItemAdapter(
            DelegatingCallbacks(this, 18),
            ItemDiffCallback3(19),
            1
        )
    }
}
