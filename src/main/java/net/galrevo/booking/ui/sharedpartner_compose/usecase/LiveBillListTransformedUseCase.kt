package net.galrevo.booking.ui.sharedpartner_compose.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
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
import unnamed.SharedPartnerPagingSource2
import unnamed.separatorMap
import unnamed.terminalSeparatorType

class LiveBillListTransformedUseCase @Inject constructor(
    private val liveBillsPagingSource: SharedPartnerPagingSource2
) {
    operator fun invoke(partnerId: String, builder: ApiQueryBuilder): Flow<PagingData<LiveBillWrapper>> {
        liveBillsPagingSource.query = partnerId
        liveBillsPagingSource.queryBuilder = builder
        // The factory returns the same injected source every time, so the partnerId and builder
        // set above apply to all its loads. pageSize matches ApiQueryBuilder's default of 30. With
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
            { liveBillsPagingSource }
        ).flow.map { pagingData ->
            // Each emitted page set is post-processed off the main thread
            withContext(Dispatchers.IO) {
                var itemCount = pagingData.terminalSeparatorType
                pagingData.separatorMap(RemovePaidDivider(
                    lastAppendedItem = null,
                    itemCount = itemCount,
                    paidIndex = -1
                ))
                itemCount = pagingData.terminalSeparatorType
                pagingData.separatorMap(RemoveEmptyBillList(lastAppendedItem = null, itemCount = itemCount))
                withContext(Dispatchers.IO) {
                    // A new HashSet is made per emission, so duplicates are removed only within
                    // one PagingData, not across emissions.
                    RemoveDuplicatedItems(
                        lastAppendedItem = null,
                        seenItems = HashSet()
                    ).let {
                        // The flow emits this call's result.
                        pagingData.separatorMap(it)
                    }
                }
            }
        }

    }
}
