/*
 * Renders a white rounded card that holds the category picker and, under it, an animated error
 * hint. The section keeps no state of its own: all inputs except modifier and hint go straight to
 * IncomeExpenseCategorySelector, so search text, selection and dialog visibility stay with the
 * caller. The only decision made here is whether the hint is shown.
 */
package net.galrevo.booking.feature.income_expense.categories.presentation.components.category

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

import unnamed.CategoryEntry
import unnamed.CategoryItem
import unnamed.ScreenTextStyles

@Composable
fun IncomeExpenseCategorySection(
    modifier: Modifier = Modifier,
    type: IncomeExpenseCategoryType,
    selectedCategory: CategoryEntry?,
    categories: LazyPagingItems<CategoryEntry>,
    categorySearchText: String,
    hint: String?,
    onCategorySearchChanged: (String) -> Unit,
    onCategorySelected: (CategoryEntry) -> Unit,
    onClearClicked: () -> Unit,
    onTitleAndNoteChanged: (String, String) -> Unit,
    isDialogVisible: Boolean,
    onDismissRequest: () -> Unit,
    categoryIcons: List<CategoryItem>,
    iconResolver: (String) -> Int,
    ) {
    // Padding comes before background, so the 12dp gap on start, top and end lies outside the
    // white card. No bottom padding is applied.
    Column(modifier = modifier
        .padding(start = 12.dp, top = 12.dp, end = 12.dp)
        .background(color = Color.White, shape = RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The selector is always laid out left-to-right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
    // Several parameters are renamed on the way through: isDialogVisible becomes expandOnLaunch,
    // onDismissRequest becomes onExpandHandled, onTitleAndNoteChanged becomes
    // onCategoryNameSubmitted and categoryIcons becomes categories.
    IncomeExpenseCategorySelector(type = type, selected = selectedCategory, items = categories, query = categorySearchText, onQueryChanged = onCategorySearchChanged, onCategorySelected = onCategorySelected, onClear = onClearClicked, onCategoryNameSubmitted = onTitleAndNoteChanged, expandOnLaunch = isDialogVisible, onExpandHandled = onDismissRequest, categories = categoryIcons, getCategoryIcon = iconResolver)
}
        // The hint is shown only when it is non-null and has a non-whitespace character. For
        // example, null or "  " hides it, while "Required" expands and fades it in.
        AnimatedVisibility(
            visible = hint?.isNotBlank() == true,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
            modifier = Modifier

        ) {
            // The fallback to "" matters because this content still draws during the exit
            // animation, when hint may already be null.
            Text(
                text = hint ?: "",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                style = ScreenTextStyles.caption.copy(color = MaterialTheme.colorScheme.error)
            )
        }


    }
}
