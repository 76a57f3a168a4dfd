/*
 * Focus transition callback for a FocusRequesterNode chosen by stateType. A value of 0 restores
 * focus into the node, and any other value saves its focused child.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.restoreFocusedChild
import androidx.compose.ui.focus.saveFocusedChild

internal class FocusRequesterLambda(private val stateType: Int, private val modifier: FocusRequesterNode) : Lambda(1),
    Function1<FocusTransitionScope?, Unit> {
    override fun invoke(p: FocusTransitionScope?) {
        when(stateType) {
            0 -> {
                // The node's own requester is tried only if restoring a saved child fails, and
                // Default means none is set, so nothing happens.
                if (!modifier.restoreFocusedChild()) {
                    val requester = modifier.focusRequester
                    if (requester != FocusRequester.Default) {
                        // Cancel marks the scope dirty instead of requesting focus, and p must
                        // then be an IntSlot or the cast throws.
                        if (modifier.focusRequester == FocusRequester.Cancel) {
                            (p as IntSlot).dirty = true
                        } else {
                            modifier.focusRequester.requestFocus()
                        }
                    }
                }
            }
            else -> {
                modifier.saveFocusedChild()
            }
        }

    }
}
