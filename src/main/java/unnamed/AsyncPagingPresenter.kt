/*
 * Turns each paging event into list-update callbacks on the wrapped AsyncPagingDataDiffer, so that
 * an adapter receives exact change, insert and remove ranges. Append, prepend and the two drop
 * events become ranges through arithmetic on placeholder counts and start indexes alone, with no
 * diffing. A refresh between two non-empty lists computes a diff on the differ's worker dispatcher
 * and dispatches it. It then moves the differ's lastAccessedIndex to the matching position in the
 * new list.
 */
package unnamed

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.computeDiff
import androidx.paging.dispatchDiff
import androidx.paging.transformAnchorIndex
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class AsyncPagingPresenter(
    private val differ: AsyncPagingDataDiffer<Any>,
    context: CoroutineContext,
) : PagingDataPresenter<Any>(context) {

    override suspend fun presentPagingDataEvent(
        event: PagingDataEvent<Any>,
    ) {
        when (event) {
            is PagingDataEvent.Append<*> -> {
                val oldCount = event.oldPlaceholdersAfter

                // Loaded items first take over old trailing placeholders, and those are reported
                // as changed; only the surplus beyond them is reported as inserted.
                val changeCount = minOf(oldCount, event.inserted.size)
                val insertCount = event.inserted.size - changeCount
                // Example: startIndex 10, 5 old placeholders after, 3 inserted and 4 new
                // placeholders after give 3 changed at 10 and none inserted; removeCount is
                // 4-5+3=2 and removeRange is 17, so 2 rows are inserted at 15.
                val removeCount = event.newPlaceholdersAfter - oldCount + changeCount

                val dropStart = event.startIndex
                val dropEnd = dropStart + changeCount

                val removeRange = dropStart + event.inserted.size + event.newPlaceholdersAfter

                if (changeCount > 0) differ.updateCallback.onChanged(
                    dropStart,
                    changeCount,
                    null
                )
                if (insertCount > 0) differ.updateCallback.onInserted(dropEnd, insertCount)
                // A positive count is inserted just before removeRange; a negative one is removed
                // starting at removeRange.
                if (removeCount > 0) differ.updateCallback.onInserted(removeRange - removeCount, removeCount)
                else if (removeCount < 0) differ.updateCallback.onRemoved(removeRange, -removeCount)
            }

            is PagingDataEvent.DropPrepend<*> -> {
                // Example: 2 old placeholders before, dropCount 3 and 5 new give insertCount 0 and
                // updateCount 2, so onChanged(2, 3) reports rows 2 to 4 as changed.
                val insertCount = event.newPlaceholdersBefore - event.dropCount - event.oldPlaceholdersBefore
                val removeCount = event.oldPlaceholdersBefore
                val updateCount = insertCount + removeCount

                if (insertCount > 0) differ.updateCallback.onInserted(0, insertCount)
                else if (insertCount < 0) differ.updateCallback.onRemoved(0, -insertCount)

                val changeEnd = maxOf(0, updateCount)
                val changeCount = event.newPlaceholdersBefore - changeEnd

                if (changeCount > 0) differ.updateCallback.onChanged(changeEnd, changeCount, null)
            }

            is PagingDataEvent.DropAppend<*> -> {
                // Example: startIndex 10, dropCount 4, 1 old and 0 new placeholders after give
                // insertCount -5, so 5 rows are removed at 10; updateCount is 0-1+1=0, so no
                // change is sent.
                val insertCount = event.newPlaceholdersAfter - event.dropCount - event.oldPlaceholdersAfter

                val startIndex = event.startIndex + event.newPlaceholdersAfter

                if (insertCount > 0) differ.updateCallback.onInserted(
                    startIndex - insertCount,
                    insertCount,
                )
                else if (insertCount < 0) differ.updateCallback.onRemoved(
                    startIndex,
                    -insertCount,
                )

                val updateCount = event.newPlaceholdersAfter - event.oldPlaceholdersAfter +
                    if (insertCount < 0) minOf(event.oldPlaceholdersAfter, -insertCount) else 0
                val updateRangeStartIndex = event.startIndex

                if (updateCount > 0) differ.updateCallback.onChanged(
                    updateRangeStartIndex,
                    updateCount,
                    null
                )
            }

            is PagingDataEvent.Prepend<*> -> {
                // Example: 4 old placeholders before, 3 inserted and 1 new: the items replace
                // placeholders 1 to 3 through onChanged(1, 3), nothing extra is inserted, and the
                // net placeholder change 1-4+3 is 0.
                val insertCount = event.oldPlaceholdersBefore
                val removeCount = event.inserted.size
                val updateCount = minOf(insertCount, removeCount)

                val differenceInCount = removeCount - updateCount

                val updateRangeStartIndex = insertCount - updateCount

                if (updateCount > 0) differ.updateCallback.onChanged(updateRangeStartIndex, updateCount, null)
                if (differenceInCount> 0) differ.updateCallback.onInserted(0, differenceInCount)

                val vieweritemsAfterInsertrange = event.newPlaceholdersBefore - insertCount + updateCount

                if (vieweritemsAfterInsertrange > 0) differ.updateCallback.onInserted(0, vieweritemsAfterInsertrange)
                else if (vieweritemsAfterInsertrange < 0) differ.updateCallback.onRemoved(0, -vieweritemsAfterInsertrange)
            }

            is PagingDataEvent.Refresh -> {
                val oldItems = event.previousList
                val newItems = event.newList
                when {
                    // When both lists are empty, this branch is taken and no callback is sent.
                    oldItems.size == 0 -> {
                        if (newItems.size > 0) differ.updateCallback.onInserted(0, newItems.size)
                    }
                    newItems.size == 0 -> {
                        if (oldItems.size > 0) differ.updateCallback.onRemoved(0, oldItems.size)
                    }
                    else -> {
                        // previousPresenter holds the old list only while the diff runs; it is
                        // cleared after success, and after a failure before the error is rethrown.
                        differ.previousPresenter.set(oldItems)

                        val diff = try {
                            withContext(differ.workerDispatcher) {
                                oldItems.computeDiff(newItems, differ.diffCallback)
                            }
                        } catch (throwable: Throwable) {
                            // Clear the previous list again when computing the diff fails.
                            differ.previousPresenter.set(null)
                            throw throwable
                        }
                        differ.previousPresenter.set(null)
                        oldItems.dispatchDiff(differ.updateCallback, newItems, diff)

                        // The anchor index is mapped through the diff, and get then reads the new
                        // list at that index through the presenter.
                        differ.lastAccessedIndex = oldItems.transformAnchorIndex(
                            diff,
                            newItems,
                            differ.lastAccessedIndex,
                        )
                        get(differ.lastAccessedIndex)
                    }
                }
            }
        }
    }
}
