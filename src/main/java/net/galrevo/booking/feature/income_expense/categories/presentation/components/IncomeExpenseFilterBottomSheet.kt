/*
 * Shows a modal bottom sheet with a header and two single-select chip groups, one for filtering by
 * category type and one for choosing a sort order. The sheet exists only while showBottomSheet is
 * true. It keeps no selection of its own: it reads filter and selectedSortOrder from the caller
 * and reports each tap through onFilterChange or onSortChange. The caller must pass the new values
 * back in for the chips to update. In either group, tapping the chip that is already selected
 * clears that choice to null.
 */
package net.galrevo.booking.feature.income_expense.categories.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.galrevo.booking.cheque.list.presentation.components.SelectionChipGroup
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import unnamed.ColorPalette
import unnamed.IncomeExpenseFilter
import unnamed.CategorySortOrder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncomeExpenseFilterBottomSheet(
    showBottomSheet: Boolean,
    filter: IncomeExpenseFilter,
    selectedSortOrder: CategorySortOrder?,
    onFilterChange: (IncomeExpenseFilter) -> Unit,
    onSortChange: (CategorySortOrder?) -> Unit,
    onClearFilter: () -> Unit,
    onDismiss: () -> Unit
) {
    // The sheet state is remembered on every composition, even while the sheet is hidden, so one
    // state object persists across recompositions.
    val sheetState = rememberModalBottomSheetState()

    if (showBottomSheet) {
        // With the drag handle removed, a swipe down or a tap on the scrim still triggers
        // onDismissRequest. The caller must then set showBottomSheet to false, or the sheet is
        // composed again.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = ColorPalette.sheetContainer,
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            ),
            dragHandle = null
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The title, clear action and dismiss action are passed by position, so their
                // order must match the header's parameter order.
                IncomeExpenseBottomSheetHeader(
                    "فیلتر و مرتب\u200cسازی",
                    onClearFilter,
                    onDismiss
                )

                // verticalScroll comes after background and padding, so only the chip content
                // scrolls while the inset and background stay in place.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ColorPalette.sheetBackground)
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // The nullable type becomes a set of zero or one element, because the chip
                    // group takes a set. For example, type INCOME gives setOf(INCOME), and null
                    // gives an empty set with no chip highlighted.
                    SelectionChipGroup(
                        title = "نمایش براساس",
                        items = IncomeExpenseCategoryType.entries,
                        selected = filter.type?.let { setOf(it) } ?: emptySet(),
                        multiSelect = false,
                        itemLabel = { type -> type.title },
                        onToggle = { type ->
                            if (filter.type == type) {
                                // اگر روی همان گزینه اصلی کلیک شد، آن را پاک کن (نمایش همه)
                                onFilterChange(IncomeExpenseFilter(type = null))
                            } else {
                                // A new filter is built from type alone, so any other constructor
                                // fields take their defaults rather than being copied from filter.
                                onFilterChange(IncomeExpenseFilter(type = type))
                            }
                        }
                    )
                    // The sort chips follow the same toggle pattern as the type chips. If
                    // selectedSortOrder is already X, tapping X again sends null.
                    SelectionChipGroup(
                        title = "مرتب\u200cسازی براساس",
                        items = CategorySortOrder.entries,
                        selected = selectedSortOrder?.let { setOf(it) } ?: emptySet(),
                        multiSelect = false,
                        itemLabel = { sortOrder -> sortOrder.title },
                        onToggle = { sortOrder ->
                            if (selectedSortOrder == sortOrder) {
                                onSortChange(null) // حذف مرتب‌سازی فعلی
                            } else {
                                onSortChange(sortOrder)
                            }
                        }
                    )

                    // The bottom spacer leaves room below the last chip group inside the scrolling
                    // area.
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        }
    }
}
