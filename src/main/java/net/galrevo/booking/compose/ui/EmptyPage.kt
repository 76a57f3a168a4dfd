package net.galrevo.booking.compose.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.TextBold16
import net.galrevo.booking.compose.components.TextRegular14
import unnamed.ColorPalette

/**
 * Centred picture, title and optional description of an empty list; the retry button shows only
 * when both its text and its action are given.
 */
@Composable
fun EmptyPage(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    @DrawableRes icon: Int = R.drawable.empty_page_not_found,
    retryText: String? = null,
    onRetryClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        TextBold16(text = title, color = ColorPalette.primaryText, textAlign = TextAlign.Center)
        if (description != null) {
            Spacer(modifier = Modifier.height(8.dp))
            TextRegular14(text = description, color = ColorPalette.secondaryText, textAlign = TextAlign.Center)
        }
        if (retryText != null && onRetryClick != null) {
            Spacer(modifier = Modifier.height(24.dp))
            TextButton(onClick = onRetryClick) {
                TextBold16(text = retryText, color = ColorPalette.primary)
            }
        }
    }
}
