package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType

/**
 * The bank-SMS repository as its users see it (BankSmsRepositoryImpl implements it).
 */
interface InvoiceDataSource {
    suspend fun getLocalConnectedSmsList(): Result<List<BankSmsConnection>>

    fun getSmsBanksNameFlow(): Flow<Result<List<String>>>

    fun getSmsPagingData(query: BankSmsQuery, pageSize: Int): Flow<PagingData<ChequeRecord>>

    fun getSmsSizeFlow(query: BankSmsQuery): Flow<Result<Int>>

    suspend fun getSmsWithConnection(smsId: String): Result<ChequeRecord?>

    suspend fun resetLastBankSmsIdIfTableIsEmpty(): Result<Boolean>

    suspend fun saveSmsConnectionAndSync(
        smsId: String,
        connectingId: String,
        connectingType: BankSmsConnectingType,
    ): Result<Unit>

    suspend fun syncLocalAndRemoteConnections(): Result<Unit>

    suspend fun upsertSmsItemsPreservingConnections(smsList: List<BankSmsEntity>): Result<Unit>
}
