/*
 * Shows the empty state for one income or expense category. notFound alone picks the message,
 * sub-message and image; the category type picks the wording, button label and colour. All of
 * these go to EmptyPageLayoutCompose inside a Box that carries the caller's modifier, and the
 * preview renders the expense case.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.single_category.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import net.galrevo.booking.R
import net.galrevo.booking.compose.components.EmptyPageLayoutCompose
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

import unnamed.ColorPalette

@Preview
@Composable
fun PreviewSingleCategoryEmptyPage() {
    SingleCategoryEmptyPage(
        categoryType = IncomeExpenseCategoryType.EXPENSE,
        categoryName = "متفرقه",
        notFound = false,
        forDetail = true,
        onClick = {}
    )
}

@Composable
fun SingleCategoryEmptyPage(
    categoryType: IncomeExpenseCategoryType,
    categoryName: String,
    notFound: Boolean,
    forDetail: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Any type other than INCOME gets the expense wording here.
    val typeName = if (categoryType == IncomeExpenseCategoryType.INCOME) {
        "درآمدهای"
    } else {
        "هزینه‌های"
    }

    val message = when (notFound) {
        true -> "هیچ تراکنشی یافت نشد!"
        false -> "$typeName مربوط به $categoryName شما در اینجا نمایش داده می‌شود!"
    }
    val subMessage = when (notFound) {
        // When notFound is true the description is empty, so only the not-found title and image
        // appear.
        true -> ""
        false -> "برای مدیریت $typeName خودتان ابتدا تراکنش مربوط به آنها را ثبت کنید"
    }
    val drawable = when (notFound) {
        true -> R.drawable.empty_page_not_found
        false -> R.drawable.empty_page_customer_new
    }
    // The button label joins a fixed word with the type's own title.
    val actionText = "ثبت ${categoryType.title}"
    // This when has no else branch, so it must list every category type.
    val color = when (categoryType) {
        IncomeExpenseCategoryType.INCOME -> ColorPalette.Green
        IncomeExpenseCategoryType.EXPENSE -> ColorPalette.Red
    }

    Box(modifier = modifier) {
        // This EmptyPageLayoutCompose has one button size, so forDetail changes nothing here.
        EmptyPageLayoutCompose(
            title = message,
            description = subMessage,
            buttonText = actionText,
            buttonColor = color,
            onClick = onClick,
            imageRes = drawable,
        )
    }
}
