/*
 * Draws one full-width card row, with a circular icon badge followed by a fixed title, colored
 * from the theme's primary palette. Spacing, colors and typography are parameters that default to
 * the ambient LocalSpacing and MaterialTheme values, so a caller can override them. It takes no
 * data or click handler and only displays.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import net.galrevo.booking.compose.theme.GalrevoSpacing
import unnamed.LocalSpacing

/**
 * Default arguments are evaluated at each call in the composition, so the item follows the current
 * theme unless values are passed.
 */
@Composable
fun ArchiveItem(
    spacing: GalrevoSpacing = LocalSpacing.current,
    colors: ColorScheme = MaterialTheme.colorScheme,
    typography: Typography = MaterialTheme.typography,
) {

    // With elevation set to 0.dp the card draws flat, and the outer padding leaves spacing.small
    // around it on every side.
    ElevatedCard(
        modifier = Modifier
            .padding(spacing.small)
            .fillMaxWidth(),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        // The primary background sits on the Row, so it fills the card's inner area; Alignment.Top
        // places the icon box, while the Text overrides it with CenterVertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.primary),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes before clip and background, so the onPrimary disc is drawn inside the
            // padding with a ring of the primary row color around it.
            Box(
                modifier = Modifier.padding(spacing.small).clip(CircleShape).background(colors.onPrimary),
                contentAlignment = Alignment.TopStart
            ) {
                // The 42.dp size includes the inner padding, so the glyph shrinks as spacing
                // grows; if spacing.small were 8.dp, the glyph would get 42 − 16 = 26.dp.
                Icon(
                    painter = painterResource(id = R.drawable.ic_inventory_active),
                    contentDescription = null,
                    modifier = Modifier
                        .size(42.dp)
                        .padding(spacing.small),
                    tint = colors.onPrimaryContainer
                )
            }

            // TextAlign.Center only centers lines within the Text's own width, because the Text
            // does not fill the row.
            Text(
                text = "صورتحساب های بایگانی شده",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = spacing.small,
                        top = spacing.medium,
                        end = spacing.medium,
                        bottom = spacing.medium
                    ),
                color = colors.onPrimary,
                textAlign = TextAlign.Center,
                style = typography.titleMedium,
            )
        }
    }

}
