/*
 * Draws three segmented toggles, one for each enum of settlement or category, as a bordered row
 * with one pill per enum entry in declaration order. Each toggle keeps its selected entry in
 * remembered state seeded from its parameter. A tap updates that state and then reports the entry
 * through onSelected. All three hand each pill to ToggleItem, which animates the fill and text
 * colours between the selected and unselected looks.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.section

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

import unnamed.AppTextStyles
import unnamed.ColorPalette
import unnamed.SettlementType
import unnamed.SettlementPaymentType

/**
 * Offers the SettlementPaymentType entries, with Money pills filled in the primary colour and
 * CHEQUE pills in the cheque colour.
 */
@Composable
fun BillSettlementToggle(
    modifier: Modifier = Modifier,
    paymentType: SettlementPaymentType = SettlementPaymentType.Money,
    onSelected: (SettlementPaymentType) -> Unit = {},
) {
    // Seeded only on first composition, because remember has no key, so a later paymentType from
    // the caller does not move the highlight; only taps change it afterwards.
    val selected = remember { mutableStateOf(paymentType) }

    // Padding on both sides of the border leaves 6dp around the outline and 4dp between the
    // outline and the pills.
    Row(
        modifier = modifier
            .padding(6.dp)
            .border(1.dp, ColorPalette.Border, RoundedCornerShape(8.dp))
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SettlementPaymentType.entries.forEachIndexed { i, type ->
            val isSelected = selected.value == type
            // This when has no else branch, so adding a SettlementPaymentType entry will not compile until
            // it is given a colour here.
            val color = when (type) {
                SettlementPaymentType.Money -> ColorPalette.Primary
                SettlementPaymentType.CHEQUE -> ColorPalette.Cheque
            }
            ToggleItem(
                text = type.typeName,
                color = color,
                selected = isSelected,
                onClick = {
                    selected.value = type
                    onSelected(type)
                }
            )
            // Spacers go only between pills: with two entries lastIndex is 1, so one 4dp spacer
            // follows index 0 and none follows index 1.
            if (i != SettlementPaymentType.entries.lastIndex) {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}

/**
 * Offers INCOME and EXPENSE; when disabled, both pills take the border colour and taps change
 * nothing.
 */
@Composable
fun IncomeExpenseSettlementToggle(
    modifier: Modifier = Modifier,
    type: IncomeExpenseCategoryType = IncomeExpenseCategoryType.EXPENSE,
    disabled: Boolean = false,
    onSelected: (IncomeExpenseCategoryType) -> Unit = {},
) {
    val selected = remember { mutableStateOf(type) }

    Row(
        modifier = modifier
            .padding(6.dp)
            .border(1.dp, ColorPalette.Border, RoundedCornerShape(8.dp))
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The lambda's type shadows the parameter type, so inside the loop it names the entry
        // being drawn, not the initial selection.
        IncomeExpenseCategoryType.entries.forEachIndexed { i, type ->
            val isSelected = selected.value == type
            val color = when (type) {
                // A disabled selected pill is filled with the border colour, and because clickable
                // is false ToggleItem also keeps its text in the secondary colour.
                IncomeExpenseCategoryType.INCOME -> if (disabled) ColorPalette.Border else ColorPalette.Income
                IncomeExpenseCategoryType.EXPENSE -> if (disabled) ColorPalette.Border else ColorPalette.Expense
            }
            ToggleItem(
                text = type.title,
                color = color,
                selected = isSelected,
                onClick = {
                    if (disabled.not()) {
                        selected.value = type
                        onSelected(type)
                    }
                },
                clickable = !disabled
            )
            if (i != IncomeExpenseCategoryType.entries.lastIndex) {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}

/**
 * Offers the SettlementType entries: CREDIT uses the caller's creditColor, CHEQUE uses the cheque
 * colour, and any other entry falls to else and gets the primary colour.
 */
@Composable
fun InvoiceSettlementToggle(
    modifier: Modifier = Modifier,
    paymentType: SettlementType = SettlementType.CREDIT,
    creditColor: Color = ColorPalette.Primary,
    onSelected: (SettlementType) -> Unit = {},
) {
    val selected = remember { mutableStateOf(paymentType) }

    Row(
        modifier = modifier
            .padding(6.dp)
            .border(1.dp, ColorPalette.Border, RoundedCornerShape(8.dp))
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SettlementType.entries.forEachIndexed { i, type ->
            val isSelected = selected.value == type
            val color = when (type) {
                SettlementType.CREDIT -> creditColor
                SettlementType.CHEQUE -> ColorPalette.Cheque
                else -> ColorPalette.Primary
            }
            ToggleItem(
                text = type.typeName,
                color = color,
                selected = isSelected,
                onClick = {
                    selected.value = type
                    onSelected(type)
                }
            )
            if (i != SettlementType.entries.lastIndex) {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}

/**
 * Draws one pill, filled with color only when it is selected and color is non-null, otherwise
 * transparent; animateColorAsState fades each colour change instead of switching at once.
 */
@Composable
private fun ToggleItem(
    text: String,
    color: Color? = ColorPalette.Primary,
    selected: Boolean,
    onClick: () -> Unit,
    clickable: Boolean = true
) {
    val bgColor by animateColorAsState(if (selected && color != null) color else Color.Transparent)
    // Text is white only on a pill that is both selected and clickable; a selected but disabled
    // pill keeps secondary text over its fill.
    val textColor by animateColorAsState(if (selected && clickable) Color.White else ColorPalette.TextSecondary)
    val shape = RoundedCornerShape(6.dp)

    // Clip comes before background so the fill follows the 6dp rounded shape, and the clickable
    // modifier is added only when clickable is true, so a disabled pill gets no click handling.
    Box(
        modifier = Modifier
            .clip(shape)
            .background(bgColor)
            .then(
                if (clickable) Modifier.clickable { onClick() } else Modifier
            )
            .padding(horizontal = 20.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
            style = AppTextStyles.bodyMedium
        )
    }
}
