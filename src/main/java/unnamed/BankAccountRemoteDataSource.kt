package unnamed

import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.server.api.ApiBankService
import org.bson.types.ObjectId

/**
 * BankAccountRepository's server side (its bankAccountRemoteDataSource): each call wraps the bank
 * service's reply through safeApiCall.
 */
class BankAccountRemoteDataSource(
    private val apiBankService: ApiBankService,
    val connectivity: ConnectionManager,
) : BaseApiResponse() {

    suspend fun createBankAccount(body: CreateBankAccountBody) = safeApiCall { apiBankService.createBankAccount(body) }

    suspend fun createBankTransaction(body: CreateBankTransactionBody) =
        safeApiCall { apiBankService.createBankTransaction(body) }

    suspend fun updateBankAccount(bankAccount: BankAccount) = safeApiCall {
        apiBankService.updateBankAccount(bankAccount.id, UpdateBankAccountBody(bankAccount.name, bankAccount.description))
    }

    suspend fun updateTransaction(transactionId: ObjectId, body: UpdateBankTransactionBody) =
        safeApiCall { apiBankService.updateTransaction(transactionId, body) }

    suspend fun deleteBankAccount(bankAccountId: String) = safeApiCall { apiBankService.deleteABankAccount(bankAccountId) }

    suspend fun deleteTransaction(transactionId: String) = safeApiCall { apiBankService.deleteTransaction(transactionId) }

    suspend fun restoreBankAccount(bankAccountId: String) = safeApiCall { apiBankService.restoreBankAccount(bankAccountId) }
}
