package net.galrevo.booking.compose.ui

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import net.galrevo.booking.R
import unnamed.BodyTextStyle
import unnamed.HintTextColor
import unnamed.IconColor
import unnamed.SecondaryTextColor

/**
 * A list's search row: an optional back button, a SearchBar with title as its hint (only the hint
 * when not enabled), the number of items shown, and optional add and options (filter and sort)
 * buttons, and an archive button when onArchiveClick is given; onOptionsViewCreated receives a View under the options button.
 */
@Composable
fun SearchAndOptionsWidget(
    modifier: Modifier = Modifier,
    title: String = "",
    count: Int = 0,
    showBackButton: Boolean = false,
    showAddButton: Boolean = false,
    showOptionsButton: Boolean = true,
    enabled: Boolean = true,
    onQueryChanged: (String) -> Unit = {},
    onOptionsClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onOptionsViewCreated: ((View) -> Unit)? = null,
    onArchiveClick: (() -> Unit)? = null,
    addLabel: String? = null,
    onAddClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showBackButton) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = IconColor)
            }
        }
        if (enabled) {
            SearchBar(Modifier.weight(1f), title, onQueryChanged)
        } else {
            Text(title, Modifier.weight(1f), style = BodyTextStyle.copy(color = HintTextColor))
        }
        Text(
            text = "$count",
            modifier = Modifier.padding(horizontal = 8.dp),
            style = BodyTextStyle.copy(color = SecondaryTextColor)
        )
        if (showAddButton) {
            // A caller whose add button does something else (the report download) names it.
            if (addLabel != null) TextButton(onClick = onAddClick) { Text(addLabel, color = IconColor) }
            else IconButton(onClick = onAddClick) {
                Icon(Icons.Filled.Add, contentDescription = null, tint = IconColor)
            }
        }
        // The header's archive button (the bank accounts' archived list).
        if (onArchiveClick != null) {
            IconButton(onClick = onArchiveClick) {
                Icon(Icons.Outlined.Archive, contentDescription = "بایگانی", tint = IconColor)
            }
        }
        if (showOptionsButton) Box(contentAlignment = Alignment.Center) {
            // A plain View beneath the button hands its caller an anchor (for a tooltip), once.
            if (onOptionsViewCreated != null) AndroidView(
                factory = { context -> View(context).also(onOptionsViewCreated) },
                modifier = Modifier.matchParentSize()
            )
            IconButton(onClick = onOptionsClick) {
                Icon(painterResource(R.drawable.ic_sort), contentDescription = null, tint = IconColor)
            }
        }
    }
}
