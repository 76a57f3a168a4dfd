/*
 * Awaits one suspending fetch on the stored repository, passing null, and returns its result.
 */
package unnamed

class BookingRepositoryContinuation(val contractInvoiceRepository: BookingRepository) {

    suspend fun invokeSuspend(): Any? {
        val result = contractInvoiceRepository.fetch(null)
        return result
    }
}
