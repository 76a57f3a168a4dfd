package unnamed

import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersProducts

/** Builds the records screen's filter sheet from the list's config (a snapshot) and who gets the choice. */
class BottomSheetFiltersProductsBuilder {
    var productRecordsConfig: ProductRecordsConfig? = null
    var listener: FilterListener? = null

    fun build() = BottomSheetFiltersProducts(this)
}
