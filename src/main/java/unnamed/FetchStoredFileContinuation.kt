/*
 * Asks the archived-products view model to fetch a stored file or download it, passing null.
 */
package unnamed

import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedViewModel

internal suspend fun fetchStoredFileContinuation(viewModel: ProductsArchivedViewModel): Any? =
    viewModel.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(
        null
    )
