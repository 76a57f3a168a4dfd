/*
 * Calls emit on the given filter collector with null and returns its result.
 */
package unnamed

import net.galrevo.booking.ui.viewModel.`BooksViewModel$special$$inlined$filter$1$2`

internal suspend fun booksFilterEmitContinuation(
    collector: `BooksViewModel$special$$inlined$filter$1$2`
): Any? = collector.emit(null)
