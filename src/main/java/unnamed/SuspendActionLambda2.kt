/*
 * Runs one of six suspending actions chosen by caseInt, reading caseObject as that action's type
 * and using capture as a flag. The actions are a DataStore read, expanding or collapsing a
 * navigation rail, a delayed bring-into-view, a delayed focus request, moving an anchored
 * draggable to a Boolean value, and copying text to the clipboard. Only the DataStore branch
 * returns a value; every other branch returns Unit.
 */
package unnamed

import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

// Several suspending actions merged into one class; caseInt selects the action.
public class SuspendActionLambda2(
  private val capture: Boolean,
  private val caseObject: Any,
  private val caseInt: Int,
) {
  public suspend operator fun invoke(): Any {
    when(caseInt) {
      0 -> { val store = caseObject as DataStoreImpl<*>
        // A final cached state is returned without reading again.
        if (store.inMemoryCache.currentState is FinalState) {
          return store.inMemoryCache.currentState
        }
        try {
          // A failure from the initial read is not rethrown but returned as a ReadFailure carrying
          // -1 and the cause, so the caller receives it as a state.
          store.readAndInitOrPropagateAndThrowFailure()
        } catch (e: Throwable) {
          return ReadFailure(-1, e)
        }
        return store.readDataAndUpdateCache(capture) }
      1 -> { val state = caseObject as ModalWideNavigationRailState
        if (capture) {
          state.expand()
        } else {
          state.collapse()
        }
        return Unit }
      // Cases 2 and 3 do nothing when capture is false; otherwise they wait 150 ms or 100 ms
      // before acting.
      2 -> { if (capture) {
          delay(150.milliseconds)
          (caseObject as BringIntoViewHandle).bringIntoView(null)
        }
        return Unit }
      3 -> { if (capture) {
          delay(100L)
          (caseObject as FocusRequester).requestFocus()
        }
        return Unit }
      4 -> { @Suppress("UNCHECKED_CAST")
        val state = caseObject as AnchoredDraggableState<Boolean>
        // Suspends only when the requested value differs from the current one.
        if (capture != state.currentValue) {
          suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            androidx.compose.material.a_2.e(state, capture, continuation)
          }
        }
        return Unit }
      else -> { val manager = caseObject as TextFieldSelectionManager
        // Nothing reaches the clipboard when no text comes back or no clipboard is set.
        val string = manager.copyWithResult(capture)
        if (string != null) {
          val clipboard = manager.clipboard
          if (clipboard != null) {
            clipboard.setClipEntry(string.toClipEntry())
          }
        }
        return Unit }
    }
  }
}
