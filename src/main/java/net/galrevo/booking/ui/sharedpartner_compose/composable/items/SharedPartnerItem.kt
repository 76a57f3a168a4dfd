package net.galrevo.booking.ui.sharedpartner_compose.composable.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.ColorPalette
import unnamed.LocalSpacing

/**
 * One row of the shared-partner list and archive: the partner's picture (from the view model's
 * image cache, keyed by the user's id), name with a red dot while it has new items, book name,
 * and the balance in the book's currency with what it means for the user. The balance is green
 * above zero, red below and neutral at zero ("settled"), as AdapterPagingSharedPartners shows it.
 */
@Composable
fun SharedPartnerItem(
    viewModel: SharedPartnerViewModel,
    name: String,
    balance: Long,
    bookName: String?,
    statusText: String,
    currency: String,
    userId: String?,
    hasNewItems: Boolean = false,
    onClick: () -> Unit = {},
) {
    val spacing = LocalSpacing.current
    val typography = MaterialTheme.typography
    val balanceColor = colorResource(
        when {
            balance > 0 -> R.color.green_700
            balance < 0 -> R.color.red_700
            else -> R.color.neutral_700
        }
    )
    val imageUrl = userId?.let { viewModel.imageCache[it] }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = spacing.medium, vertical = spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (imageUrl.isNullOrEmpty()) {
            Icon(
                imageVector = Icons.Filled.AccountCircle,
                contentDescription = null,
                modifier = Modifier.size(42.dp),
                tint = ColorPalette.Primary
            )
        } else {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(42.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.width(spacing.small))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = name, style = typography.bodyMedium, color = ColorPalette.TextPrimary)
                if (hasNewItems) {
                    Box(
                        modifier = Modifier
                            .padding(start = spacing.tiny)
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(ColorPalette.Red)
                    )
                }
            }
            Text(text = bookName ?: "", style = typography.bodySmall, color = ColorPalette.TextSecondary)
        }
        Column(horizontalAlignment = Alignment.End) {
            if (balance == 0L) {
                Text(text = stringResource(R.string.settled), style = typography.bodyMedium, color = balanceColor)
            } else {
                Text(
                    text = "${CurrencyHelp.toBookCurrencyDelimited(balance)} $currency",
                    style = typography.bodyMedium,
                    color = balanceColor
                )
                Text(text = statusText, style = typography.bodySmall, color = balanceColor)
            }
        }
    }
}
