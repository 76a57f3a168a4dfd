package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/** The shared-partner list's state: the paging flow of the current query (null before the first). */
data class PagingDataValue(val partnerPagingFlow: Flow<PagingData<Any>>?)
