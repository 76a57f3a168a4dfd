package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * The cheque pages for a query, 20 cheques a page, read through the cheque repository.
 */
class ProductDataMapper(private val chequeRepository: ChequeDataSource) {
    operator fun invoke(query: ChequeQuery): Flow<PagingData<ChequeListItem>> =
        chequeRepository.getChequeList(query, 20)
}
