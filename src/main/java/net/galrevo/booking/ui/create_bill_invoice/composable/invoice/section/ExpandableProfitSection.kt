/*
 * Renders a collapsible right-to-left panel that summarizes profit on an invoice.
 * ExpandableProfitSection adds up item profits once for each items list and picks a background
 * from the sign of that sum. Tapping the panel's header shows or hides a list of rows, each drawn
 * by ExpandableProfitCard, which colors an amount by its sign. When showHeader is set, the total
 * row comes first, followed by one row for each product whose profit passes isNotZeroOrNUll. On
 * each press, the list asks the hosting view's parent not to intercept touch events.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import kotlin.collections.emptyList

import net.galrevo.booking.R
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.item.convertToCommaNumber
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll

import unnamed.ColorPalette
import androidx.compose.ui.text.TextStyle as ContentTextStyle
import unnamed.ScreenTextStyles as TextStyles

/**
 * Draws one label-and-amount row. The label takes all spare width through weight, so the amount
 * and currency stay packed together at the row's end.
 */
@Composable
fun ExpandableProfitCard(
    modifier: Modifier = Modifier,
    label: String = "جمع سود فاکتور",
    profit: Long = 56564564,
    currency: String = "تومان",
    style: ContentTextStyle = TextStyles.itemText,
) {
    // The sign picks the amount color: 1500 uses profitPositive, -200 uses profitNegative, and
    // exactly 0 falls through to black.
    val bgColor: Color = when {
        profit > 0 -> ColorPalette.profitPositive
        profit < 0 -> ColorPalette.profitNegative
        else -> Color.Black
    }
    Row(
        modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label,
            modifier = Modifier
                .weight(1f)
                .padding(8.dp),
            style = style
        )
        Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Forcing Ltr keeps the digits and minus sign in left-to-right order, even inside the
            // Rtl layout that the section provides.
            Text(
                convertToCommaNumber(profit),
                style = style.copy(color = bgColor, textDirection = TextDirection.Ltr)
            )
            // A separate Text lets the currency keep the style's own direction instead of the
            // forced Ltr of the number, with a leading space as the gap.
            Text(" $currency", style = style.copy(color = bgColor))
        }
    }
}

@Composable
fun ExpandableProfitSection(
    modifier: Modifier = Modifier,
    items: List<InvoiceProduct> = emptyList(),
    title: String = "",
    subtitle: String = "سود شما از این فروش",
    showHeader: Boolean = true,
    initiallyExpanded: Boolean = true
) {
    // Not keyed, so initiallyExpanded only seeds the first composition; later changes to that
    // parameter are ignored, and taps own the state afterward.
    var expanded by remember { mutableStateOf(initiallyExpanded) }
    // Recomputed only when a different items list is passed. A null profit counts as zero, so
    // profits 500, null and -200 give 300.
    val total = remember(items) {
        items.fold(0L) { acc, item -> acc + (item.profit ?: 0) }
    }
    // A total of exactly zero gets the positive background, unlike the card, which shows a zero
    // amount in black.
    val bgColor: Color = if (total < 0) {
        ColorPalette.negativeProfitBackground
    } else {
        ColorPalette.profitBackground
    }
    // Animates between 0 and 180 degrees over 300 ms, so the down arrow points up while the panel
    // is expanded.
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(300)
    )
    val view = LocalView.current
    // Remembered per View, so recompositions reuse the same handler instance. On every first down,
    // even an already consumed one, the parent is told not to intercept.
    val pointerInputHandler = remember(view) {
        PointerInputEventHandler {
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false)
                // keeps the hosting view from taking over the list's scroll gesture
                view.parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
    }
    // Used with a null indication, so a header tap toggles the panel with no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Forces Rtl for the whole panel, so start and end padding, Arrangement.Start and the
    // text-then-arrow order mirror to right-to-left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 0.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(bgColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The whole header row is the tap target that flips expanded.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) { expanded = !expanded },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = subtitle, modifier = Modifier
                        .weight(1f)
                        .padding(8.dp), style = TextStyles.titleText
                )
                Icon(
                    painterResource(R.drawable.ic_arrow_down),
                    null,
                    modifier = Modifier.rotate(arrowRotation),
                    tint = Color.Black
                )
            }
            AnimatedVisibility(
                visible = expanded, enter = expandVertically() + fadeIn(), exit =
                    shrinkVertically() + fadeOut()
            ) {
                // Caps the expanded content at 250 dp; the LazyColumn scrolls past that, which is
                // where the intercept handler matters.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(max = 250.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    LazyColumn(
                        Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                            .pointerInput(Unit, pointerInputHandler)
                    ) {
                        // Reuses the card for the total. Here title is passed as the currency
                        // text, and the label falls back to the card's default.
                        if (showHeader) item {
                            ExpandableProfitCard(
                                profit = total,
                                currency = title,
                                style = TextStyles.titleText
                            )
                        }
                        // Rows list only products that pass isNotZeroOrNUll, while the total above
                        // sums every item. A missing product name shows as an empty label, and a
                        // null profit as 0.
                        items(items.filter { it.profit.isNotZeroOrNUll() }) { product ->
                            ExpandableProfitCard(
                                label = product.productName.orEmpty(),
                                profit = product.profit ?: 0,
                                currency = title
                            )
                        }
                    }
                }
            }
        }
    }
}
