/*
 * Wraps the three strings, in constructor order, into a CreateBazaarOrMyketTransactionBody2 and
 * returns the API repository's createBazaarOrMyketTransaction result as is.
 */
package unnamed

import net.galrevo.booking.utilModule.vo.AppRepository

class CreateTransactionCoroutine(
    private val first: String,
    private val second: String,
    private val third: String,
    private val repository: AppRepository,
) {
    suspend fun invoke(): Any? {
        val body = CreateBazaarOrMyketTransactionBody2(first, second, third)
        return repository.apiRepository.createBazaarOrMyketTransaction(body)
    }
}
