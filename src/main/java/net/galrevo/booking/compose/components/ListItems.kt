/*
 * Renders the rows of a transaction list and the date headers that separate them.
 * BankTransactionListItem works out whether an entry counts as income, and that choice sets its
 * icon, colours, arrow and direction word. It then builds a bold amount line and one descriptive
 * sentence, places them beside a circular icon with ConstraintLayout, and reports taps back
 * through onClick. DateHeader gets its label from formatRelativeDate, while DateHeader2 decides
 * today or yesterday itself by counting calendar days. Both headers use the same frame: two thin
 * dividers around one line of text.
 */
package net.galrevo.booking.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import net.galrevo.booking.R
import net.galrevo.booking.cheque.list.presentation.mapper.toChequeStatusUi
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.addTrailingSpace
import net.galrevo.booking.utilModule.general.isNotNull
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import unnamed.TransactionWithBillPartnerNameBookName
import unnamed.formatDateWithTime
import unnamed.formatRelativeDate
import unnamed.parseDateTimeLenient
import unnamed.DateHeaderTextColor
import unnamed.DescriptionTextColor
import unnamed.Darkgray
import unnamed.ExpenseColor
import unnamed.ExpenseIconBackground
import unnamed.ExpenseIconTint
import unnamed.IncomeColor
import unnamed.IncomeIconBackground
import unnamed.IncomeIconTint
import unnamed.SectionBackgroundColor
import unnamed.StatusTextStyle

/**
 * Draws one tappable row. The clickable modifier sits on the outer Column, so a tap on the icon,
 * the amount or the description all call onClick with the same item, and the default onClick
 * ignores taps.
 */
@Composable
fun BankTransactionListItem(
    modifier: Modifier = Modifier,
    item: TransactionWithBillPartnerNameBookName,
    onClick: (TransactionWithBillPartnerNameBookName) -> Unit = { _ -> },
) {
    val category = item.incomeExpenseCategory
    // An entry is positive when its credit is above zero or, failing that, when its category type
    // is INCOME. A credit of 0 with an INCOME category is positive, and a credit of 0 with no
    // category is not.
    val isPositive = item.transaction.credit > 0L || (category?.type
        ?: null) == IncomeExpenseCategoryType.INCOME
    // Only a non-null billId counts as an invoice. billText below checks just bill != null, so a
    // bill without an id still gets the bill sentence but neither the invoice icon nor the number.
    val isInvoice = item.bill?.billId.isNotNull()
    val isIncomeExpense = category.isNotNull()
    val currency = "تومان"
    Column(
        modifier = modifier
            .clickable { onClick(item) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White),
        ) {
            val (topRow, bottomRow, iconLayout, divider, spareRef) = createRefs()

            // Icon priority runs invoice first, then income/expense category, and the generic
            // payments icon is used only when neither applies.
            val painter = when {
                isInvoice -> painterResource(R.drawable.ic_invoice)
                isIncomeExpense -> painterResource(R.drawable.ic_income_expense_black)

                else -> painterResource(R.drawable.outline_payments_24)
            }

            val iconTint = ColorFilter.tint(if (isPositive) IncomeIconTint else ExpenseIconTint)
            val iconBg = if (isPositive) IncomeIconBackground else ExpenseIconBackground

            // Linking both top and bottom to the parent with equal 16dp margins centres the icon
            // vertically in the row.
            CircleIcon(
                modifier = Modifier.constrainAs(iconLayout) {
                    start.linkTo(parent.start, 8.dp)
                    top.linkTo(parent.top, 16.dp)
                    bottom.linkTo(parent.bottom, 16.dp)
                },
                painter = painter,
                color = iconBg,
                colorFilter = iconTint,
            )
            val add = if (isPositive) stringResource(R.string.the_deposit) else stringResource(R.string.withdraw)
            val firstLine = buildAnnotatedString {
                // The amount is taken from credit alone, whatever the direction. The currency
                // label and the deposit or withdraw word follow it in a smaller 12sp span.
                val amt = CurrencyHelp.toTomanDelimited(item.transaction.credit)

                append(amt.addTrailingSpace())
                withStyle(SpanStyle(fontSize = 12.sp)) {
                    append(currency)
                    append(" ")
                    append(add)
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth().constrainAs(topRow) {
                    // The 64dp start margin leaves room for the icon column, which starts 8dp from
                    // the edge. fillToConstraints stretches the row between its two margins
                    // instead of wrapping its content, so the weighted spacer below has space to
                    // fill.
                    start.linkTo(parent.start, 64.dp)
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(parent.top, 16.dp)
                    width = Dimension.fillToConstraints
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextDemiBold14(text = firstLine, color = if (isPositive) IncomeColor else ExpenseColor)
                Spacer(modifier = Modifier.height(4.dp))
                Icon(
                    painter = painterResource(if (isPositive) R.drawable.ic_arrow_down_green else R.drawable.ic_arrow_up_red),
                    contentDescription = "Arrow Icon",
                    modifier = Modifier
                        .size(12.dp),
                    tint = if (isPositive) IncomeColor else ExpenseColor
                )
                // The weighted spacer pushes the cheque status badge and the invoice number to the
                // far end of the row.
                Spacer(Modifier.weight(1f))
                // A badge appears only when the item has a cheque status that maps to a UI value,
                // and its border and text share that status colour.
                val status = item.chequeStatus?.toChequeStatusUi()
                if (status != null) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Box(
                        modifier = Modifier
                            .border(
                                1.dp,
                                status.color,
                                RoundedCornerShape(6.dp)
                            )
                            .padding(
                                horizontal = 6.dp,
                                vertical = 2.dp
                            )
                    ) {
                        Text(
                            text = status.title,
                            style = StatusTextStyle.copy(color = status.color)
                        )
                    }
                }
                if (isInvoice) {
                    // A missing invoice number is shown as #0 instead of hiding the label.
                    val invoiceNumber = "#${item.invoiceNumber ?: 0L}"
                    Spacer(modifier = Modifier.height(4.dp))
                    TextLight10(text = invoiceNumber, color = Darkgray)
                }
            }
            // Bill description first, then the income/expense category, then the transaction's own description
            val billText = if (item.bill != null) {
                // The verb here comes from the credit's sign alone (zero reads as a deposit), not
                // from isPositive, so it is decided separately from the colour of the top line.
                val addText =
                    if (item.transaction.credit >= 0L) stringResource(R.string.deposit) else stringResource(R.string.pay)
                // This follows the same sign rule as the verb: credit 0 or more takes from_mid,
                // and a negative credit takes to_mid. A missing partner name or book name appends
                // nothing, and the connecting words stay in place.
                val c = if (item.transaction.credit >= 0L) stringResource(R.string.from_mid) else stringResource(R.string.to_mid)
                buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(addText)
                    }
                    append(c)
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(item.partnerName ?: "")
                    }
                    append(stringResource(R.string.in_book_mid))
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(item.bookName ?: "")
                    }
                }
            } else null
            // The chain stops at the first non-null text. When the transaction description is null
            // as well, an empty annotated string is used, so the description line is still laid
            // out.
            val txt = billText
                ?: item.incomeExpenseCategory?.let { expenseCategory ->
                    buildAnnotatedString {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(expenseCategory.type.title)
                        }
                        append(" در دسته\u200cبندی ")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(expenseCategory.name)
                        }
                    }
                }
                ?: buildAnnotatedString {
                    append(item.transaction.description ?: "")
                }
            TextRegular12(
                text = txt,
                color = DescriptionTextColor,
                modifier = Modifier.constrainAs(bottomRow) {
                    start.linkTo(parent.start, 64.dp)
                    end.linkTo(parent.end, 16.dp)
                    // Hanging the description under topRow and fixing it to the parent bottom
                    // makes the row's height follow the two text lines and their margins.
                    top.linkTo(topRow.bottom, 4.dp)
                    bottom.linkTo(parent.bottom, 12.dp)
                    width = Dimension.fillToConstraints
                }
            )

            // Only the bottom edge is constrained, so the divider lies along the bottom of the
            // row.
            HorizontalDivider(
                thickness = 1.dp, modifier = Modifier
                    .background(Color(0xFFF5F5F5))
                    .constrainAs(divider) {
                        bottom.linkTo(parent.bottom)
                    })
        }
    }

}

/**
 * The current Context is passed to formatRelativeDate so it can read resources. Padding comes
 * before background in the modifier chain, so the 8dp top gap stays outside the section colour.
 */
@Composable
fun DateHeader(date: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(top = 8.dp)
            .background(color = SectionBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(
            thickness = 0.5.dp,

            )
        TextRegular12(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 2.dp),
            text = formatRelativeDate(LocalContext.current, date),
            color = DateHeaderTextColor
        )
        HorizontalDivider(
            thickness = 0.5.dp,

            )
    }

}

@Composable
fun DateHeader2(date: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(top = 8.dp)
            .background(color = SectionBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(
            thickness = 0.5.dp,

            )
        // The clock is read on every recomposition, so the label moves from today to yesterday
        // only when the header is composed again.
        val context = LocalContext.current
        val today = LocalDateTime.now()
        val targetDate = date.parseDateTimeLenient()
        // DAYS.between on LocalDate values counts whole calendar days and ignores the time of day.
        // A target of 23:50 yesterday against 00:10 today gives 1.
        val daysBetween = ChronoUnit.DAYS.between(targetDate.toLocalDate(), today.toLocalDate())


        // Only 0 and 1 get relative words. A future date gives a negative count and, like any
        // count of 2 or more, falls through to formatDateWithTime.
        val text = when (daysBetween) {
            0L -> context.getString(R.string.today)
            1L -> context.getString(R.string.yesterday)
            else -> targetDate.formatDateWithTime()
        }
        TextRegular12(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 2.dp),
            text = text,
            color = DateHeaderTextColor
        )
        HorizontalDivider(
            thickness = 0.5.dp,

            )
    }

}


@Preview
@Composable
fun DateHeaderPreview() {
    MaterialTheme {
    }
}
