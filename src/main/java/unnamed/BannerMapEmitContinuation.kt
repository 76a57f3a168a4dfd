/*
 * Calls emit on the given collector with null and returns its result unchanged.
 */
package unnamed

import net.galrevo.booking.ui.viewModel.`BooksBottomSheetViewModel$showBanner$$inlined$map$1$2`

internal suspend fun bannerMapEmitContinuation(
    collector: `BooksBottomSheetViewModel$showBanner$$inlined$map$1$2`
): Any? = collector.emit(null)
