/*
 * Calls the vitrine product service on the remote data source to add or remove a bookmark for the
 * given body, returning the service's result.
 */
package unnamed

import net.galrevo.booking.repositories.ProductRemoteDataSource
import net.galrevo.booking.server.api.ApiVitrineService

class BookmarkLambda(
    private val source: ProductRemoteDataSource,
    private val body: BookmarkBody,
    private val mode: Int,
) {
    // 0: bookmark, else: remove the bookmark
    suspend fun invoke(): Any? {
        val service: ApiVitrineService = source.apiProductService
        return when (mode) {
            0 -> service.bookmark(body)
            else -> service.unBookmark(body)
        }
    }
}
