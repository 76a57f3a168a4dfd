/*
 * Collects the restore-state flow of the records fragment's view model and shows a confirmation
 * toast for each successful restore, ignoring Idle.
 */
package net.galrevo.booking.ui.view.fragments.record

import android.widget.Toast
import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.RestoreState
import unnamed.SuccessResult

suspend fun ProductRecordsFragment.collectRestoreState() {
    // collect suspends while the flow emits, so this must run inside a coroutine.
    viewModel.getRestoreState().collect { restoreState ->
        when (restoreState) {
            is LoadingState -> TODO()
            is ErrorResult -> TODO()
            RestoreState.Idle -> {}
            is SuccessResult<*> -> {
                Toast.makeText(requireActivity(), "رکورد با موفقیت بازگردانی شد", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
