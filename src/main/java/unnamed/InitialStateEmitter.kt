package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.getBankTransactionsFilter
import net.galrevo.booking.utilModule.ProfilePictureSetter

// Fallback values emitted into a flow after its upstream fails.
object InitialStateEmitter {

    suspend fun emitBankTransactionsFilter(collector: FlowCollector<List<FilterOption>>) {
        collector.emit(getBankTransactionsFilter())
    }

    /**
     * An empty PagingData still gives collectors a value after the failure.
     */
    suspend fun <T : Any> emitPagedSource(collector: FlowCollector<PagingData<T>>) {
        collector.emit(PagingData.empty())
    }

    /**
     * A failed profile lookup falls back to the no-profile, no-story status.
     */
    suspend fun emitNoProfile(collector: FlowCollector<ProfileStatus>) {
        collector.emit(ProfilePictureSetter.NO_PROFILE_NO_STORY)
    }
}
