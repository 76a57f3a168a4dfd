/*
 * Draws the category field of an income or expense form and opens a bottom sheet where the user
 * can search, pick or submit a category. The caller owns the selected entry, the search query and
 * the paged items. The only state kept here is `expanded`, which decides whether the sheet is
 * shown. A sheet can be opened by tapping the row or the button, or on request through
 * `expandOnLaunch`, and it closes after a dismiss, a pick or a submit. Search text moves in both
 * directions through `query` and `onQueryChanged`.
 */
package net.galrevo.booking.feature.income_expense.categories.presentation.components.category

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf
import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import unnamed.CategoryEntry
import unnamed.CategoryItem
import unnamed.HintTextColor
import unnamed.LabelTextStyle
import unnamed.PrimaryTextColor
import unnamed.SecondaryIconColor
import unnamed.ValueTextStyle
import unnamed.colorOf
import unnamed.contentColor

/**
 * State is hoisted: this composable never changes `selected` or `query` itself and only reports
 * user actions through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncomeExpenseCategorySelector(
    modifier: Modifier = Modifier,
    type: IncomeExpenseCategoryType,
    selected: CategoryEntry?,
    items: LazyPagingItems<CategoryEntry>,
    query: String,
    onQueryChanged: (String) -> Unit,
    onCategorySelected: (CategoryEntry) -> Unit,
    onClear: () -> Unit,
    onCategoryNameSubmitted: (String, String) -> Unit,
    expandOnLaunch: Boolean,
    onExpandHandled: () -> Unit,
    categories: List<CategoryItem>,
    getCategoryIcon: (String) -> Int
) {
    // `rememberSaveable` keeps the sheet open or closed across configuration changes, so a
    // rotation while the sheet is showing brings it back.
    var expanded by rememberSaveable { mutableStateOf(false) }

    // Keyed on `expandOnLaunch`, so the effect restarts only when that flag changes value and does
    // nothing while it is false. `onExpandHandled` tells the caller the request was consumed, so
    // the caller can reset the flag.
    LaunchedEffect(expandOnLaunch) {
        if (expandOnLaunch) {
            expanded = true
            // Clears any earlier search so the sheet opens on the unfiltered list.
            onQueryChanged("")
            onExpandHandled()
        }
    }

    // The whole row opens the sheet without a ripple. Unlike the button below, this path does not
    // reset the query. The caller's `modifier` is applied after the internal padding and click
    // handler.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 6.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { expanded = true }
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives this group all the width left over, which pushes the label `Text` to
        // the far end of the outer row.
        Row (
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Opens the sheet and resets the query, the same two steps the launch effect performs.
            TextButton(
                onClick = {
                    expanded = true
                    onQueryChanged("")
                }
            ) {
                Row (
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        tint = PrimaryTextColor
                    )
                    // The lambda draws from its parameter `it` instead of `selected`, so while the
                    // transition runs the outgoing content keeps showing its own value. This holds
                    // for both null and non-null states.
                    AnimatedContent(
                        targetState = selected,
                        label = "CategorySelectorContent"
                    ) {
                        if (it == null) {
                            Text(
                                text = "انتخاب دسته‌بندی",
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = ValueTextStyle.copy(color = HintTextColor)
                            )
                        } else {
                            // The icon lookup is remembered per icon key, so it runs again only
                            // when the selected entry's icon string changes.
                            val iconRes = remember(it.icon) { getCategoryIcon(it.icon) }
                            Row (
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The circle's colour comes from the selector's `type`, while the
                                // glyph tint comes from the entry's own `type`.
                                Box(
                                    modifier = Modifier
                                        .size(36.dp)
                                        .clip(CircleShape)
                                        .background(type.colorOf),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        painter = painterResource(iconRes),
                                        contentDescription = it.name,
                                        modifier = Modifier.size(20.dp),
                                        tint = it.type.contentColor
                                    )
                                }
                                // Step-based autosize shrinks the name from 14 sp toward 10 sp.
                                // Only when it still does not fit at 10 sp is it cut with an
                                // ellipsis on one line.
                                Text(
                                    text = it.name,
                                    autoSize = TextAutoSize.StepBased(minFontSize = 10.sp, maxFontSize = 14.sp),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = ValueTextStyle.copy(color = PrimaryTextColor)
                                )
                            }
                        }
                    }
                }
            }

            // The clear icon exists only while a category is selected. `onClear` only notifies the
            // caller and leaves `expanded` untouched.
            if (selected != null) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onClear() },
                    tint = SecondaryIconColor
                )
            }
        }

        // A fixed label that sits at the end of the outer row, after the weighted group.
        Text(
            text = "دسته‌بندی",
            modifier = Modifier.padding(start = 12.dp),
            style = LabelTextStyle
        )
    }

    // ---------------- Bottom Sheet ----------------
    if (expanded) {
        // The sheet stays in composition only while `expanded` is true. Pick and submit forward to
        // the caller first and then close the sheet, and dismiss only closes it. The search query
        // passes straight through `onQueryChanged`.
        IncomeExpenseEasyCategoryBottomSheet(
            type = type,
            items = items,
            searchQuery = query,
            onSearchQuery = onQueryChanged,
            onDismiss = { expanded = false },
            onCategoryPick = { category ->
                onCategorySelected(category)
                expanded = false
            },
            onSubmit = { first, second ->
                onCategoryNameSubmitted(first, second)
                expanded = false
            },
            icons = categories,
            getIconRes = getCategoryIcon
        )
    }
}

/**
 * Renders the selector with a category already selected and an empty paging source, so the filled
 * state is visible without any data layer.
 */
@Composable
fun PreviewIncomeExpenseInfoSection() {
    // A single empty `PagingData` gives the sheet an empty item list.
    val items = flowOf(PagingData.from(emptyList<CategoryEntry>())).collectAsLazyPagingItems()
    val category = CategoryEntry(
        "id",
        "\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646",
        "icon",
        IncomeExpenseCategoryType.EXPENSE,
        0L,
        0,
        false,
        false
    )
    // `getCategoryIcon` returns the same drawable for every key, so any icon string resolves to a
    // valid resource.
    IncomeExpenseCategorySelector(
        type = IncomeExpenseCategoryType.EXPENSE,
        selected = category,
        items = items,
        query = "",
        onQueryChanged = { },
        onCategorySelected = { },
        onClear = {},
        onCategoryNameSubmitted = { _, _ -> },
        expandOnLaunch = false,
        onExpandHandled = {},
        categories = emptyList(),
        getCategoryIcon = { R.drawable.ic_product_category }
    )
}
