package net.galrevo.booking.feature.income_expense.categories.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import unnamed.CategoryItem
import unnamed.ExpenseIconBackground
import unnamed.ExpenseIconTint
import unnamed.IncomeIconBackground
import unnamed.IncomeIconTint
import unnamed.LightBackground
import unnamed.LightBorder
import unnamed.SectionTitleStyle
import unnamed.White

/** Sheet listing the category icons; the icons take the colour of the category type. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IconPickerBottomSheet(
    icons: List<CategoryItem>,
    onIconSelected: (CategoryItem) -> Unit,
    onDismiss: () -> Unit,
    selectedType: IncomeExpenseCategoryType,
    selectedIcon: CategoryItem?,
) {
    val tint = when (selectedType) {
        IncomeExpenseCategoryType.INCOME -> IncomeIconTint
        IncomeExpenseCategoryType.EXPENSE -> ExpenseIconTint
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.navigationBarsPadding(),
        containerColor = LightBackground,
    ) {
        buildSheetContent(icons, selectedIcon, tint, onIconSelected, onDismiss)
    }
}

@Composable
fun ColumnScope.buildSheetContent(
    icons: List<CategoryItem>,
    selectedIcon: CategoryItem?,
    tint: Color,
    onIconSelected: (CategoryItem) -> Unit,
    onDismiss: () -> Unit,
) {
    IncomeExpenseBottomSheetHeader(
        title = "انتخاب آیکون",
        onConfirm = onDismiss,
        onDismiss = onDismiss,
    )
    Text(
        text = "آیکون دسته بندی",
        style = SectionTitleStyle,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    )
    LazyVerticalGrid(
        columns = GridCells.Fixed(5),
        modifier = Modifier.fillMaxWidth().background(White).padding(16.dp),
    ) {
        items(icons) { item ->
            val selected = item.name == selectedIcon?.name
            Box(
                modifier = Modifier
                    .padding(6.dp)
                    .size(52.dp)
                    .background(
                        if (selected) {
                            if (tint == IncomeIconTint) IncomeIconBackground else ExpenseIconBackground
                        } else White,
                        CircleShape,
                    )
                    .border(1.dp, if (selected) tint else LightBorder, CircleShape)
                    .clickable { onIconSelected(item) },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = item.name,
                    tint = tint,
                    modifier = Modifier.size(28.dp),
                )
            }
        }
    }
}
