/*
 * Calls fetchDetail on the data source with null and returns its result.
 */
package unnamed

class FetchDetailContinuation (
    private val instance: ItemRemoteDataSource
) {
    suspend fun invokeSuspend(): Any? {
        return instance.fetchDetail(null)
    }
}
