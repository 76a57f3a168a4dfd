package net.galrevo.booking.feature.income_expense.categories.presentation.components.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import net.galrevo.booking.compose.ui.EmptyPage

import unnamed.StatusColors
import unnamed.TextStyles2 as TextStyles

/**
 * Label for the category name field.
 */
@Composable
fun categoryNameLabel() {
    Text(
        text = "نام دسته\u200cبندی",
        style = TextStyles.caption.copy(color = StatusColors.nameColor)
    )
}

/**
 * The "Definition" button row.
 */
@Composable
fun definitionRowContent() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
    ) {
        // This overrides the row's Top alignment for the text alone, centring it against the 24dp
        // icon.
        Text(
            text = "تعریف",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = TextStyles.subtitle.copy(
                color = StatusColors.accentColor,
                textAlign = TextAlign.Center
            )
        )
        // A null contentDescription makes screen readers skip the icon, leaving the adjacent text
        // to convey the meaning.
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = StatusColors.accentColor
        )
    }
}

@Composable
fun emptyCategoryContent() {
    // Uses the same zero-width non-joiners between word parts as the name label.
    EmptyPage(
        text = "هیچ دسته\u200cبندی\u200cای یافت نشد",
    )
}

/**
 * Placeholder text with example category names.
 */
@Composable
fun categoryExamplesLabel() {
    Text(
        text = "مثلاً اجاره، فروش، حقوق",
        style = TextStyles.hint.copy(color = StatusColors.examplesColor)
    )

}

/**
 * The "Cancel" button content.
 */
@Composable
fun cancelButtonContent() {
    Text(
        text = "انصراف",
        style = TextStyles.subtitle.copy(
            color = StatusColors.cancelColor,
            textAlign = TextAlign.Center
        )
    )
}
