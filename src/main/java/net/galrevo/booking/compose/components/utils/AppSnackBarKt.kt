/*
 * Draws the app's custom snackbar body from a SnackbarScope. The scope is cast to
 * SnackbarScopeImpl to read a LookupKey. The key's primary text fills the row, and its optional
 * secondary text turns the trailing control into a text button. Whichever trailing control is
 * shown dismisses the snackbar through the same implementation. snackBarLambda wraps the
 * composable as a function value, so it can be passed to any slot expecting composable content
 * that takes a SnackbarScope.
 */
package net.galrevo.booking.compose.components.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import net.galrevo.booking.R

import unnamed.ColorPalette
import unnamed.LookupKey
import unnamed.SnackbarScope
import unnamed.SnackbarScopeImpl
import unnamed.ScreenTextStyles
import unnamed.roundedCorners

object AppSnackBarKt {
    @Composable
    fun snackBarContent(snackbar: SnackbarScope) {
        // Remembered so the same interaction source survives recompositions of the snackbar.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // Order matters here: the first padding is a margin outside the rounded background and the
        // second is inner spacing. The empty, indication-free clickable makes the whole card take
        // taps without a ripple.
        val container =
            Modifier.fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .roundedCorners(16.dp)
                .background(ColorPalette.snackBarBackground)
                .padding(16.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { })
        // Either cast throws ClassCastException if the scope or its key has another type, so only
        // SnackbarScopeImpl instances carrying a LookupKey can be shown with this content.
        val lookupKey = (snackbar as SnackbarScopeImpl).key as LookupKey
        val primaryKey = lookupKey.primaryKey
        val secondaryKey = lookupKey.secondaryKey
        Row(
            modifier = container,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.galrevo_logo),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ColorPalette.accentColor
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text all the width left after the icon and the trailing
            // control, which keeps the control at the end.
            Text(
                text = primaryKey,
                modifier = Modifier.weight(1f),
                style = ScreenTextStyles.primaryText.copy(
                    color = Color.White,
                )
            )
            // With a secondary key the trailing control is a labelled button, and without one it
            // is a small close icon. Both only dismiss the snackbar.
            if (secondaryKey != null) {
                TextButton(onClick = {
                    (snackbar as SnackbarScopeImpl).dismiss()
                }) {
                    Text(
                        text = secondaryKey,
                        style = ScreenTextStyles.captionText.copy(
                            color = ColorPalette.accentColor,
                        )
                    )
                }
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_close_gray_24),
                    contentDescription = "بستن",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(onClick = { (snackbar as SnackbarScopeImpl).dismiss() }),
                    tint = Color.White
                )
            }
        }
    }

    internal val snackBarLambda: @Composable (SnackbarScope) -> Unit = { snackbar ->
        snackBarContent(snackbar)
    }
}
