/*
 * Draws a summary panel for an account status: an optional filter row, a card with a right and a
 * left amount block, and a row of subjects. All selection state comes from the caller as indices,
 * so the composables here only highlight the matching item and pass clicks back out. Inside the
 * card, the `separated` flag drives three things together: the left block's width, the swap of its
 * content, and which amount and colors it shows. Each amount goes through AmountText, which
 * formats the absolute value and leaves the sign to colors and the balance label.
 */
package net.galrevo.booking.ui.sharedpartner_compose.utils

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.isZero
import unnamed.AppHelpers
import unnamed.DecimalOverallStatusUiData
import unnamed.NegativeLabel
import unnamed.PositiveLabel
import unnamed.OverallStatusFilter
import unnamed.OverallStatusSubject
import unnamed.StatusColors
import unnamed.ScreenTextStyles

/**
 * Takes the filter and subject lists and both selected indices from outside and holds no state of
 * its own. The highlight only changes when the caller recomposes with new indices.
 */
@Composable
fun DecimalOverallStatus(
    data: DecimalOverallStatusUiData?,
    currency: String,
    filters: List<OverallStatusFilter> = emptyList(),
    subjects: List<OverallStatusSubject>,
    selectedSubjectIndex: Int = 0,
    selectedFilterIndex: Int = 0,
    onSubjectClick: (Int) -> Unit = {}
    ) {
    Column(
        modifier = Modifier
            .padding(start = 12.dp, end = 12.dp, bottom = 6.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // A filter click calls the filter's own action and nothing else; selectedFilterIndex does
        // not update from this row.
        FilterRow(filters, selectedFilterIndex) { it.action() }


        StatusCard(data,currency)

        // onSubjectClick runs before the subject's own onClick, so the caller sees the new index
        // first.
        SubjectRow(subjects, selectedSubjectIndex) { index, item ->
            onSubjectClick(index)
            item.onClick()
        }

    }
}

@Composable
private fun StatusCard(
    data: DecimalOverallStatusUiData?,
    currency: String
) {
    // A null data is treated as not separated, so the left block covers the full width and shows
    // the overall amount.
    val separated = data?.separated ?: false
    Card(shape = RoundedCornerShape(6.dp)) {

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

            // RTL direction makes TopStart the right edge, so the resized left block grows from
            // the right side of the card.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // The right block is emitted first, so the left block, drawn after it in the Box,
                // paints over it with its white background.
                RightStatusBlock(data, currency)

                // Animates the left block's width fraction over 500 ms, from 1 (right block fully
                // hidden) to 0.5 when separated.
                val width  by  animateFloatAsState(if (separated)  0.5f else 1f, animationSpec = tween(500),
            label ="width_anim" )
                LeftStatusBlock(Modifier.fillMaxWidth(width),data,currency)
            }

        }

    }
}


@Composable
private fun RightStatusBlock(data: DecimalOverallStatusUiData?, currency: String) {
    Column(
        modifier = Modifier
            .background(StatusColors.rightBlockBackground)
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top
    ) {

        // With no data the title is empty and uses the default title color.
        Text(
            text = data?.overallStatusData?.rightStatus?.title  ?: "",
            modifier = Modifier.padding(bottom = 8.dp),
            style = ScreenTextStyles.title.copy(
                color = if (data != null) data.rightTitleColor else StatusColors.defaultTitle
            )
        )

        AmountText(
            decimal = data?.overallStatusData?.rightAmount ,
            color = if (data != null) data.rightAmountColor else StatusColors.defaultAmount,
            currency = currency,
            isToman =  data?.overallStatusData?.isSeparatedFlag ?: false
        )
    }
}

@Composable
private fun LeftStatusBlock(modifier: Modifier, data: DecimalOverallStatusUiData?, currency: String) {

    val separated = data?.separated ?: false

    Column(
        modifier = modifier
            .background(Color.White)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The content switches on `separated`, but the body uses the lambda's `s`. That way the
        // outgoing copy keeps its old layout while it slides down and the new one slides up.
        AnimatedContent(
            targetState = separated,
            transitionSpec = {
                (slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up) + fadeIn(tween(250))) togetherWith
                    (slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down) + fadeOut(tween(250)))
            },
            label = "content_switch"
        ) { s ->
            Column(verticalArrangement = Arrangement.Top) {

                // The left title takes leftTitleColor only in the separated state; otherwise it
                // always uses the default title color.
                Text(
                    text = data?.overallStatusData?.leftStatus?.title  .orEmpty(),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = ScreenTextStyles.title.copy(
                        color = if (s) {
                            if (data != null) data.leftTitleColor else StatusColors.defaultTitle
                        } else StatusColors.defaultTitle
                    )
                )

                // Amount color depends on the kind of the left status while separated
                val amountColor = if (s && data != null) {
                    when (data.overallStatusData.leftStatus) {
                        is NegativeLabel -> StatusColors.highlightedAmount
                        is PositiveLabel -> StatusColors.accentedAmount
                        else -> StatusColors.defaultAmount
                    }
                } else StatusColors.defaultAmount

                // The sign label is built only in the combined (not separated) state, because only
                // then does the block show the signed overall amount.
                val balanceLabel = if (!s && data != null) {
                    val balance = data.overallStatusData.amount
                    buildAnnotatedString {
                        withStyle(
                            ScreenTextStyles.balanceLabel.copy(
                                color = when {
                                    // Compares with `<` and `>` instead of equals, so a zero with
                                    // any scale, such as 0.00, lands in the neutral case.
                                    balance < BigDecimal.ZERO -> StatusColors.negativeBalance
                                    balance > BigDecimal.ZERO -> StatusColors.positiveBalance
                                    else -> StatusColors.neutralBalance
                                }
                            ).toSpanStyle()
                        ) {
                            // The label is padded with a space on both sides so it reads apart
                            // from the currency unit just before it.
                            append(
                                " " + (when {
                                    balance < BigDecimal.ZERO -> "کسری دارم"
                                    balance > BigDecimal.ZERO -> "موجودی دارم"
                                    else -> "بدون موجودی"
                                }) + " "
                            )
                        }
                    }
                } else null

                // Separated shows leftAmount; combined shows the overall amount with the sign
                // label appended.
                AmountText(
                    decimal = if (s) data?.overallStatusData?.leftAmount else data?.overallStatusData?.amount,
                    color = amountColor,
                    currency = currency,
                    suffix = balanceLabel,
                    isToman = data?.overallStatusData?.isSeparatedFlag ?: false
                )
            }
        }
    }
}



@Composable
private fun AmountText(
    decimal: BigDecimal?,
    color: Color,
    currency: String,
    suffix: AnnotatedString? = null,
    isToman: Boolean = false,
) {
    // The sign is dropped here. For example, -1500 becomes 1500, and the negative or positive
    // meaning is carried only by the color and label chosen by the caller.
    val absValue = (decimal ?: BigDecimal.ZERO).abs()
    // A null amount and a zero amount both produce the placeholder instead of a formatted number.
    val notZero = decimal != null && !absValue.isZero()

    val text = buildAnnotatedString {
        if (notZero) {
            val formatted = when {
                // Example: 1500 passes longValueExact and gets Toman delimiting, while 12.5 throws
                // and falls back to formatDecimal.
                isToman -> {
                    // longValueExact may throw ArithmeticException; the amount is formatted as a plain decimal then
                    try {
                        // If the value has a nonzero fraction or does not fit in a Long, formatted
                        // uses the general decimal format, and the unit suffix below is still appended.
                        CurrencyHelp.toTomanDelimited(absValue.longValueExact())
                    } catch (e: Exception) {
                        AppHelpers.formatDecimal(absValue)
                    }
                }
                else -> AppHelpers.formatDecimal( absValue)
            }

            // In Toman mode the fixed unit text replaces the currency string; otherwise the
            // currency is wrapped in spaces.
            val suffixText =  if (isToman) " تومان " else "${" "}$currency${" "}"
            withStyle(ScreenTextStyles.amount.copy(color = color).toSpanStyle()) { append(formatted) }
            // The unit is drawn in the same color as the number but at a fixed 8 sp, so it reads
            // smaller than the amount.
            withStyle(ScreenTextStyles.amountUnit.copy(color = color, fontSize = 8.sp).toSpanStyle()) { append(suffixText) }
        } else {
            // In Toman mode the placeholder is a text message; otherwise it shows a literal zero
            // followed by the currency.
            val placeholder = when {
                isToman -> "مبلغی ثبت نشده..."
                else -> "${0} ${currency}"
            }
            withStyle(ScreenTextStyles.amount.copy(color = color).toSpanStyle()) { append(placeholder) }
        }

        // The suffix is appended after both the formatted amount and the placeholder, keeping the
        // span styles it was built with.
        suffix?.let { append(it) }
    }

    // Limited to one line, so a long amount plus label is cut with an ellipsis instead of
    // wrapping.
    Text(text = text, overflow = TextOverflow.Ellipsis, maxLines = 1)
}




@Composable
private fun FilterRow(
    items: List<OverallStatusFilter>,
    selectedIndex: Int,
    onClick: (OverallStatusFilter) -> Unit
) {
    // An empty filter list emits nothing, so the row takes no vertical space and adds no padding.
    if (items.isEmpty()) return

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Items are keyed by name, so filter names must be unique: a LazyRow throws on duplicate
        // keys.
        itemsIndexed(
            items = items,
            key = { _, item -> item.name }
        ) { index, item ->
            SelectableText(
                text = item.name,
                selected = index == selectedIndex,
                onClick = { onClick(item) }
            )
        }
    }
}

@Composable
private fun SubjectRow(
    items: List<OverallStatusSubject>,
    selectedIndex: Int,
    onClick: (Int, OverallStatusSubject) -> Unit
) {

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no key, items are keyed by position, so subjects may share names, but an item's
            // state follows its index when the list changes.
            itemsIndexed(items, key = null) { index, item ->
                SelectableText(
                    text = item.name,
                    selected = index == selectedIndex,
                    onClick = { onClick(index, item) }
                )
            }
        }
    }
}

@Composable
private fun SelectableText(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {

    // Color and font size both animate on selection changes, so the highlight fades and grows from
    // 12 sp to 14 sp instead of jumping.
    val color by animateColorAsState(if (selected) Color.White else StatusColors.unselectedText)

    val size  by animateFloatAsState(
        if (selected)  14f else 12f,
    )

    // The interaction source is remembered so it stays the same instance across recompositions of
    // this item.
    val source = androidx.compose.runtime.remember {
        androidx.compose.foundation.interaction.MutableInteractionSource()
    }

    Text(
        text = text,
        modifier = Modifier.clickable(interactionSource = source, indication = null, onClick = onClick),
        maxLines = 1,
        style = ScreenTextStyles.selectable.copy(color = color, fontSize = size.sp, textAlign = TextAlign.End)
    )
}
