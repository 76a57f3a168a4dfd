/*
 * A searchable picker for paged items: an outlined text field reports each typed query upward, and
 * a dropdown of rows opens beneath it. ItemSelector holds one expanded flag that follows the
 * field's focus. It renders DropdownContent either in a Popup below the field (Overlay) or in an
 * animated column under it (Inline). DropdownContent stacks an optional add button built from
 * AddNewItem, an optional sticky header, and then either a spinner or the caller's rows. Picking a
 * row calls onSelect and collapses the list, while typing calls onQueryChanged and then onSelect
 * with the text and a null tag.
 */
package net.galrevo.booking.compose.components.itemselector

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import unnamed.AccentColor
import unnamed.BodyTextStyle
import unnamed.BorderColor
import unnamed.ButtonTextStyle
import unnamed.DisabledTextColor
import unnamed.DividerColor
import unnamed.DropdownMode
import unnamed.HintColor
import unnamed.LabelTextStyle
import unnamed.PrimaryColor
import unnamed.RequiredMarkColor

/**
 * Text button with a plus icon and a one-line label, both drawn in the same color, so a disabled
 * look comes only from the color the caller passes.
 */
@Composable
fun AddNewItem(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = PrimaryColor,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip the icon; the label
            // beside it carries the meaning.
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = color
            )

            // The label fills the remaining row width and is cut with an ellipsis after one line,
            // so long query text cannot push the button wider.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ButtonTextStyle.copy(color = color, textAlign = TextAlign.Start)
            )
        }
    }
}

/**
 * Draws the dropdown panel, capped at maxHeight, with rounded bottom corners so it reads as
 * hanging from the field above. It passes onSelect into every itemContent call, so each row
 * decides for itself when a choice is made.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun <T : Any> DropdownContent(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<T>?,
    text: String,
    loading: Boolean,
    addEnabled: Boolean,
    maxHeight: Dp,
    onAddClick: (() -> Unit)?,
    onSelect: (String, Any?) -> Unit,
    itemKey: (Int) -> Any,
    headerContent: (@Composable () -> Unit)?,
    hideAddNew: Boolean,
    itemContent: @Composable (T, (String, Any?) -> Unit) -> Unit,
) {

    // False both when no paging source is given and when it holds zero rows.
    val hasItems = items != null && items.itemCount > 0
    // Busy when the caller says so or when Paging is refreshing from scratch; a page being
    // appended at the end does not count here.
    val isLoading = loading || items?.loadState?.refresh is LoadState.Loading

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight),
        shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp),
        color = Color.White,
        shadowElevation = 4.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The add row appears only when it is not hidden, the query has a non-whitespace
            // character and an add handler exists; a query of "  " keeps it hidden.
            AnimatedVisibility(
                visible = (!hideAddNew && text.isNotBlank() && onAddClick != null),
                enter = expandVertically(tween(250), expandFrom = Alignment.Top),
                exit = shrinkVertically(tween(250), shrinkTowards = Alignment.Top)
            ) {
                Column(
                    modifier = Modifier
                        .background(color = Color.White)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The label is a fixed prefix plus the query with trailing spaces removed, and
                    // the button is greyed and inert when addEnabled is false.
                    AddNewItem(
                        modifier = Modifier
                            .padding(
                                start = 12.dp,
                                end = 12.dp
                            )
                            .align(Alignment.CenterHorizontally),
                        text = " افزودن ${text.trimEnd()}",
                        color = if (!addEnabled) DisabledTextColor else AccentColor,
                        enabled = addEnabled,
                        onClick = { onAddClick?.invoke() }
                    )
                    // The divider goes transparent when there are no rows, so no line hangs under
                    // the add button with nothing below it, while its space is still kept.
                    HorizontalDivider(
                        Modifier.padding(horizontal = 12.dp),
                        thickness = 1.dp,
                        color = if (items != null && items.itemCount != 0) DividerColor else Color.Transparent
                    )
                }
            }
            // Its height is bounded by the Surface's heightIn, so rows past maxHeight scroll
            // inside the panel.
            LazyColumn {
                if (headerContent != null) {
                    // A sticky header stays pinned at the top while rows scroll; the white Surface
                    // stops rows showing through beneath it.
                    stickyHeader {
                        Surface(color = Color.White) {
                            headerContent()
                        }
                    }
                }
                // the list is only shown once there is something to show
                if (hasItems) {
                    // While busy, the existing rows are swapped for one spinner item. Because this
                    // check sits inside hasItems, a refresh of an empty list shows no spinner at
                    // all.
                    if (isLoading) {
                        item {
                            CircularProgressIndicator()
                        }
                    } else {
                        // hasItems already checked items for null. itemKey
                        // gets the index and must return a distinct key per row, since LazyColumn
                        // throws on duplicate keys.
                        items(count = items.itemCount, key = itemKey) { index ->
                            val item = items[index]
                            // Indexing LazyPagingItems can return null for a row not loaded yet;
                            // such a row draws nothing, not even a divider.
                            if (item != null) {
                                itemContent(item, onSelect)
                                // Dividers go between rows only: with 3 rows, dividers follow
                                // index 0 and index 1 but not index 2.
                                if (index != items.itemCount - 1) {
                                    HorizontalDivider(
                                        Modifier.padding(horizontal = 12.dp),
                                        thickness = 1.dp,
                                        color = DividerColor
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Public entry point: it wires the text field's focus to the expanded flag and passes the caller's
 * callbacks through to the field and the dropdown unchanged, except that onSelect from the list
 * also collapses it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : Any> ItemSelector(
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    items: LazyPagingItems<T>?,
    text: String = "",
    label: String = "",
    placeholder: String = "",
    loading: Boolean,
    dropdownMode: DropdownMode = DropdownMode.Overlay,
    addEnabled: Boolean = !loading,
    onAddClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    required: Boolean = true,
    hideAddNew: Boolean,
    onQueryChanged: (String) -> Unit,
    onFocusLost: () -> Unit = {},
    onNext: () -> Unit = {},
    onSelect: (String, Any?) -> Unit,
    itemKey: (Int) -> Any,
    headerContent: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    itemContent: @Composable (T, (String, Any?) -> Unit) -> Unit,
) {
    // The one switch for showing the list. Focus changes set it, and a selection from the list
    // clears it.
    var expanded by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // The back handler exists only while the list is open. Clearing focus makes the field's focus
    // listener collapse the list and call onFocusLost, so back closes the list rather than leaving
    // the screen.
    if (expanded) {
        BackHandler {
            focusManager.clearFocus(force = false)
        }
    }
    // Field height in pixels, measured after layout, used to place the Overlay popup. It starts at
    // 0, so before the first measure the popup sits only 16px down.
    var textFieldHeight by remember { mutableIntStateOf(0) }

    // Forces right-to-left layout for the field and dropdown whatever the device locale is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        when (dropdownMode) {
            DropdownMode.Overlay -> {
                // onExpandedChange is empty so the box's own toggling does nothing; opening and
                // closing follow focus alone.
                ExposedDropdownMenuBox(
                    expanded = expanded,
                    onExpandedChange = {},
                    modifier = modifier.focusable(enabled = true, interactionSource = null)
                ) {
                    // The modifier order is anchor, full width, height measure, then the caller's
                    // fieldModifier, then the focus listener that drives expanded.
                    ItemSelectorTextField(
                        modifier = Modifier
                            .menuAnchor(MenuAnchorType.PrimaryEditable)
                            .fillMaxWidth()
                            .onGloballyPositioned {
                                textFieldHeight = it.size.height
                            }
                            .then(fieldModifier)
                            .onFocusChanged {
                                // Gaining focus opens the list; losing it closes the list and
                                // tells the caller, for example when the user moves to another
                                // field.
                                if (it.isFocused) {
                                    expanded = true
                                } else {
                                    expanded = false
                                    onFocusLost()
                                }
                            },
                        text = text,
                        label = label,
                        placeholder = placeholder,
                        required = required,
                        enabled = enabled,
                        trailingIcon = trailingIcon,
                        onSelect = onSelect,
                        onNext = onNext,
                        onQueryChanged = onQueryChanged
                    )
                    // The popup is non-focusable so the keyboard stays with the text field, and
                    // its empty onDismissRequest means outside taps do not close it. Its offset is
                    // the field height plus 16, so a 168px field puts the panel 184px down.
                    if (expanded) {
                        // shown just below the text field
                        Popup(
                            alignment = Alignment.TopCenter,
                            offset = IntOffset(0, textFieldHeight + 16),
                            onDismissRequest = {},
                            properties = PopupProperties(focusable = false)
                        ) {
                            // exposedDropdownSize matches the panel width to the anchored field.
                            // Picking a row closes the list but leaves focus in the field, so it
                            // reopens only after focus leaves and returns.
                            DropdownContent(
                                modifier = Modifier.exposedDropdownSize(),
                                items = items,
                                text = text,
                                loading = loading,
                                addEnabled = addEnabled,
                                maxHeight = 300.dp,
                                onAddClick = onAddClick,
                                onSelect = { selectedText, tag ->
                                    onSelect(selectedText, tag)
                                    expanded = false
                                },
                                itemKey = itemKey,
                                headerContent = headerContent,
                                hideAddNew = hideAddNew,
                                itemContent = itemContent
                            )
                        }
                    }
                }
            }

            // Inline mode lays the list out in the normal flow under the field, pushing later
            // content down instead of floating over it.
            DropdownMode.Inline -> {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // No menu anchor or height measure is needed here, since the list is a plain
                    // sibling in the column.
                    ItemSelectorTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(fieldModifier)
                            .onFocusChanged {
                                if (it.isFocused) {
                                    expanded = true
                                } else {
                                    expanded = false
                                    onFocusLost()
                                }
                            },
                        text = text,
                        label = label,
                        placeholder = placeholder,
                        required = required,
                        enabled = enabled,
                        trailingIcon = trailingIcon,
                        onSelect = onSelect,
                        onNext = onNext,
                        onQueryChanged = onQueryChanged
                    )
                    // The list grows down from the top and shrinks back toward it over 250 ms when
                    // expanded changes.
                    AnimatedVisibility(
                        visible = expanded,
                        enter = expandVertically(tween(250), expandFrom = Alignment.Top),
                        exit = shrinkVertically(tween(250), shrinkTowards = Alignment.Top)
                    ) {
                        // Here a pick also clears focus; the field's listener then runs
                        // onFocusLost as well, so in this mode a selection ends with onSelect
                        // followed by onFocusLost.
                        DropdownContent(
                            modifier = Modifier.padding(top = 8.dp),
                            items = items,
                            text = text,
                            loading = loading,
                            addEnabled = addEnabled,
                            maxHeight = 200.dp,
                            onAddClick = onAddClick,
                            onSelect = { selectedText, tag ->
                                onSelect(selectedText, tag)
                                expanded = false
                                focusManager.clearFocus(force = false)
                            },
                            itemKey = itemKey,
                            headerContent = headerContent,
                            hideAddNew = hideAddNew,
                            itemContent = itemContent
                        )
                    }
                }
            }
        }
    }
}

/**
 * Single-line outlined field with a label, a placeholder and the Next keyboard action. Each
 * accepted edit is reported as a new query and as a selection with a null tag.
 */
@Composable
private fun ItemSelectorTextField(
    modifier: Modifier = Modifier,
    text: String,
    label: String,
    placeholder: String,
    required: Boolean,
    enabled: Boolean,
    trailingIcon: (@Composable () -> Unit)?,
    onSelect: (String, Any?) -> Unit,
    onNext: () -> Unit,
    onQueryChanged: (String) -> Unit
) {
    // A caller's trailing icon always wins. Otherwise a clear button appears, but only while the
    // field is enabled and holds text.
    var trailing = trailingIcon
    if (trailingIcon == null) {
        trailing = if (enabled && text.isNotEmpty()) {
            {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Clear text",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable {
                            // Clearing makes the same pair of calls as deleting all the text by
                            // hand: an empty query, then an empty selection with a null tag.
                            onQueryChanged("")
                            onSelect("", null)
                        }
                        .padding(4.dp),
                    tint = HintColor
                )
            }
        } else {
            null
        }
    }
    // The keyboard shows Next, and pressing it runs the caller's onNext rather than moving focus
    // by itself.
    val keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next)
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange@{ input ->
            // the query has leading spaces trimmed and is limited to 30 characters
            val newText = input.trimStart().take(30)
            // Trimming runs before this comparison, so a typed leading space trims
            // back to the current text and is dropped without any callback.
            if (newText == text) return@onValueChange

            // Typed text also becomes the selection with a null tag, so free typing replaces any
            // tag from an earlier pick. Pasting 35 characters reports only the first 30.
            if (newText.isNotEmpty()) {
                onQueryChanged(newText)
                onSelect(newText, null)
            } else {
                onQueryChanged("")
                onSelect("", null)
            }
        },
        modifier = modifier,
        enabled = enabled,
        textStyle = BodyTextStyle,
        label = {
            Text(
                buildAnnotatedString {
                    // When required is set, an asterisk in the required-mark color is added
                    // directly after the label text.
                    append(label)
                    if (required)
                        withStyle(LabelTextStyle.copy(color = RequiredMarkColor).toSpanStyle()) {
                            append("*")
                        }
                },
                style = BodyTextStyle
            )
        },
        placeholder = {
            Text(
                text = placeholder,
                fontSize = 14.sp,
                style = BodyTextStyle.copy(color = HintColor)
            )
        },
        trailingIcon = trailing,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onNext = { onNext() }),
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            disabledContainerColor = Color.White,
            errorContainerColor = Color.White,
            focusedBorderColor = PrimaryColor,
            unfocusedBorderColor = BorderColor
        )
    )

}
