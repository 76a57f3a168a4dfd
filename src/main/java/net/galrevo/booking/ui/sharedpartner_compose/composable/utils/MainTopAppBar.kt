package net.galrevo.booking.ui.sharedpartner_compose.composable.utils

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.ColorPalette
import unnamed.ScreenTextStyles as TextStyles

/**
 * Top bar of the Compose screens: back button, title and the screen's action buttons, with a
 * divider below. A new title slides in from below while the old one slides out above.
 */
@Composable
fun MainTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = ColorPalette.toolbar,
    titleColor: Color = ColorPalette.toolbarTitle,
    iconColor: Color = ColorPalette.toolbarTitle,
    dividerColor: Color = ColorPalette.divider,
    onBackClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth().background(backgroundColor)) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = iconColor)
            }
            AnimatedContent(
                targetState = title,
                modifier = Modifier.weight(1f),
                transitionSpec = { titleContentTransform(this) },
                label = "title"
            ) { text ->
                Text(
                    text = text,
                    style = TextStyles.bold16.copy(color = titleColor),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            actions()
        }
        HorizontalDivider(thickness = 1.dp, color = dividerColor)
    }
}

fun enterOffset(fullHeight: Int): Int = fullHeight

fun exitOffset(fullHeight: Int): Int = -fullHeight

fun titleContentTransform(scope: AnimatedContentTransitionScope<String>): ContentTransform =
    (slideInVertically(initialOffsetY = ::enterOffset) + fadeIn()) togetherWith
        (slideOutVertically(targetOffsetY = ::exitOffset) + fadeOut())
