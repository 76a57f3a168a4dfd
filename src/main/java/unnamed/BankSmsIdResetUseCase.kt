/*
 * Invoking the use case hands off directly to the repository's conditional reset of the last bank
 * SMS id.
 */
package unnamed

class BankSmsIdResetUseCase (
    private val repository: InvoiceDataSource
) {
    suspend operator fun invoke() = repository.resetLastBankSmsIdIfTableIsEmpty()
}
