/*
 * Forwards one suspend call to the book repository's phone-number lookup with a null argument and
 * returns its result.
 */
package unnamed

import net.galrevo.booking.repositories.BookRepository

class PhoneNumberBooksContinuation(
    private val repository: BookRepository
) {
    suspend fun invokeSuspend(): Any? {
        return repository.getBooksWithCorrespondingPhoneNumber(null)
    }
}
