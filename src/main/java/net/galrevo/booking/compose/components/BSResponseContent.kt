/*
 * Holds the texts, tints, optional painter and button action shown as a response; subtitleTint
 * follows titleTint unless given, and action does nothing by default.
 */
package net.galrevo.booking.compose.components

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import unnamed.DefaultTitleTint

@Stable
data class BSResponseContent(
    val title: String?,
    val subtitle: String?,
    val titleTint: Color = DefaultTitleTint,
    val subtitleTint: Color = titleTint,
    val btnText: String,
    val painter: Painter?,
    val iconTint: Color,
    val action: () -> Unit = {}
)
