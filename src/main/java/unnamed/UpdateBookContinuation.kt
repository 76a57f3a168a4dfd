/*
 * Suspend wrapper that calls the repository's updateBook with both arguments null and returns its
 * result.
 */
package unnamed

import net.galrevo.booking.repositories.BookRepository

/**
 * Continuation that resumes [BookRepository.updateBook].
 */
private class UpdateBookContinuation(private val repository: BookRepository) {
    suspend fun invoke() = repository.updateBook(null, null)
}
