package unnamed

import androidx.compose.ui.graphics.Color

/**
 * One invitation as the referral screen's card shows it; id is the list key.
 */
data class InvitationUiModel(
    val id: String,
    val identityText: String,
    val statusText: String,
    val descriptionText: String,
    val statusColor: Color
)
