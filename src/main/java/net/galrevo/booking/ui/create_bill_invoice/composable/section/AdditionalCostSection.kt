/*
 * Renders a stateless row for an optional extra charge. A checkbox switches between a collapsed
 * label and an editable description field, and while checked a trailing amount field with a
 * currency unit appears. All state is hoisted: the caller supplies isChecked, amount and
 * description and gets edits back through the three callbacks, so the row shows only what the
 * caller passes in again. The content swap and the amount block are both animated from the same
 * isChecked flag, so they expand and collapse together.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.section

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.components.custom_checkbox.CustomCheckbox
import net.galrevo.booking.compose.components.custom_textfield.DashedAmountTextField
import net.galrevo.booking.compose.components.custom_textfield.DashedDefaultTextField
import unnamed.ColorPalette
import unnamed.CurrencyUnit
import unnamed.ScreenTextStyles as TextStyles

/**
 * Typed text and checkbox changes only appear if the caller passes the updated values back in;
 * isChecked defaults to false, which gives the collapsed form.
 */
@Composable
fun AdditionalCostSection(
    modifier: Modifier = Modifier,
    currencyUnit: CurrencyUnit,
    isChecked: Boolean = false,
    amount: String,
    description: String,
    onCheckedChange: (Boolean) -> Unit,
    onAmountChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
) {
    // Bottom padding grows from 12dp to 18dp when checked, leaving extra room below the text
    // fields that appear in that state.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 14.dp,
                top = 10.dp,
                end = 14.dp,
                bottom = if (isChecked) 18.dp else 12.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Using weight with fill set to false lets this side shrink to share the width with the
        // amount block without being stretched over leftover space.
        Row(
            modifier = Modifier.weight(1f, false),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomCheckbox(
                checked = isChecked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.padding(end = 4.dp)
            )
            // Swaps the whole label area when isChecked changes. New content grows down from the
            // top while old content shrinks toward the top, and SizeTransform(clip = false) keeps
            // the content from being cut off while the size animates.
            AnimatedContent(
                targetState = isChecked,
                transitionSpec = {
                    (expandVertically(
                        expandFrom = Alignment.Top,
                    ) + fadeIn()).togetherWith(
                        shrinkVertically(
                            shrinkTowards = Alignment.Top,
                        ) + fadeOut()
                    ).using(
                        SizeTransform(clip = false)
                    )
                },
                label = "AdditionalCostAnimation"
            ) { checked ->
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Unchecked shows only a single label; checked replaces it with a shorter
                    // label followed by the description field.
                    if (!checked) {
                        Box {
                            Text(
                                text = "سایر هزینه ها",
                                style = TextStyles.label.copy(color = ColorPalette.text),
                            )
                        }
                    } else {
                        Text(
                            text = "هزینه",
                            style = TextStyles.label.copy(color = ColorPalette.text),
                        )
                        DashedDefaultTextField(
                            value = description,
                            onValueChange = {
                                onDescriptionChange(it)
                            })
                    }
                }
            }
        }
        // Keeps a fixed 8dp gap between the label side and the amount block.
        Spacer(Modifier.width(8.dp))
        // The amount entry is shown only while checked and shrinks away when unchecked; the amount
        // value itself stays with the caller.
        AnimatedVisibility(
            visible = isChecked,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            Row(
                modifier = Modifier.weight(1f, false),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No parsing happens here; the field's text is forwarded to onAmountChange as it
                // arrives.
                DashedAmountTextField(
                    value = amount,
                    onValueChange = { onAmountChange(it) })
                // Shows currencyUnit.value as the unit suffix after the amount.
                Text(
                    text = currencyUnit.value,
                    style = TextStyles.unitLabel.copy(color = ColorPalette.text)
                )
            }
        }
    }
}
