/*
 * Lazy-list item slot that draws the invitation at the given index as a subscription card, with a
 * 5dp spacer below it.
 */
package net.galrevo.booking.ui.view.compose

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ComposeSlotFunction
import unnamed.InvitationUiModel

class ItemContent(private val items: List<InvitationUiModel>) : ComposeSlotFunction {
    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // get throws if index is outside items, so the caller must pass indices from this same
        // list.
        val invitationUiModel = items.get(index)
        SubscriptionInfoCard(
            invitationUiModel.statusText,
            invitationUiModel.statusColor,
            invitationUiModel.identityText,
            invitationUiModel.descriptionText
        )
        // Follows every card, including the last one, leaving a 5dp gap beneath each item.
        Spacer(
            modifier = Modifier.height(
                height = 5.dp
            )
        )
    }
}
