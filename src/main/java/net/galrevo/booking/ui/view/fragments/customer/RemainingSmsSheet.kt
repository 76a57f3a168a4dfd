package net.galrevo.booking.ui.view.fragments.customer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.ui.DotsLoadingText
import unnamed.StatusColors

/**
 * Emits a spacer and a text without a container of its own, so the caller's layout places them.
 */
@Composable
fun drawLoadingText() {
    Spacer(modifier = Modifier.height(28.dp))

    DotsLoadingText(
        modifier = Modifier.fillMaxWidth(),
        text = "درحال ارسال پیامک",
        textAlign = TextAlign.Start
    )
}

/**
 * Default sheet handle, only thinner.
 */
@Composable
fun drawDragHandle() = BottomSheetDefaults.DragHandle(
    height = 3.dp,
    color = StatusColors.dragHandleColor
)
