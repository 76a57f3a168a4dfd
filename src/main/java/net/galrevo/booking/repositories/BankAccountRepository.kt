/*
 * Bank accounts and their transactions pass between a remote data source and a local store here.
 * Every write goes to the server first. When the server's answer is a PictureDownloadError with
 * data, that returned entity is saved locally and wrapped in SuccessResult. A null payload gives a
 * DATABASE ErrorResult, and any other answer gives a NETWORK ErrorResult carrying the server's
 * message and json. Reads, balances, counts, summaries and paging sources go straight to the local
 * store, mostly through SimpleSQLiteQuery objects built by the caller. createBankAccount calls
 * createBankTransaction for the opening balance, so that call runs only after the account has been
 * saved locally.
 */
package net.galrevo.booking.repositories

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.galrevo.booking.RoomDatabases.RoomBankTransactionsQueryBuilder
import net.galrevo.booking.entities.BankAccountSummary
import net.galrevo.booking.server.SyncManager
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits
import unnamed.BankAccountWithBalance
import unnamed.SuccessResult
import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.PictureDownloadError
import unnamed.BankAccount
import unnamed.BankAccountRemoteDataSource
import unnamed.BankAccountsUiState
import unnamed.BankFormatter
import unnamed.BankTransaction2
import androidx.sqlite.db.SimpleSQLiteQuery
import unnamed.BookBalance
import unnamed.CreateBankAccountBody
import unnamed.CreateBankTransactionBody
import unnamed.ErrorSource
import unnamed.TransactionType
import unnamed.TransactionWithBillPartnerNameBookName
import unnamed.UpdateBankTransactionBody
import unnamed.formatIsoDateTime
import org.bson.types.ObjectId

/**
 * bankAccountLocalDataSource serves as the local store: accounts and queries go through it
 * directly, and transaction rows go through its mapper.
 */
class BankAccountRepository @Inject constructor(
    private val bankAccountRemoteDataSource: BankAccountRemoteDataSource,
    private val bankAccountLocalDataSource: BankFormatter,
    val syncManager: SyncManager
) {
    private val TAG = "BankAccountRepository"

    /**
     * The account is created on the server and saved locally before any opening balance is sent.
     * If that balance transaction then fails, the account remains on the server and in the local
     * store, yet the caller receives an ErrorResult. localIdTransaction becomes the local id of
     * the opening-balance transaction only.
     */
    suspend fun createBankAccount(
        createBankAccountBody: CreateBankAccountBody,
        initialBalanceInToman: String?,
        localIdTransaction: String,
    ): ActionResult<BankAccount> {
        // The server call comes first, so nothing is written locally when the server rejects the
        // request.
        val remotelyAdded = bankAccountRemoteDataSource.createBankAccount(createBankAccountBody)
        when (remotelyAdded) {
            is PictureDownloadError -> {
                val serverBank = remotelyAdded.data
                if (serverBank != null) {
                    // The local copy is the server's entity, so its id is the one later used as
                    // accountId of the opening-balance transaction.
                    bankAccountLocalDataSource.insertAll(listOf(serverBank))
                } else {
                    return ErrorResult(
                        null,
                        message = "server returned nothing to save in db!",
                        json = null,
                        source = ErrorSource.DATABASE,
                    )
                }
                // Whitespace and digit-grouping commas are removed first. Null, empty or "0" balances
                // skip the initial transaction and return the bank alone. "00" still reaches toLong,
                // and text that is not a number throws there.
                val normalizedAmount = initialBalanceInToman
                    ?.filterNot { it.isWhitespace() || it == ',' || it == '٬' }
                    ?.takeIf { it != "0" }?.takeIf { it.isNotEmpty() }
                    ?: return SuccessResult(serverBank)

                // the initial balance is stored as a transaction in rial
                val registerInitialValue = createBankTransaction(
                    CreateBankTransactionBody(
                        localId = localIdTransaction,
                        credit = (normalizedAmount.toLong() * 10).toString(),
                        describe = "موجودی اولیه",
                        accountId = serverBank.id.toHexString(),
                        paymentType = "other",
                        createdAt = LocalDateTime.now().formatIsoDateTime(),
                        date = null,
                        attachments = null,
                    )
                )
                // For example, an input of "1,250,000" is stripped to "1250000" and sent as credit
                // "12500000". Only a SuccessResult from that call counts as success, and the
                // account, not the transaction, is what gets returned.
                return when (registerInitialValue) {
                    is SuccessResult -> SuccessResult(serverBank)
                    else -> {
                        // Whatever source the inner ErrorResult had, DATABASE included, this
                        // result is tagged NETWORK; only its message and json are carried over.
                        ErrorResult(
                            null,
                            message = (registerInitialValue as? ErrorResult)?.message ?: "Error register initial transaction on server",
                            json = (registerInitialValue as? ErrorResult)?.json,
                            source = ErrorSource.NETWORK,
                        )
                    }
                }
            }

            else -> {
                // A failed server call keeps the server's message and json, and uses the fixed
                // text only when the message is null.
                return ErrorResult(
                    null,
                    message = remotelyAdded.message ?: "Error in update bank from server",
                    json = remotelyAdded.json,
                    source = ErrorSource.NETWORK,
                )
            }
        }
    }

    /**
     * The local store gets no delete call: the account returned by the server is written with
     * insertAll, exactly as for create and update, and returned in a SuccessResult.
     */
    suspend fun deleteBankAccount(bankAccountId: String): ActionResult<*> {
        when (val removedBankViaServer = bankAccountRemoteDataSource.deleteBankAccount(bankAccountId)) {
            is PictureDownloadError -> {
                val serverBank = removedBankViaServer.data
                if (serverBank != null) {
                    bankAccountLocalDataSource.insertAll(listOf(serverBank))
                } else {
                    return ErrorResult(
                        null,
                        message = "server returned nothing to save in db!",
                        json = null,
                        source = ErrorSource.DATABASE,
                    )
                }
                return SuccessResult(serverBank)
            }

            else -> {
                return ErrorResult(
                    null,
                    message = removedBankViaServer.message ?: "Error in delete bank from server",
                    json = removedBankViaServer.json,
                    source = ErrorSource.NETWORK,
                )
            }
        }
    }

    /**
     * createBankTransaction also runs as the second step of createBankAccount. The transaction
     * returned by the server is stored through the mapper's insertTransactions, not through
     * insertAll.
     */
    suspend fun createBankTransaction(createBankTransactionBody: CreateBankTransactionBody): ActionResult<*> {
        val createdBankTransactionViaServer =
            bankAccountRemoteDataSource.createBankTransaction(createBankTransactionBody)
        when (createdBankTransactionViaServer) {
            is PictureDownloadError -> {
                val serverBank = createdBankTransactionViaServer.data
                if (serverBank != null) {
                    bankAccountLocalDataSource.mapper.insertTransactions(listOf(serverBank))
                } else {
                    return ErrorResult(
                        null,
                        message = "server returned nothing to save in db!",
                        json = null,
                        source = ErrorSource.DATABASE,
                    )
                }
                return SuccessResult(serverBank)
            }

            else -> {
                return ErrorResult(
                    null,
                    message = createdBankTransactionViaServer.message
                        ?: "Error in create bank transaction from server",
                    json = createdBankTransactionViaServer.json,
                    source = ErrorSource.NETWORK,
                )
            }
        }
    }

    /**
     * Like account deletion, this writes the server's returned transaction with insertTransactions
     * rather than removing any local row.
     */
    suspend fun deleteTransaction(transactionId: String): ActionResult<*> {
        val deletedTransactionViaServer = bankAccountRemoteDataSource.deleteTransaction(transactionId)
        when (deletedTransactionViaServer) {
            is PictureDownloadError -> {
                val serverBank = deletedTransactionViaServer.data
                if (serverBank != null) {
                    bankAccountLocalDataSource.mapper.insertTransactions(listOf(serverBank))
                } else {
                    return ErrorResult(
                        null,
                        message = "server returned nothing to save in db!",
                        json = null,
                        source = ErrorSource.DATABASE,
                    )
                }
                return SuccessResult(serverBank)
            }

            else -> {
                return ErrorResult(
                    null,
                    message = deletedTransactionViaServer.message
                        ?: "Error in delete bank transaction from server",
                    json = deletedTransactionViaServer.json,
                    source = ErrorSource.NETWORK,
                )
            }
        }
    }

    /**
     * The id is taken as an ObjectId here, while deleteTransaction takes a String. The server's
     * updated copy is the one saved locally, not updateBankTransactionBody.
     */
    suspend fun updateTransaction(
        transactionId: ObjectId,
        updateBankTransactionBody: UpdateBankTransactionBody
    ): ActionResult<*> {
        val updatedTransactionViaServer = bankAccountRemoteDataSource.updateTransaction(transactionId, updateBankTransactionBody)
        when (updatedTransactionViaServer) {
            is PictureDownloadError -> {
                val serverBank = updatedTransactionViaServer.data
                if (serverBank != null) {
                    bankAccountLocalDataSource.mapper.insertTransactions(listOf(serverBank))
                } else {
                    return ErrorResult(
                        null,
                        message = "server returned nothing to save in db!",
                        json = null,
                        source = ErrorSource.DATABASE,
                    )
                }
                return SuccessResult(serverBank)
            }

            else -> {
                return ErrorResult(
                    null,
                    message = updatedTransactionViaServer.message
                        ?: "Error in update bank transaction from server",
                    json = updatedTransactionViaServer.json,
                    source = ErrorSource.NETWORK,
                )
            }
        }
    }


    /**
     * The whole BankAccount is sent, and the account returned by the server is what replaces it
     * locally through insertAll.
     */
    suspend fun updateBankAccount(updatedBankAccount: BankAccount): ActionResult<*> {
        val updatedBankViaServer = bankAccountRemoteDataSource.updateBankAccount(updatedBankAccount)
        when (updatedBankViaServer) {
            is PictureDownloadError -> {
                val serverBank = updatedBankViaServer.data
                if (serverBank != null) {
                    bankAccountLocalDataSource.insertAll(listOf(serverBank))
                } else {
                    return ErrorResult(
                        null,
                        message = "server returned nothing to save in db!",
                        json = null,
                        source = ErrorSource.DATABASE,
                    )
                }
                return SuccessResult(serverBank)
            }

            else -> {
                return ErrorResult(
                    null,
                    message = updatedBankViaServer.message ?: "Error in update bank from server",
                    json = updatedBankViaServer.json,
                    source = ErrorSource.NETWORK,
                )
            }
        }
    }

    /**
     * This reads only the local store and never calls the server. A missing account becomes a
     * DATABASE ErrorResult with "Bank Not Found" rather than a null.
     */
    suspend fun getBankAccountById(bankId: String): ActionResult<*> {
        bankAccountLocalDataSource.getAccountById(bankId).let { bank ->
            if (bank != null) {
                return SuccessResult(bank)
            }
        }
        return ErrorResult(
            null,
            message = "Bank Not Found",
            json = null,
            source = ErrorSource.DATABASE,
        )
    }

    /**
     * Same lookup as getBankAccountById, but it returns the nullable account without wrapping it
     * in an ActionResult.
     */
    suspend fun getAccountById(bankId: String): BankAccount? {
        return bankAccountLocalDataSource.getAccountById(bankId)
    }

    /**
     * The balance is computed by the local store from stored transactions; no server call is made.
     */
    suspend fun calculateBankBalance(bankId: String): Long {
        return bankAccountLocalDataSource.calculateBalanceBankTransactions(bankId)
    }

    /**
     * Stops at untilTransactionId; the ordering that decides which transactions come before it
     * belongs to the local store's calculateRunningBalance.
     */
    suspend fun calculateBankRunningBalance(bankId: String, untilTransactionId: String): Long {
        return bankAccountLocalDataSource.calculateRunningBalance(bankId, untilTransactionId)
    }

    suspend fun fetchBankAccountWithBalanceWithBankId(bankId: ObjectId): BankAccountWithBalance? {
        return bankAccountLocalDataSource.fetchBankAccountWithBankId(bankId)
    }

    /**
     * Each call creates a new PagingSource. A used PagingSource cannot be reused after
     * invalidation, so a Pager factory should call this again rather than keep the result.
     */
    fun fetchFilteredBankAccountsPaging(query: SimpleSQLiteQuery): PagingSource<Int, BankAccountWithBalance> {
        return bankAccountLocalDataSource.fetchFilteredBankAccountsPaging(query)
    }

    suspend fun fetchFilteredBankAccounts(query: SimpleSQLiteQuery): List<BankAccountWithBalance> {
        return bankAccountLocalDataSource.fetchFilteredBankAccounts(query)
    }

    /**
     * Returns the local store's BookBalance over accounts other than excludedBankAccountId.
     */
    suspend fun getBankAccountsDiff(excludedBankAccountId: String): BookBalance {
        return bankAccountLocalDataSource.fetchBankAccountsDiff(excludedBankAccountId)
    }

    /**
     * A Flow, so collectors keep receiving new values as the local store emits them for the query.
     */
    fun getBankAccountsSummary(query: SimpleSQLiteQuery): Flow<Long> {
        return bankAccountLocalDataSource.getBankAccountsSummary(query)
    }

    fun getBankAccountsCount(query: SimpleSQLiteQuery): Flow<Int> {
        return bankAccountLocalDataSource.getBankAccountsCount(query)
    }

    fun getBankTransactionsSize(query: SimpleSQLiteQuery): Flow<Long> {
        return bankAccountLocalDataSource.getBankTransactionsSize(query)
    }

    /**
     * Transaction paging goes through the mapper, as transaction inserts do, while account paging
     * goes through the store itself.
     */
    fun getAllBankTransactionsPaging(query: SimpleSQLiteQuery): PagingSource<Int, TransactionWithBillPartnerNameBookName> {
        return bankAccountLocalDataSource.mapper.getAllBankTransactionsPaging(query)
    }

    fun loadBankAccountsPaging(query: SimpleSQLiteQuery): PagingSource<Int, BankAccountWithBalance> {
        return bankAccountLocalDataSource.loadBankAccountsPaging(query)
    }

    /**
     * The parameter named toString is handed to loadTransactionsAsync unchanged.
     */
    suspend fun loadTransactionsAsync(toString: String): List<BankTransaction2> {
        return bankAccountLocalDataSource.loadTransactionsAsync(toString)
    }

    /**
     * Returns one row for a non-deleted account, holding the count and sum of its positive credits
     * and of its negative credits, with deleted transactions left out. For credits +500, +200 and
     * -300, that gives positiveCount 2, positiveSum 700, negativeCount 1 and negativeSum -300.
     * With no matching transactions, the left joins leave those columns null, and a deleted or
     * unknown account gives no row.
     */
    fun getBankTransactionsSummary(
        bankId: String,
        dateStatus: OverallStatusCustomView.DateSpanStatus
    ): LiveData<*> {
        // Each predicate starts with "and" so that it chains onto the subquery's where clause. The
        // same text goes into both subqueries, so positive and negative totals always cover the
        // same period.
        val dateSpanPredicate = when (dateStatus) {
            // SQLite's date() returns the current UTC date as YYYY-MM-DD text, so
            // transactionCreatedAt is compared with it as a string.
            OverallStatusCustomView.DateSpanStatus.Today -> {
                "and transactionCreatedAt >= Date()"
            }

            // This is a rolling 30 days back from now, not the calendar month.
            OverallStatusCustomView.DateSpanStatus.ThisMonth -> {
                "and transactionCreatedAt >= DATE('now', '-30 days')"
            }

            // No range reaches this call, so a ranged span filters no dates (as All).
            OverallStatusCustomView.DateSpanStatus.Ranged -> {
                ""
            }

            // An empty predicate leaves both subqueries with no date filter.
            OverallStatusCustomView.DateSpanStatus.All -> {
                ""
            }
        }
        // The fragments depend on each other's spaces: the predicate follows "transactionDeleted =
        // 0 ", and the next fragment begins with spaces. bankId is placed inside quotes in three
        // spots. Persian digits anywhere in the finished string, bankId included, are turned into
        // ASCII digits.
        val queryString = ("select " +
                "positiveCount, positiveSum, " +
                "negativeCount, negativeSum " +
                "from bankaccount " +
                "left join(" +
                "     select transactionBankId, count(*) as positiveCount, sum(transactionCredit) as positiveSum" +
                "     from banktransaction" +
                "     where transactionBankId = '$bankId' and transactionCredit > 0 and transactionDeleted = 0 " +
                "$dateSpanPredicate" +
                "     group by transactionBankId " +
                ") positive on bankAccountId = positive.transactionBankId " +
                "left join(" +
                "     select transactionBankId, count(*) as negativeCount, sum(transactionCredit) as negativeSum" +
                "     from banktransaction" +
                "     where transactionBankId = '$bankId' and transactionCredit < 0 and transactionDeleted = 0 " +
                "$dateSpanPredicate" +
                "     group by transactionBankId " +
                ") negative on bankAccountId = negative.transactionBankId " +
                "where bankAccountId = '$bankId' and bankAccountDeleted = 0").replacePersianDigitsWithEnglishDigits()
        // The summary comes back as LiveData, so observers receive updates from the local store
        // rather than a single value.
        return bankAccountLocalDataSource.getBankTransactionsSummary(queryString)
    }

    fun getFilteredBankTransactionsSummaryFlow(pageState: BankAccountsUiState): Flow<BankAccountSummary> {
        // The query is built from pageState by a new builder on every call, so each new page state
        // needs a new call and a new Flow.
        val query = RoomBankTransactionsQueryBuilder().buildQuerySummaryCompose(pageState)
        return bankAccountLocalDataSource.getFilteredBankTransactionsSummaryFlow(query)
    }

    /**
     * Restores the account on the server and saves the server's copy. The flow is cold, so every
     * collection runs restoreBankAccount again.
     */
    fun restoreBankAccount(bankAccountId: String): Flow<Any> = flow {
        // The flow emits exactly one ActionResult per collection. A PictureDownloadError with data
        // is saved through insertAll before SuccessResult is emitted.
        emit(when (val restored = bankAccountRemoteDataSource.restoreBankAccount(bankAccountId)) {
            is PictureDownloadError -> restored.data?.let { bankAccountLocalDataSource.insertAll(listOf(it)); SuccessResult(it) }
                ?: ErrorResult(null, message = "server returned nothing to save in db!", json = null, source = ErrorSource.DATABASE)
            else -> ErrorResult(null, message = restored.message ?: "Error in restore bank from server", json = restored.json, source = ErrorSource.NETWORK)
        })
    }

    // fills the given bank account with random test transactions
    suspend fun insertFakeTransaction(bankId: ObjectId) {
        // All generated rows stay in this list until the single insert at the end.
        val transactions = mutableListOf<BankTransaction2>()
        // Produces 1,000,000 transactions, numbered 0 to 999,999 in the description.
        for(i in 0 until 1000000) {
            // A coin flip sets the sign, and the magnitude is 1 to 999,999 because nextInt
            // excludes its upper bound.
            val amount = if(Random.nextBoolean()) {
                Random.nextInt(1,1000000) *-1
            }
            else {
                Random.nextInt(1,1000000)
            }
            // The same id serves as the row id, the version and the local id.
            val id = ObjectId()
            val entries = TransactionType.entries
            // The payment type is picked uniformly from every TransactionType entry.
            val type = entries[Random.nextInt(entries.size)]
            // Dates fall within the last 729 days, with the same date used for created and
            // transaction date.
            val date = LocalDateTime.now().minusDays(java.util.Random().nextInt(730).toLong()).formatIsoDateTime()
            // The credit is the amount times 100 as a Long; an amount of -4,321 is stored as
            // -432,100, and the same value appears in the description before scaling.
            transactions.add(
                BankTransaction2(
                    id = id,
                    version = id,
                    deleted = false,
                    accountDeleted = false,
                    createdAt = date,
                    date = date,
                    description = "Fake Transaction $i $amount - ",
                    paymentType = type,
                    accountId = bankId,
                    credit = amount*100L,
                    photo = null,
                    connectingId = null,
                    localId = id
                )
            )
        }
        // Every row is handed to insertTransactions in one call, so nothing is written if
        // generation stops early.
        bankAccountLocalDataSource.mapper.insertTransactions(transactions)
    }
}
