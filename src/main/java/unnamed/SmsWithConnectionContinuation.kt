/*
 * invokeSuspend stores the given result, sets label and returns the repository's
 * getSmsWithConnection called with null.
 */
package unnamed

import net.galrevo.booking.feature.bank_sms.data.repository.BankSmsRepositoryImpl

class SmsWithConnectionContinuation(private val repository: BankSmsRepositoryImpl) {
  private var label: Int = 0

  private var result: Any? = null

  suspend fun invokeSuspend(result: Any?): Result<*> {
      this.result = result
      // the sign bit marks a resumed call
      label = label or Int.MIN_VALUE
      return repository.getSmsWithConnection(null)
  }
}
