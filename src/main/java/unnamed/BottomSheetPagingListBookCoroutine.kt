package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook

/** Block for the book list sheet: reruns the list work every time the sheet reaches RESUMED. */
@Suppress("UNCHECKED_CAST")
fun bottomSheetPagingListBookCoroutine(book: BottomSheetPagingListBook): suspend CoroutineScope.() -> Unit = {
    book.lifecycle.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
        BottomSheetPagingListBookResumedLambda(book, null, 0) as suspend CoroutineScope.() -> Unit,
    )
}
