/*
 * Holds two fixed composable lambdas for a loading status dialog: a loading row shown while an SMS
 * is sent, and a logo icon for an animated-visibility slot.
 */
package net.galrevo.booking.compose.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import unnamed.ColorPalette

object ComposableSingletonsLoadingStatusDialogKt {

    /**
     * Copies the invoice dialog's lambda of the same name, so a change to one does not reach the
     * other.
     */
    internal val SendingSmsLoading: @Composable () -> Unit = {
        Spacer(Modifier.height(28.dp))
        DotsLoadingText(Modifier.fillMaxWidth(), "درحال ارسال پیامک", textAlign = TextAlign.Start)
    }

    /**
     * Icon tints the whole drawable with the accent color, replacing the logo's own colors, and
     * shows it at 48dp.
     */
    internal val Image: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.galrevo_logo),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = ColorPalette.accent,
        )
    }
}
