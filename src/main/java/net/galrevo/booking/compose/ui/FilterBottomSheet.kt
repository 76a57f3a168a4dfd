/*
 * Renders a modal filter sheet where the user picks any number of type values, at most one sort
 * option and, optionally, at most one date range. FilterBottomSheet holds the choices as pending
 * state seeded from the caller's current selection. It feeds them into MultiSelectFilterChip and
 * FilterChips, which report each tap back through callbacks. The pending values reach the caller
 * only through onApply, when the apply button is pressed. The whole sheet is laid out
 * right-to-left, and InputChip is a separate chip with a remove icon.
 */
package net.galrevo.booking.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.runtime.CompositionLocalProvider
import net.galrevo.booking.compose.components.TextRegular14
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange
import unnamed.FilterOptions
import unnamed.FilterType
import unnamed.AppColors
import unnamed.AppTypography

/**
 * Section heading with start padding; under the sheet's forced RTL layout, start is the right
 * edge. With the default empty title it still takes up its padding.
 */
@Composable
private fun BottomSheetsSectionTitle(
    title: String = ""
) = Text(
    text = title,
    modifier = Modifier.padding(start = 20.dp, top = 12.dp),
    style = AppTypography.title.copy(
        color = AppColors.sectionTitle
    )
)

/**
 * Edits happen on pending copies, so dismissing in any way other than the apply button leaves the
 * caller's selection unchanged. The caller owns visibility: onDismiss must flip visible to false
 * for the sheet to disappear.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
    visible: Boolean,
    sortOptions: Map<String, FilterType> = FilterOptions.billSortOptions,
    signLabels: Map<String, String> = FilterOptions.balanceSignLabels,
    dateOptions: Map<String, DateRange>? = null,
    selectedTypes: List<String>,
    selectedSort: FilterType?,
    selectedRange: DateRange?,
    onApply: (FilterType?, List<String>, DateRange?) -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to its expanded state rather than
    // stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Pending selections are reset to the given values whenever visibility changes
    val pendingTypes = remember(visible) { mutableStateOf(selectedTypes) }
    // Because the key is visible and not the selected values, a caller change to selectedSort or
    // selectedRange while the sheet stays open is ignored until the next show or hide.
    val pendingSort = remember(visible) { mutableStateOf(selectedSort) }
    val pendingRange = remember(visible) { mutableStateOf(selectedRange) }

    // The direction is forced for all content, so start paddings, the header's SpaceBetween order
    // and FlowRow filling all run from the right. The sheet state and pending states are created
    // outside this block and the visibility check, so they survive while hidden.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // When visible is false nothing is composed, so the sheet closes abruptly instead of
        // animating out through sheetState.
        if (visible) {
            // A swipe down or a scrim tap calls onDismissRequest, which goes straight to onDismiss
            // without onApply, discarding pending edits. dragHandle = null removes the top handle.
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                modifier = Modifier
                    .wrapContentHeight()
                    .navigationBarsPadding(),
                sheetState = sheetState,
                dragHandle = null,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // A fixed 76dp header with the title at the start and the two buttons grouped
                    // at the end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(76.dp)
                            .background(color = AppColors.headerBackground)
                            .padding(start = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = "نحوه نمایش",
                            modifier = Modifier.align(Alignment.CenterVertically),
                            style = AppTypography.title.copy(
                                fontSize = 20.sp,
                                color = AppColors.headerText
                            )
                        )

                        Row(
                            modifier = Modifier.align(Alignment.CenterVertically)
                        ) {
                            // Reports all three pending values first and then asks to close. This
                            // order lets the caller store the new filter before visibility changes
                            // and the pending states are re-seeded.
                            TextButton(
                                onClick = {
                                    onApply(pendingSort.value, pendingTypes.value, pendingRange.value)
                                    onDismiss()
                                },
                                modifier = Modifier.align(Alignment.CenterVertically)
                            ) {
                                Text(
                                    text = "اعمال",
                                    style = AppTypography.title.copy(
                                        color = AppColors.accent
                                    )
                                )
                            }

                            // Closes without reporting anything; the pending edits are dropped
                            // when visible changes and remember re-runs.
                            TextButton(
                                onClick = onDismiss,
                                modifier = Modifier
                                    .padding(12.dp)
                                    .align(Alignment.CenterVertically)
                            ) {
                                Text(
                                    text = "بازگشت",
                                    style = AppTypography.title.copy(
                                        color = AppColors.accent
                                    )
                                )
                            }
                        }
                    }

                    Spacer(Modifier.height(8.dp))

                    BottomSheetsSectionTitle(
                        title = "نمایش بر اساس"
                    )

                    // Each toggle replaces pendingTypes with a new list, which recomposes the
                    // chips with the updated membership.
                    MultiSelectFilterChip(
                        selectedValues = pendingTypes.value,
                        options = signLabels,
                        onSelectionChange = { pendingTypes.value = it }
                    )

                    Spacer(Modifier.height(8.dp))

                    BottomSheetsSectionTitle(
                        title = "مرتب سازی بر اساس"
                    )

                    // Single choice for sort; tapping the chosen chip again sets pendingSort to
                    // null, meaning no sort.
                    FilterChips(
                        value = pendingSort.value,
                        options = sortOptions,
                        onSelect = { pendingSort.value = it }
                    )

                    // The date section appears only when dateOptions is non-null; an empty map
                    // still shows its title with no chips under it.
                    dateOptions?.let { dateOptions ->
                        Spacer(Modifier.height(8.dp))

                        BottomSheetsSectionTitle(
                            title = "بازه زمانی انتخابی"
                        )

                        FilterChips(
                            value = pendingRange.value,
                            options = dateOptions,
                            onSelect = { pendingRange.value = it }
                        )
                    }

                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * Generic single-select row: a chip counts as selected when its value equals value, compared with
 * ==. onSelect receives either the tapped value or null to clear it.
 */
@Composable
fun <T> FilterChips(
    value: T?,
    options: Map<String, T> = emptyMap(),
    onSelect: (T?) -> Unit
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 8.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Chips follow the map's iteration order, with the key shown as text. If two labels map to
        // equal values, both appear selected together.
        options.forEach { (label, optionValue) ->
            val selected = (optionValue == value)

            val containerColor by animateColorAsState(
                targetValue = if (selected) AppColors.chipSelected else AppColors.chipBackground
            )
            val labelColor by animateColorAsState(
                targetValue = if (selected) White else Black
            )
            // The selected chip grows by 5 percent. graphicsLayer scales only the drawing, so the
            // layout size stays the same and neighbouring chips are not pushed aside.
            val scale by animateFloatAsState(
                targetValue = if (selected) 1.05f else 1f
            )

            FilterChip(
                selected = selected,
                onClick = {
                    onSelect(if (selected) null else optionValue)
                },
                label = {
                    TextRegular14(
                        text = label,
                        color = labelColor
                    )
                },
                modifier = Modifier
                    .graphicsLayer(scaleX = scale, scaleY = scale),
                shape = CircleShape,
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = AppColors.chipBackground,
                    selectedContainerColor = containerColor,
                    selectedLabelColor = labelColor,
                ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = false,
                    selected = false,
                    borderWidth = 0.dp
                )
            )
        }
    }
}

/**
 * The chip body's onClick is empty, so only the small close icon triggers onRemove.
 */
@Composable
fun InputChip(
    text: String,
    onRemove: () -> Unit = {}
) {
    AssistChip(
        onClick = {},
        label = {
            Text(
                text = text,
                style = AppTypography.chipLabel
            )
        },
        modifier = Modifier
            .padding(end = 6.dp),
        trailingIcon = {
            Box(
                modifier = Modifier
                    .background(
                        color = AppColors.accent,
                        shape = CircleShape
                    ),
            ) {
                // The click handler sits on the icon itself, so the tap target is the 16dp icon
                // rather than the whole chip.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Delete",
                    modifier = Modifier
                        .size(16.dp)
                        .scale(0.8F)
                        .clickable(onClick = onRemove),
                    tint = White
                )
            }
        },
        shape = CircleShape,
        colors = AssistChipDefaults.assistChipColors(
            containerColor = AppColors.inputChipBackground,
            labelColor = MaterialTheme.colorScheme.onSurface,
            leadingIconContentColor = AppColors.accent
        ),
        border = AssistChipDefaults.assistChipBorder(
            enabled = true,
            borderColor = AppColors.accent,
            borderWidth = 1.dp
        )
    )
}

/**
 * Multi-select row keyed by value strings. It keeps no state of its own: the caller must store the
 * list passed to onSelectionChange and send it back as selectedValues.
 */
@Composable
fun MultiSelectFilterChip(
    selectedValues: List<String>,
    options: Map<String, String> = FilterOptions.balanceSignLabels,
    onSelectionChange: (List<String>) -> Unit,
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 8.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Labels are shown and values are stored. Membership is tested with a linear search of
        // selectedValues for each chip.
        options.forEach { (label, value) ->
            val contains = value in selectedValues

            // The container color fades over 250ms, while the label color uses the default
            // animation spec.
            val containerColor by animateColorAsState(
                targetValue = if (contains) AppColors.chipSelected else AppColors.chipBackground,
                animationSpec = tween(250)
            )
            val labelColor by animateColorAsState(
                targetValue = if (contains) White else Black
            )

            FilterChip(
                selected = contains,
                onClick = {
                    val newList =
                        if (contains) selectedValues - value
                        else selectedValues + value

                    onSelectionChange(newList)
                },
                label = {
                    TextRegular14(
                        text = label,
                        color = labelColor
                    )
                },
                leadingIcon = {
                    AnimatedVisibility(
                        visible = contains,
                        enter = scaleIn(animationSpec = tween(200), initialScale = 0.5f)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null
                        )
                    }
                },
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = AppColors.chipBackground,
                    selectedContainerColor = containerColor,
                    selectedLabelColor = labelColor
                ),
                shape = CircleShape,
                border = FilterChipDefaults.filterChipBorder(
                    enabled = false,
                    selected = false,
                    borderWidth = 0.dp
                )
            )
        }
    }
}
