package unnamed

import androidx.compose.ui.graphics.Color

/**
 * What the OverallStatus card shows: the amounts, and when isOutgoing is set, the two blocks with
 * their own titles (outgoingTitle on the left, rightTitle and rightColor on the right). isCpc and
 * isWare switch the amounts to toman.
 */
data class OverallStatusState(
    val amounts: OverallStatusData,
    val outgoingTitle: String = "",
    val rightTitle: String = "",
    val rightColor: Color = StatusColors.positiveStatus,
    val isOutgoing: Boolean = false,
    val isCpc: Boolean = false,
    val isWare: Boolean = false,
)
