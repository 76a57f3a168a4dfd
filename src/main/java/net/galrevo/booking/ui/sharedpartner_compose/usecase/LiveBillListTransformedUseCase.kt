package net.galrevo.booking.ui.sharedpartner_compose.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.galrevo.booking.ui.sharedpartner_compose.utils.ApiQueryBuilder
import kotlinx.coroutines.Dispatchers
import unnamed.LiveBillWrapper
import unnamed.RemoveDuplicatedItems
import unnamed.RemoveEmptyBillList
import unnamed.RemovePaidDivider
import unnamed.SharedBill2
import unnamed.LiveBillsPagingSource
import unnamed.separatorMap

class LiveBillListTransformedUseCase @Inject constructor(
    private val liveBillsPagingSource: LiveBillsPagingSource
) {
    operator fun invoke(partnerId: String, builder: ApiQueryBuilder): Flow<PagingData<LiveBillWrapper>> {
        // Each refresh asks the factory for a new source, as the paging library takes none twice;
        // each one gets this partnerId and builder. pageSize matches ApiQueryBuilder's default of 30. With
        // maxSize 50, holding two pages (60 items) drops the page farthest from the viewport.
        // prefetchDistance 0 loads more only when access reaches the loaded edge.
        return Pager(
            PagingConfig(
                pageSize = 30,
                prefetchDistance = 0,
                initialLoadSize = 30,
                maxSize = 50
            ),
            null,
            { LiveBillsPagingSource(liveBillsPagingSource.service).apply { query = partnerId; queryBuilder = builder } }
        ).flow.map { pagingData ->
            // Each emitted page set is post-processed off the main thread
            withContext(Dispatchers.IO) {
                pagingData.map { LiveBillWrapper.Bill(it as SharedBill2) as LiveBillWrapper }
                    .filter(RemoveEmptyBillList(lastAppendedItem = null, itemCount = 0))
                    // A new HashSet is made per emission, so duplicates are removed only within
                    // one PagingData, not across emissions.
                    .filter(RemoveDuplicatedItems(lastAppendedItem = null, seenItems = HashSet()))
                    .separatorMap(RemovePaidDivider(lastAppendedItem = null, itemCount = 0, paidIndex = -1))
            }
        }

    }
}
