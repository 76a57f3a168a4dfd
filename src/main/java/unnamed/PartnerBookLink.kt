package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * The cheque search of the bill and invoice forms' cheque picker (their getChequeListUseCase).
 */
class PartnerBookLink(private val getChequeList: ProductDataMapper) : SearchUseCase<ChequeQuery, ChequeListItem> {
    override fun invoke(params: ChequeQuery): Flow<PagingData<ChequeListItem>> = getChequeList(params)
}
