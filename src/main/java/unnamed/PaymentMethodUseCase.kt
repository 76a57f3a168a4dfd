package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.repositories.BankAccountRepository

/**
 * The payment-method search of the bill and invoice forms: live accounts whose name holds the text,
 * of the given type when one is set, with their balances.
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
        // The accounts list's default order: cash, bank, then other accounts, each latest used first.
        sql.append(
            "GROUP BY ba.bankAccountId ORDER BY (ba.bankAccountType = ?) DESC, (ba.bankAccountType = ?) DESC, " +
                "(ba.bankAccountType = ?) DESC, " +
                "case when max(bt.transactionId) is null then ba.bankAccountId else max(bt.transactionId) end DESC"
        )
        args.add(AccountType.CASH.value)
        args.add(AccountType.BANK.value)
        args.add(AccountType.OtherTypes.value)
        val query = SimpleSQLiteQuery(sql.toString(), args.toArray())
        return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            bankAccountRepository.fetchFilteredBankAccountsPaging(query)
        }.flow
    }
}
