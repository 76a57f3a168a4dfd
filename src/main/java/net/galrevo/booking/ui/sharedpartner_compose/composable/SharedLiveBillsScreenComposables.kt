/*
 * Small Compose building blocks for the shared live bills screen. They are a loading row for a
 * lazy list, a full-width box painted in the palette background, and two white, start-padded icons
 * without content descriptions. The box can be wrapped so it always lays out left to right.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ListProgressLoading
import unnamed.ColorPalette

@Composable
fun LazyItemScope.SharedLiveBillsLoading() {
    ListProgressLoading(
    )
}

@Composable
fun LazyItemScope.SharedLiveBillsLtrBox() {
    // Overrides the layout direction only for this subtree, so the box keeps left-to-right order
    // even under a right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        SharedLiveBillsBox()
    }
}

@Composable
fun SharedLiveBillsBox() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.background)
    )
}

/**
 * A null contentDescription marks the icon as decorative for accessibility services, and the start
 * padding follows layout direction.
 */
@Composable
fun SharedLiveBillsSettingsIcon() =
    Icon(
        imageVector = Icons.Filled.Settings,
        contentDescription = null,
        modifier = Modifier.padding(start = 8.dp),
        tint = Color.White
    )

@Composable
fun SharedLiveBillsCallIcon() =
    Icon(
        imageVector = Icons.Filled.Call,
        contentDescription = null,
        modifier = Modifier.padding(start = 8.dp),
        tint = Color.White
    )
