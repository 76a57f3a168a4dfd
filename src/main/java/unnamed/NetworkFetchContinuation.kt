/*
 * Calls the helper's fetch with null and returns whatever it produces.
 */
package unnamed

class NetworkFetchContinuation (
    private val instance: NetworkRequestHelper
) {
    suspend fun invokeSuspend(): Any? {
         return  instance.fetch(null,)

    }
}
