/*
 * Forwards fetch to fetchByName with a null argument.
 */
package unnamed

class DelegatingContinuation3(private val api: RemoteApi) {
    suspend fun fetch() = api.fetchByName(null)
}
