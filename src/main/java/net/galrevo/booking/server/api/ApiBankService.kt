/*
 * Declares the Retrofit calls for bank accounts and bank transactions: list with a v_gt query,
 * create, patch, delete, and restore accounts. Every call suspends and returns a Retrofit
 * Response, so an HTTP error reaches the caller as a non-successful Response rather than an
 * exception. Every path starts with "/", so it resolves against the host root, not against any
 * path in the base URL.
 */
package net.galrevo.booking.server.api

import unnamed.BankAccount
import unnamed.BankTransaction2
import unnamed.CreateBankAccountBody
import unnamed.CreateBankTransactionBody
import unnamed.UpdateBankAccountBody
import unnamed.UpdateBankTransactionBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import org.bson.types.ObjectId

interface ApiBankService {
    @GET("/bank/account")
    suspend fun getBankAccounts(@Query("v_gt") latestBankAccountV: String): Response<List<BankAccount>>

    @GET("/bank/transaction")
    suspend fun getBankTransactions(@Query("v_gt") latestBankTransactionV: String): Response<List<BankTransaction2>>

    @POST("/bank/account")
    suspend fun createBankAccount(@Body createBankAccountBody: CreateBankAccountBody): Response<BankAccount>

    @POST("/bank/transaction")
    suspend fun createBankTransaction(@Body createBankTransactionBody: CreateBankTransactionBody): Response<BankTransaction2>

    /**
     * The patch calls take ObjectId ids, which go into the URL in their string form. The delete
     * and restore calls take plain Strings.
     */
    @PATCH("/bank/transaction/{transactionId}")
    suspend fun updateTransaction(
        @Path(value = "transactionId") transactionId: ObjectId,
        @Body updateBankTransactionBody: UpdateBankTransactionBody
    ): Response<BankTransaction2>

    @PATCH("/bank/account/{bankAccountId}")
    suspend fun updateBankAccount(
        @Path(value = "bankAccountId") bankAccountId: ObjectId,
        @Body updateBankAccountBody: UpdateBankAccountBody
    ): Response<BankAccount>

    @DELETE("/bank/account/{bankAccountId}")
    suspend fun deleteABankAccount(@Path(value = "bankAccountId") bankAccountId: String): Response<BankAccount>

    @DELETE("/bank/transaction/{transactionId}")
    suspend fun deleteTransaction(@Path("transactionId") transactionId: String): Response<BankTransaction2>

    /**
     * Uses the plural /bank/accounts segment, unlike the other account calls in this interface.
     */
    @POST("/bank/accounts/{bankAccountId}/restore")
    suspend fun restoreBankAccount(@Path(value = "bankAccountId") bankAccountId: String): Response<BankAccount>
}
