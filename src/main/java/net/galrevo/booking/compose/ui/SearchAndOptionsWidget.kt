package net.galrevo.booking.compose.ui

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import unnamed.BodyTextStyle
import unnamed.HintTextColor
import unnamed.IconColor
import unnamed.SecondaryTextColor

/**
 * A list's search row: an optional back button, a SearchBar with title as its hint (only the hint
 * when not enabled), the number of items shown, and optional add and options buttons, and an archive
 * button when onArchiveClick is given; onOptionsViewCreated receives a View under the options button.
 * The add and options buttons show what their caller's action does: its icon (add; filter; sort),
 * described by its label, or, with no icon, the label as a word (the report).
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
    addIcon: ImageVector? = Icons.Filled.Add,
    addLabel: String = "افزودن",
    optionsIcon: ImageVector? = Icons.Filled.FilterList,
    optionsLabel: String = "فیلتر",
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
        if (showAddButton) SlotButton(addIcon, addLabel, onAddClick)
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
            SlotButton(optionsIcon, optionsLabel, onOptionsClick)
        }
    }
}

/** A header button: [icon] described by [label], or the label as a word when there is no icon. */
@Composable
private fun SlotButton(icon: ImageVector?, label: String, onClick: () -> Unit) {
    if (icon == null) TextButton(onClick = onClick) { Text(label, color = IconColor) }
    else IconButton(onClick = onClick) { Icon(icon, contentDescription = label, tint = IconColor) }
}
