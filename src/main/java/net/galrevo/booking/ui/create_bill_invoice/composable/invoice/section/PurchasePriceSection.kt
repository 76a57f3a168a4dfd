/*
 * Renders a white rounded card where the user enters a purchase price and sees the resulting sale
 * profit. The composable keeps no value state of its own. purchaseAmount and profit come in from
 * the caller, edits go back out through onAmountChange, and taps on the last-price chip go out
 * through onChipClick. A BringIntoViewRequester is shared between the amount field's change
 * handler and the profit row, so each edit scrolls the profit row into view. When isLimitless is
 * true, the profit figures are replaced by a fixed message.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.launch

import net.galrevo.booking.compose.components.custom_textfield.DashedAmountTextField
import net.galrevo.booking.compose.components.unitsheet.CompactChip
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.item.convertToCommaNumber
import net.galrevo.booking.utilModule.general.isNotNull
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll

import unnamed.AppColors
import unnamed.AppTextStyles
import unnamed.CurrencyUnit
import unnamed.getMeQuantityRial

@Composable
fun PurchasePriceSection(
    modifier: Modifier = Modifier,
    lastPurchasePrice: Long? = 1000L,
    purchaseAmount: Long? = 100L,
    profit: Long? = 100L,
    isLimitless: Boolean = false,
    unit: CurrencyUnit = CurrencyUnit.TOMAN,
    onChipClick: () -> Unit = {},
    onAmountChange: (Long?) -> Unit = {},
) {
    // A scope is needed because bringIntoView is a suspend function and the change callback is
    // not. rememberCoroutineScope ties the launched work to this composable's lifetime.
    val scope = rememberCoroutineScope()
    // remember keeps the same requester across recompositions, so the requester attached to the
    // profit row is the one the field's callback triggers.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

        // The first padding acts as an outer margin outside the white rounded background, and the
        // second insets the content inside it. Moving either past clip or background would change
        // which area is painted white.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "برای محاسبه سود فروش قیمت خرید را وارد کنید",
                style = AppTextStyles.caption.copy(color = AppColors.neutralText),
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 8.dp)
            )
            // Forces right-to-left layout for the input row only, so its first child, the label,
            // sits at the right edge whatever the device direction. The profit row below uses the
            // ambient direction.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // autoSize steps the font down from 14sp to 12sp in 1sp steps until the label
                    // fits on its single allowed line.
                    Text(
                        buildAnnotatedString {
                            append("فی خرید")
                            // Only the trailing asterisk takes the required-mark color. The label
                            // text keeps the body style.
                            withStyle(AppTextStyles.label.copy(color = AppColors.requiredMark).toSpanStyle()) {
                                append(" *")
                            }
                        },
                        autoSize = TextAutoSize.StepBased(12.sp, 14.sp, 1.sp),
                        maxLines = 1,
                        style = AppTextStyles.body.copy(textAlign = TextAlign.Start)
                    )
                    // weight(1f) gives this group all the width the label leaves. Under RTL, End
                    // arrangement packs its children toward the left edge.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The chip appears only when isNotZeroOrNUll holds for lastPurchasePrice.
                        // Its price passes through getMeQuantityRial with RIAL and the display
                        // unit before comma formatting, and the unit label is appended.
                        if (lastPurchasePrice.isNotZeroOrNUll()) {
                            // weight(1f, false) lets the chip shrink to the space left beside the
                            // field without stretching to fill it, so long chip text cannot push
                            // the field out of the row.
                            CompactChip(
                                text = "آخرین فی خرید: ${convertToCommaNumber(lastPurchasePrice.getMeQuantityRial(CurrencyUnit.RIAL, unit))} ${unit.value}",
                                onClick = { onChipClick() },
                                modifier = Modifier
                                    .weight(1f, false)
                                    .padding(horizontal = 8.dp, vertical = 2.dp),
                                padding = PaddingValues(horizontal = 6.dp, vertical = 4.dp),
                            )
                        }
                        // A null amount is shown as an empty string. Input is parsed with
                        // toLongOrNull, so "" or non-numeric text reports null, while "12500"
                        // reports 12500. The value 99999999999 is passed as the field's cap.
                        DashedAmountTextField(
                            modifier = Modifier.widthIn(min = 36.dp),
                            value = purchaseAmount?.toString() ?: "",
                            maxValue = 99999999999L,
                            onValueChange = { v ->
                                onAmountChange(v.toLongOrNull())
                                // Scroll the profit row into view after the amount changes
                                scope.launch {
                                    // Scrolls the nearest scrollable ancestor until the profit
                                    // row, which carries this requester, is visible.
                                    bringIntoViewRequester.bringIntoView()
                                }
                            }
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = unit.value,
                            style = AppTextStyles.caption
                        )
                    }
                }
            }
            // The caller's modifier is appended to this row, not to the outer Column, so it
            // affects only the profit row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .padding(bottom = 8.dp)
                    .then(modifier),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When isLimitless is true, the figures are replaced by a fixed message in black.
                if (!isLimitless) {
                    Row {
                        // The unit is padded with spaces and left blank when profit is null. Color
                        // rule: a negative profit uses negativeAmount, zero or positive uses
                        // positiveAmount, and null uses neutralText. For example, a profit of
                        // -2500 shows in negativeAmount color.
                        Text(
                            text = " ${if (profit.isNotNull()) unit.value else ""} ",
                            style = AppTextStyles.body.copy(
                                color = if (profit != null) {
                                    if (profit < 0L) AppColors.negativeAmount else AppColors.positiveAmount
                                } else AppColors.neutralText
                            )
                        )
                        // Uses the same color rule as the unit text, so the figure and its unit
                        // always share a color. A null profit shows empty text.
                        Text(
                            text = if (profit.isNotNull()) convertToCommaNumber(profit ?: 0L) else "",
                            style = AppTextStyles.body.copy(
                                color = if (profit != null) {
                                    if (profit < 0L) AppColors.negativeAmount else AppColors.positiveAmount
                                } else AppColors.neutralText
                            )
                        )
                    }
                } else {
                    Text(
                        text = "مبلغ کل مجاز نیست",
                        style = AppTextStyles.body.copy(color = Color.Black),
                    )
                }
                // The fixed 12dp gap keeps the figures off the trailing label when SpaceBetween
                // has no spare width left.
                Spacer(modifier = Modifier.width(12.dp))
                // Follows the same one-line auto-size rule as the input label above.
                Text(
                    "سود حاصل از فروش",
                    autoSize = TextAutoSize.StepBased(12.sp, 14.sp, 1.sp),
                    maxLines = 1,
                    style = AppTextStyles.body.copy(textAlign = TextAlign.Start)
                )
            }
        }
}
