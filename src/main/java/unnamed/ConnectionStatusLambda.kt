/*
 * Dispatches on caseId to hand one fixed value to the given collector, which each case casts to a
 * FlowCollector or, for case 10, a CoroutineScope. Most cases emit a JsonPayload with null outer
 * fields and an error message. The others emit a loading state, an empty list, zero, false or an
 * empty paging wrapper. A collector of the wrong type fails with ClassCastException at its cast,
 * and any caseId outside 0 to 14 falls through to the preview SummaryState.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import androidx.paging.PageEvent.StaticList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import net.galrevo.booking.ui.view.compose.SummaryState

class ConnectionStatusLambda(
    val caseId: Int
) {
    suspend fun collectValue(collector: Any) {
        when (caseId) {
            0 -> {
                (collector as FlowCollector<Any>).emit(
                    JsonPayload(null, "No_internet_connection", null)
                )
            }
            1 -> {
                (collector as FlowCollector<Any>).emit(
                    JsonPayload(null, "No_internet_connection", null)
                )
            }
            // Only case 2 carries a different message; cases 0, 1, 3 to 6 and 8 all emit the same
            // No_internet_connection payload.
            2 -> {
                (collector as FlowCollector<Any>).emit(
                    JsonPayload(null, "photo Name is null", null)
                )
            }
            3 -> {
                (collector as FlowCollector<Any>).emit(
                    JsonPayload(null, "No_internet_connection", null)
                )
            }
            4 -> {
                (collector as FlowCollector<Any>).emit(
                    JsonPayload(null, "No_internet_connection", null)
                )
            }
            5 -> {
                (collector as FlowCollector<Any>).emit(
                    JsonPayload(null, "No_internet_connection", null)
                )
            }
            6 -> {
                (collector as FlowCollector<Any>).emit(
                    JsonPayload(null, "No_internet_connection", null)
                )
            }
            // Case 7 emits the bare message string, not a JsonPayload, so its collector must accept
            // a String.
            7 -> {
                (collector as FlowCollector<Any>).emit("No_internet_connection")
            }
            8 -> {
                (collector as FlowCollector<Any>).emit(
                    JsonPayload(null, "No_internet_connection", null)
                )
            }
            // Only isLoading is set here, so every other ChequeSummaryState field keeps its
            // default.
            9 -> {
                (collector as FlowCollector<Any>).emit(
                    ChequeSummaryState(isLoading = true)
                )
            }
            10 -> {
                // Wait for frames as long as the scope is active
                val scope = collector as CoroutineScope
                // The loop exits only once the scope's Job is no longer active, so this case
                // suspends until cancellation.
                while (scope.coroutineContext.isActive) {
                    // Each pass waits for the next frame and hands its time to
                    // MethodReferenceDispatcher(9); the calling coroutine's context must hold a
                    // MonotonicFrameClock or withFrameNanos throws.
                    withFrameNanos(MethodReferenceDispatcher(9))
                }
            }
            11 -> {
                // No initialize action is available here, so this emits false
                val action: ResultWrapper? = null
                (collector as FlowCollector<Any>).emit(action == ResultWrapper.LAUNCH_INITIAL_REFRESH)
            }
            12 -> {
                (collector as FlowCollector<Any>).emit(emptyList<Any>())
            }
            13 -> {
                (collector as FlowCollector<Any>).emit(0)
            }
            14 -> {
                val emptySentinel = PagingCollectable.DEFAULT_SENTINEL
                val list = emptyList<Any>()
                // pages holds a single StaticList event built from the empty list, with both
                // load-state arguments null, so collectors see an empty, fully loaded list.
                val pages: BillFlow<Any> = kotlinx.coroutines.flow.b.B(StaticList(list, null, null))
                val callbackHost: CallbackHost = PagingCollectable.DEFAULT_CALLBACK_HOST
                val defaultFactory: LocalDefaultFactory = LocalDefaultFactory.DEFAULT
                val sentinel: SentinelValue = PagingCollectable.DEFAULT_SENTINEL
                (collector as FlowCollector<Any>).emit(PagingCollectable(pages, sentinel, callbackHost, defaultFactory))
            }
            else -> {
                // Every caseId not matched above, including negative values, lands here and emits
                // the preview state.
                val state: SummaryState = SummaryState.stateForPreview
                (collector as FlowCollector<Any>).emit(state)
            }
        }
    }
}
