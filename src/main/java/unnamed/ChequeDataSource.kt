package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * The local cheque reads (ChequeRepositoryImpl): the cheque and spend lists page by page, their
 * summary, one cheque's detail and the cheque data of a bill.
 */
interface ChequeDataSource {
    fun getChequeList(query: ChequeQuery, pageSize: Int): Flow<PagingData<ChequeListItem>>

    fun getChequeSummary(query: ChequeQuery): Flow<Result<ChequeSummary>>

    fun getSpendChequeList(query: ChequeQuery, pageSize: Int): Flow<PagingData<ChequeListItem>>

    suspend fun getChequeDetail(chequeIdHex: String): Result<ChequeDetail?>

    suspend fun getChequeLinkedBillDataByBillId(billIdHex: String): Result<LinkedBillResult?>
}
