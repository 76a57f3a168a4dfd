package unnamed

import net.galrevo.booking.ui.view.dialog.BottomSheetSingleSelection

/** Settings of a BottomSheetSingleSelection (the unit picker), copied into the sheet when it is built. */
class SingleSelectionBuilder {
    var listOfItems: MutableList<String> = mutableListOf()
    var addExtraOption: Boolean = false
    var title: String = ""
    var defaultValue: String = ""
    var singleSelectionListener: SingleSelectionListener? = null

    fun build() = BottomSheetSingleSelection(this)
}
