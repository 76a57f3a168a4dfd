/*
 * Semantics block that sets the given Measurer2 as the node's designInfoProvider, so it can be
 * reached through the semantics tree.
 */
package net.galrevo.booking.ui.view.fragments.more

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider

class ListItemSubscriptionDesignInfo(
    private val measurer: androidx.constraintlayout.compose.Measurer2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
