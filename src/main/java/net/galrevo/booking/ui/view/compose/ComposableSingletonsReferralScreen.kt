/*
 * Holds composable content used by the referral screen: two text blocks typed as
 * AnimatedVisibilityScope extensions, and a preview that renders ReferralScreenUI with fixed
 * sample data. The private empty functions below are passed to that preview as function
 * references, so every callback the screen fires does nothing. Because the text blocks are lambdas
 * stored in vals, they are created once and the same instance can be reused wherever the screen
 * needs that content.
 */
package net.galrevo.booking.ui.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import net.galrevo.booking.compose.components.TextMedium14
import net.galrevo.booking.compose.components.TextRegular12
import net.galrevo.booking.entities.ReferralConfig
import unnamed.Event
import unnamed.InvitationResponse2
import unnamed.ReferralInvitation

/**
 * Empty bodies are used only by the preview in this file, so that button and text callbacks have
 * no effect while previewing.
 */
private fun noOpAction() {
}

private fun noOpTextAction(text: String) {
}

private fun noOpCallback() {
}

private fun noOpTextCallback(text: String) {
}

/**
 * The receiver is AnimatedVisibilityScope, so this lambda can be passed directly as
 * AnimatedVisibility content; it draws a 12sp regular text with 10dp of space below.
 */
internal val referralHintContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    TextRegular12(
        Modifier.padding(bottom = 10.dp),
        "\u0627\u06af\u0631 \u062f\u0648\u0633\u062a\u0627\u0646 \u0634\u0645\u0627\u060c \u062a\u0627 \u06f1\u06f4 \u0631\u0648\u0632 \u067e\u0633 \u0627\u0632  \u0627\u0631\u0633\u0627\u0644 \u062f\u0639\u0648\u062a\u0646\u0627\u0645\u0647\u060c \u0627\u0634\u062a\u0631\u0627\u06a9 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0646\u06a9\u0646\u0646\u062f\u060c \u0627\u0632 \u0644\u06cc\u0633\u062a \u062f\u0639\u0648\u062a \u0634\u0645\u0627 \u062d\u0630\u0641 \u0645\u06cc\u200c\u0634\u0648\u0646\u062f \u0648 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0631\u0627\u06cc \u0622\u0646\u0647\u0627 \u062f\u0639\u0648\u062a\u0646\u0627\u0645\u0647 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f"
    )
}

/**
 * Draws a medium 14sp text with 15dp above and 5dp below, as content for the same kind of animated
 * visibility block.
 */
internal val invitedFriendLabel: @Composable AnimatedVisibilityScope.() -> Unit = {
    TextMedium14(
        Modifier.padding(top = 15.dp, bottom = 5.dp),
        "\u062f\u0648\u0633\u062a\u0627\u0646\u06cc \u06a9\u0647 \u062f\u0639\u0648\u062a \u06a9\u0631\u062f\u06cc\u062f"
    )
}

/** Preview of [ReferralScreenUI] with sample data. */
@Suppress("MagicNumber")
internal val referralScreenPreview: @Composable () -> Unit = {
    val configEvent = Event(ReferralConfig(3, 1))
    val invitationsEvent = Event(listOf(ReferralInvitation.EMPTY))
    val event = MutableStateFlow(Event(InvitationResponse2.DEFAULT))
    val phone = "09123456789"
    ReferralScreenUI(event, configEvent, invitationsEvent, phone, ::noOpCallback, ::noOpTextAction, ::noOpTextCallback, ::noOpAction)
}
