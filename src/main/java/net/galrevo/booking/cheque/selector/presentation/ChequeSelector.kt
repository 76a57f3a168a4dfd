/*
 * Renders a one-line cheque picker: a tappable row whose left side shows a placeholder label or
 * the selected cheque's bank logo and due date, with remove and edit icons, and whose right side
 * shows a status label. Tapping the row for a new cheque goes straight to the caller's onSelect.
 * Otherwise the tap opens ChequeSelectorDialog, whose spend-cheque choice opens SpendChequeSheet
 * over the paged cheque list. Which overlay is visible lives in two remembered local flags. The
 * selected cheque, search text and paging items are owned by the caller and come back in as
 * parameters. Tapping the row and opening the sheet both reset the search by calling onSearch with
 * an empty string.
 */
package net.galrevo.booking.cheque.selector.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import unnamed.BankModel
import unnamed.BodyTextStyle
import unnamed.Cheque
import unnamed.ChequeListItem
import unnamed.ColorPalette
import unnamed.HintTextColor
import unnamed.IconColor
import unnamed.TextColor
import unnamed.formatDate
import unnamed.parseDateTimeLenient
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import net.galrevo.booking.R
import net.galrevo.booking.compose.theme.HorizontalSlidingFadeAnimatedContent
import net.galrevo.booking.utilModule.general.isNotNull

/**
 * Chooses the glyph purely from checked: true gives the down arrow and false gives the plus; scope
 * is not read, and the icon is fixed at 24dp with no content description.
 */
@Composable
fun buildArrowOrAddIcon(
    scope: AnimatedContentScope,
    checked: Boolean
) {
    // Show arrow or add icon
    val icon = if (checked) {
        Icons.Filled.KeyboardArrowDown
    } else {
        Icons.Filled.Add
    }

    // Show icon
    Icon(
        modifier = Modifier.size(24.dp), imageVector = icon,
        contentDescription = null, tint = ColorPalette.iconColor
    )
}

@Composable
fun ChequeSelector(
    modifier: Modifier = Modifier,
    dateFormat: String = "ddd",
    items: LazyPagingItems<ChequeListItem>,
    selectedCheque: Cheque? = null,
    searchQuery: String = "",
    isSelectable: Boolean = false,
    isNewCheque: Boolean = false,
    bankList: List<BankModel> = emptyList(),
    onChequeSelected: (Cheque) -> Unit = {},
    onRemove: () -> Unit = {},
    onEdit: () -> Unit = {},
    onSelect: () -> Unit = {},
    onSearch: (String) -> Unit = {},
) {
    // Both flags are local and survive recomposition only, so they reset to false when the
    // selector leaves composition; the dialog flag drives ChequeSelectorDialog and the sheet flag
    // drives SpendChequeSheet.
    var shouldShowSpendChequeSheet by remember { mutableStateOf(false) }
    var shouldShowChequeSelectionDialog by remember { mutableStateOf(false) }

    // Keyed on the sheet flag, so this runs on each change of it but only acts on the
    // false-to-true change, clearing the search each time the sheet opens so it starts from an
    // unfiltered list.
    LaunchedEffect(shouldShowSpendChequeSheet) {
        if (shouldShowSpendChequeSheet) {
            onSearch("")
        }
    }

    // The caller's modifier is chained after fillMaxWidth, padding and clickable, so it applies to
    // the area inside the fixed padding rather than replacing it; indication null means the tap
    // shows no ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 6.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // An existing cheque opens the local dialog, while a new cheque skips the dialog
                // and hands control to the caller; both branches then clear the search.
                if (!isNewCheque) {
                    shouldShowChequeSelectionDialog = true
                } else {
                    onSelect()
                }
                onSearch("")
            }
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight and fill = false this group takes at most the width left after the trailing
        // status text, so a long due date ellipsizes instead of pushing that text off the row.
        Row(
            modifier = Modifier.weight(1f, fill = false),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // TextButton consumes its own taps, so the outer row's clickable would not fire here;
            // the same branch is repeated so that tapping the label behaves like tapping the row.
            TextButton(
                onClick = {
                    if (!isNewCheque) {
                        shouldShowChequeSelectionDialog = true
                    } else {
                        onSelect()
                    }
                    onSearch("")
                },
                modifier = Modifier.weight(1f, fill = false),
                content = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AnimatedContent(
                            targetState = selectedCheque.isNotNull(),
                            transitionSpec = {
                                (fadeIn(animationSpec = tween(300)) + scaleIn(initialScale = 0.7f)) togetherWith
                                        (fadeOut(animationSpec = tween(300)) + scaleOut(targetScale = 0.7f))
                            },
                            label = ""
                        ) {
                        }
                        // Animates whenever the selected cheque value changes, including between
                        // two different cheques, and renders the null state as the hint-coloured
                        // placeholder label.
                        HorizontalSlidingFadeAnimatedContent(
                            targetState = selectedCheque,
                            content = { cheque ->
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    if (cheque != null) {
                                        // Looks the bank up by bankId; if the list is empty or
                                        // nothing matches, the generic ic_bank drawable is used,
                                        // and with duplicate ids the first entry wins.
                                        val bank = bankList.firstOrNull { it.bankId == cheque.bankId }
                                        Image(
                                            modifier = Modifier.height(20.dp),
                                            painter = painterResource(bank?.logoRes ?: R.drawable.ic_bank),
                                            contentDescription = null
                                        )
                                        // The due date string is parsed leniently and reformatted
                                        // before being appended to the fixed label, and maxLines 1
                                        // with ellipsis keeps the row to a single line.
                                        Text(
                                            text = "سررسید ${cheque.dueDate.parseDateTimeLenient().formatDate()}",
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = BodyTextStyle.copy(
                                                color = TextColor,
                                                fontSize = 15.sp
                                            )
                                        )
                                    } else {
                                        Text(
                                            text = "ثبت چک",
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = BodyTextStyle.copy(
                                                color = HintTextColor,
                                                fontSize = 15.sp
                                            )
                                        )
                                    }
                                }
                            }
                        )
                    }
                }
            )
            // The remove and edit icons exist only while a cheque is selected; each has its own
            // clickable, which takes the tap so it does not also reach the row's selection
            // handler.
            if (selectedCheque != null) {
                Row {
                    Icon(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                onRemove()
                            },
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = IconColor
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    Icon(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                onEdit()
                            },
                        imageVector = Icons.Filled.Edit,
                        contentDescription = null,
                        tint = IconColor
                    )
                }
            }
        }
        // The label is picked in three steps: a selected cheque whose chequeId passes isNotNull
        // gets the first fixed label, a selected cheque without an id gets the second, and with no
        // cheque the dateFormat parameter is shown as is, so the default renders the text ddd.
        Text(
            text = if (selectedCheque?.chequeId.isNotNull()) {
                "خرج چک"
            } else if (selectedCheque.isNotNull()) {
                "مشخصات چک"
            } else {
                dateFormat
            },
            modifier = Modifier.padding(start = 12.dp),
            style = BodyTextStyle.copy(textAlign = TextAlign.End)
        )
    }
    // onSpendCheque only raises the sheet flag; the dialog flag is cleared solely through
    // onDismiss, so both overlays can be composed at once until the dialog dismisses itself.
    if (shouldShowChequeSelectionDialog) {
        ChequeSelectorDialog(
            onDismiss = { shouldShowChequeSelectionDialog = false },
            onSelect = onSelect,
            onSpendCheque = { shouldShowSpendChequeSheet = true }
        )
    }
    // The sheet stays open until its own onDismiss clears the flag. Its add icon (onBack) goes
    // straight to the caller's onSelect.
    if (shouldShowSpendChequeSheet) {
        // The sheet filters with the caller's searchQuery, and onSearch sends typed text back to
        // the caller, so the query is read and written only on the caller's side; onChequeSelected
        // is passed through unchanged and does not clear the sheet flag here.
        SpendChequeSheet(
            items = items,
            searchQuery = searchQuery,
            onDismiss = {
                shouldShowSpendChequeSheet = false
            },
            onBack = onSelect,
            onSearch = {
                onSearch(it)
            },
            onChequeSelect = onChequeSelected
        )
    }
}
