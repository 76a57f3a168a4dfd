package net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import unnamed.City
import unnamed.DividerColor
import unnamed.Province

/**
 * Picker dialog for a province or a city: a spinner while isLoading, emptyMessage when there is
 * nothing to pick, else the names; a tap hands the item to onItemSelected.
 */
@Composable
internal fun <T> ProvinceCityDialog(
    isLoading: Boolean,
    items: List<T>?,
    emptyMessage: String,
    onDismiss: () -> Unit,
    onItemSelected: (T) -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 120.dp, max = 480.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            when {
                isLoading -> CircularProgressIndicator(modifier = Modifier.padding(24.dp))
                items.isNullOrEmpty() -> Text(text = emptyMessage, modifier = Modifier.padding(24.dp))
                else -> LazyColumn {
                    items(items) { item ->
                        Text(
                            text = itemName(item),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onItemSelected(item) }
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                        )
                        HorizontalDivider(color = DividerColor)
                    }
                }
            }
        }
    }
}

private fun itemName(item: Any?): String = when (item) {
    is Province -> item.name
    is City -> item.name
    else -> item.toString()
}
