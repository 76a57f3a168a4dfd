package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.repositories.BankAccountRepository

/**
 * The payment-method search of the bill and invoice forms: live accounts whose name holds the text,
 * of the given type when one is set, with their balances; the most recently used come first.
 */
class PaymentMethodUseCase(private val bankAccountRepository: BankAccountRepository) :
    SearchUseCase<PaymentTypeSearchParams, BankAccountWithBalance> {

    override fun invoke(params: PaymentTypeSearchParams): Flow<PagingData<BankAccountWithBalance>> {
        val args = arrayListOf<Any>(params.searchText.trim())
        val sql = StringBuilder(
            "SELECT ba.*, sum(case when bt.transactionDeleted = 0 then transactionCredit else 0 end) as balance " +
                "FROM BankAccount ba LEFT OUTER JOIN BankTransaction bt ON ba.bankAccountId = bt.transactionBankId " +
                "WHERE ba.bankAccountDeleted = 0 AND ba.bankAccountName LIKE '%' || ? || '%' "
        )
        params.paymentType?.let {
            sql.append("AND ba.bankAccountType = ? ")
            args.add(it.value)
        }
        sql.append(
            "GROUP BY ba.bankAccountId ORDER BY " +
                "case when max(bt.transactionId) is null then ba.bankAccountId else max(bt.transactionId) end DESC"
        )
        val query = SimpleSQLiteQuery(sql.toString(), args.toArray())
        return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            bankAccountRepository.fetchFilteredBankAccountsPaging(query)
        }.flow
    }
}
