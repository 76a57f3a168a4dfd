/*
 * Shows the amount row for an income or expense record: a label colored by category type beside a
 * calculator-style field, with an animated error line below. A local flag, isSelected, decides
 * whether the calculator field is enabled. Tapping the row or a switch of visibleInput to true
 * turns it on, and a click on the field turns it off. Typed values leave through onValueChange,
 * and the caller supplies the error text.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.create.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import net.galrevo.booking.compose.components.calculatorkeyboard.CalculatorTextFiled
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

import unnamed.colorOf
import unnamed.contentColor
import unnamed.supportingTextStyle
import unnamed.ScreenTextStyles.titleTextStyle

@Composable
fun IncomeExpenseAmountSection(
    type: IncomeExpenseCategoryType,
    title: String,
    value: String,
    error: String?,
    visibleInput: Boolean,
    onSubmit: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    // rememberSaveable keeps the selected state across configuration changes. Only onClick sets it
    // back to false.
    var isSelected by rememberSaveable { mutableStateOf(false) }

    // The effect runs when the section enters composition and again each time visibleInput
    // changes. onSubmit therefore fires on every false-to-true switch, and also on entry when
    // visibleInput is already true, such as after the screen is recreated. A switch to false does
    // nothing here and leaves isSelected unchanged.
    LaunchedEffect(key1 = visibleInput) {
        if (visibleInput) {
            isSelected = true
            onSubmit()
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.padding(top = 12.dp, start = 12.dp, end = 12.dp)
    ) {
        // With indication set to null and a remembered interaction source, the whole row is
        // tappable but shows no ripple. A tap can only enable the field, never disable it.
        Row(
            modifier = Modifier
                .background(color = type.colorOf, shape = RoundedCornerShape(8.dp))
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    isSelected = true
                }
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(14.dp),
                text = type.title,
                style = titleTextStyle.copy(
                    color = type.contentColor,
                    textAlign = TextAlign.Start
                )
            )

            // The title parameter goes in as amount and value as initialValue. The field's onClick
            // clears isSelected, so control toggles between a tap on the row and a click on the
            // field.
            CalculatorTextFiled(
                enabled = isSelected,
                onClick = { isSelected = false },
                amount = title,
                initialValue = value,
                onValueChange = onValueChange
            )
        }

        AnimatedVisibility(
            visible = !error.isNullOrBlank(),
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            // orEmpty keeps the text non-null while the exit animation still shows this content
            // after error has become null or blank.
            Text(
                text = error.orEmpty(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                style = supportingTextStyle.copy(color = MaterialTheme.colorScheme.error)
            )
        }
    }
}
