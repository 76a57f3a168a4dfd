/*
 * Renders one income or expense record as a tappable list row with a category icon, an optional
 * bank badge, the amount line, the account number and a description. The record's category drives
 * every color and icon choice: INCOME gets the income palette, and anything else falls back to the
 * expense palette. The caller can flash a highlight by passing isHighlighted = true. A fading
 * overlay drawn over the whole row animates in and out, and onLongClick fires once the flash ends.
 * A preview shows the row under right-to-left layout.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.single_category.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.IncomeExpenseRecordModel
import unnamed.StatusColors
import unnamed.ScreenTextStyles
import unnamed.categoryBackground
import unnamed.categoryTint

/**
 * Recomposes from the record and the flags alone. The only internal state is the highlight alpha,
 * so the caller owns the highlight trigger and must reset isHighlighted to replay it.
 */
@Composable
fun IncomeExpenseRecordListItem(
    record: IncomeExpenseRecordModel,
    onClick: () -> Unit,
    iconResolver: (String) -> Int,
    modifier: Modifier = Modifier,
    isHighlighted: Boolean = false,
    onLongClick: () -> Unit = {},
) {
    val bankName = record.bankName
    val bankCode = record.bankCode
    val accountNumber = record.accountNumber
    val category = record.category
    // The resolver runs only on first composition and again when bankCode changes, so a new
    // iconResolver lambda with the same bankCode keeps the earlier drawable id.
    val iconRes =
        remember(bankCode) { iconResolver(bankCode) }

    // Remembered so the alpha survives recomposition; it starts at 0, which leaves the overlay
    // fully transparent.
    val highlightAlpha = remember { Animatable(0f) }

    // Flashes the highlight overlay, then reports back.
    LaunchedEffect(isHighlighted) {
        // The two animateTo calls suspend one after the other, so the overlay fades 0 to 1 and
        // back to 0 before the callback runs. If isHighlighted flips to false mid-flash, the
        // effect is cancelled, and both the remaining fade and the callback are skipped.
        if (isHighlighted) {
            highlightAlpha.animateTo(1f)
            highlightAlpha.animateTo(0f)
            onLongClick.invoke()
        }
    }

    // The outer Box lets the highlight overlay stack on top of the content and share its clickable
    // area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick
            ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 64dp start inset keeps the divider clear of the icon column, which is 8dp
            // padding plus the 50dp icon box plus the 8dp spacer, 66dp in all.
            HorizontalDivider(
                modifier = Modifier
                    .padding(start = 64.dp)
                    .background(Color(0xFFF5F5F5)),
                thickness = 1.dp,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 8.dp,
                        end = 16.dp,
                        top = 12.dp,
                        bottom = 10.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The 50dp box is 2dp larger than the 48dp circle, so the circle sits at top-start
                // and the badge aligned bottom-end overhangs its lower corner. That corner follows
                // layout direction, so it is on the left in RTL.
                Box(
                    modifier = Modifier.size(50.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.TopStart)
                            .background(
                                color = categoryBackground(category),
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = iconRes),
                            contentDescription = record.iconDescription,
                            modifier = Modifier.size(20.dp),
                            tint = categoryTint(category)
                        )
                    }
                    // The badge appears only when both bankName and accountNumber are non-null and
                    // non-blank; a blank string for either hides it.
                    bankName.takeIf { !it.isNullOrBlank() }?.let {
                        accountNumber.takeIf { !it.isNullOrBlank() }?.let {
                            // A white circle background, then 2dp of padding, then a colored
                            // circle, leaves a 2dp white ring around the 16dp colored disc so the
                            // badge separates visibly from the category circle.
                            Box(
                                modifier = Modifier
                                    .size(20.dp)
                                    .align(Alignment.BottomEnd)
                                    .background(Color.White, CircleShape)
                                    .padding(2.dp)
                                    .background(
                                        if (category == IncomeExpenseCategoryType.INCOME) StatusColors.incomeBackground else StatusColors.expenseBackground,
                                        CircleShape
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_bank),
                                    contentDescription = null,
                                    modifier = Modifier.size(10.dp),
                                    tint = categoryTint(category)
                                )
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.width(8.dp))

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Builds a two-style string: the formatted amount at 14sp bold, then a space,
                    // then the currency label and the category title at 11sp demibold.
                    val amountText = buildAnnotatedString {
                        withStyle(style = SpanStyle(
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.dana_fanum_bold))
                        )) {
                            append(CurrencyHelp.toTomanDelimited(record.amount))
                        }

                        append(" ")

                        withStyle(style = SpanStyle(
                            fontSize = 11.sp,
                            fontFamily = FontFamily(Font(R.font.dana_fanum_demibold))
                        )) {
                            append("تومان")

                            append(" ")
                            append(category.title)
                        }
                    }


                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The whole annotated string takes one color, so the amount, the label and
                        // the title all share the income or expense text color.
                        Text(
                            text = amountText,
                            color = if (category == IncomeExpenseCategoryType.INCOME) StatusColors.incomeText else StatusColors.expenseText,
                        )

                        Spacer(modifier = Modifier.width(4.dp))

                        // The arrow drawable is chosen by the same INCOME check as the text color
                        // and is tinted to match.
                        Icon(
                            painter = painterResource(
                                id =
                                    if (category == IncomeExpenseCategoryType.INCOME) {
                                        R.drawable.ic_arrow_down_green
                                    } else {
                                        R.drawable.ic_arrow_up_red
                                    }
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = if (category == IncomeExpenseCategoryType.INCOME) StatusColors.incomeText else StatusColors.expenseText
                        )

                        // The weighted spacer takes all leftover width, pushing the account number
                        // to the row's end edge.
                        Spacer(modifier = Modifier.weight(1f))

                        // Uses the same non-blank gate as the badge, so the account number and the
                        // badge always appear together.
                        bankName.takeIf { !it.isNullOrBlank() }?.let {
                            accountNumber.takeIf { !it.isNullOrBlank() }?.let {
                                // The text is forced onto a single line and ellipsized if the
                                // amount line leaves too little room.
                                Text(
                                    text = accountNumber ?: "",
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1,
                                    style = ScreenTextStyles.labelText.copy(color = StatusColors.accountText),
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(4.dp))
                    // A null description becomes an empty string. The Text still takes up height,
                    // and longer descriptions cut off after two lines with an ellipsis.
                    Text(
                        text = record.description ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = ScreenTextStyles.bodyText.copy(color = StatusColors.subtitleText),
                    )
                }
            }
        }
        // matchParentSize sizes the overlay to the content without adding to the Box's measured
        // size. Because it is declared last, it draws over everything. Reading
        // highlightAlpha.value here recomposes the overlay on each animation frame, and since it
        // has no pointer handling, taps pass through to the clickable Box.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(StatusColors.highlight.copy(alpha = highlightAlpha.value)),
        )
    }
}

@Preview
@Composable
fun PreviewIncomeExpenseRecordListItem() {
    // Supplies a right-to-left layout direction so the preview shows start and end alignments as
    // they appear in RTL.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        previewRecordListItem()
    }
}
