/*
 * Draws a full-width, white, tappable entry with a headline value above a smaller description, and
 * passes taps and long presses to the caller's lambdas. Only the long-press handler is required; a
 * plain tap does nothing unless onClick is given.
 */
package net.galrevo.booking.feature.income_expense.categorySettings.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.AppTypography

@Composable
fun ArchiveBanner(value : String,description : String , onClick: () -> Unit = {}, onLongClick: () ->Unit){
    // combinedClickable comes before background and padding in the chain, so the whole padded
    // area, not just the text, receives taps and long presses.
    Column(
        Modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = onClick,
                onLongClick = onLongClick
            )
            .background(Color.White)
            .padding(start = 32.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = value,
            color = AppColors.TextPrimary,
            style = AppTypography.TitleStyle
        )
        // Padding on an empty Spacer gives it 4dp of height, which sets the gap between the two
        // texts.
        Spacer(modifier = Modifier.padding(top = 4.dp))
        Text(
            text = description,
            color = AppColors.TextPrimary,
            style = AppTypography.CaptionStyle
        )
    }
}
