package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * isLoading is always false.
 */
data class LiveBillUiState(
    val isLoading: Boolean = false,
    val billList: Flow<PagingData<*>>? = null,
    val sharedPartnerSummary: LiveBillStatus<SharedPartnerSummary3>? = null,
    val unArchiveWriterPartner: LiveBillStatus<Unit>? = null,
    val visitBillList: LiveBillStatus<Unit>? = null,
    val liveBillDetail: LiveBillStatus<SharedBill2>? = null
)
