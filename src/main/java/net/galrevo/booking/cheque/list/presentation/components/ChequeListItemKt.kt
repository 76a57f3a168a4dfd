/*
 * Draws one row of the cheque list with Jetpack Compose: a weighted column of texts on the left
 * and a round cheque icon on the right. The row is laid out left to right, and each Persian text
 * sets its own RTL direction. The private type() extension at the bottom decides whether the
 * cheque counts as paid or received. That result sets the title source, the arrow's rotation, the
 * amount and icon colours, and the label of a cleared cheque. A tap reports the item id and then
 * the mapped Cheque model through two callbacks, which default to the no-op functions below.
 */
package net.galrevo.booking.cheque.list.presentation.components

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import net.galrevo.booking.cheque.domain.model.ChequeType
import net.galrevo.booking.cheque.list.presentation.mapper.toChequeModel
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.isNotNull
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import unnamed.Cheque
import unnamed.ChequeItem
import unnamed.ChequeStatusUi
import unnamed.ColorPalette
import unnamed.ScreenTextStyles
import unnamed.parseIsoDateTime

/**
 * Renders one ChequeItem. The text values are worked out on every recomposition, and the due-day
 * count reads the system clock each time.
 */
@Composable
fun ChequeListItem(
    modifier: Modifier = Modifier,
    item: ChequeItem,
    onClick: (String) -> Unit = ::ignoreString,
    onChequeClick: (Cheque) -> Unit = ::ignoreEvent,
) {
    var modifier1 = modifier
    // The caller's modifier comes first, and this chain follows it. Because padding comes after
    // clickable, the click area and ripple cover the whole white row, padding included.
    modifier1 = modifier1
        .fillMaxWidth()
        .background(Color.White)
        .clickable(onClick = {
            onClick(item.id)
            onChequeClick(item.toChequeModel())
        })
        .padding(horizontal = 16.dp, vertical = 12.dp)

    val status = item.status
    var title = item.receiverPartnerName
    val bankName = item.bankName
    val issuerName = item.issuerPartnerName
    // Spent or paid cheques show the receiver's name and received ones show the issuer's. For
    // example, amount 500 with billType "bill" is RECEIVE, so issuerPartnerName becomes the title.
    if (status == ChequeStatusUi.SPENT || item.type() == ChequeType.PAID) {
        // dont change title
    } else if (item.type() == ChequeType.RECEIVE) {
        title = issuerName
    } else {
        title = ""
    }

    // The item is laid out left to right; the Persian texts set their own RTL direction
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = modifier1,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                modifier = Modifier.weight(1f),
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ScreenTextStyles.title.copy(
                            textAlign = TextAlign.End,
                            textDirection = TextDirection.Rtl,
                        ),
                    )

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Spent cheques get no arrow, but the 4dp spacer after it is still added.
                        // For paid cheques the downward arrow is turned 180 degrees so it points
                        // up.
                        if (status != ChequeStatusUi.SPENT) {
                            Icon(
                                imageVector = Icons.Default.ArrowDownward,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp)
                                    .rotate(if (item.type() == ChequeType.PAID) 180f else 0f),
                                tint = item.color(),
                            )
                        }

                        Spacer(modifier = Modifier.width(4.dp))
                        // The amount is formatted by CurrencyHelp, followed by the toman unit. It
                        // is red for paid cheques and green for all others.
                        Text(
                            text = CurrencyHelp.toTomanDelimited(item.amount) + " تومان",
                            color = item.color(),
                            maxLines = 1,
                            style = ScreenTextStyles.amount.copy(textDirection = TextDirection.Rtl),
                        )
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The day count compares calendar dates only, so the time of day is ignored. A
                    // due date three dates ahead gives 3, shown as "3 days left". One two dates
                    // back gives -2, and abs turns that into "2 days ago". The same date shows
                    // "today".
                    val dueDate = item.dueDate.parseIsoDateTime()
                    val today = LocalDateTime.now()
                    val days = ChronoUnit.DAYS.between(today.toLocalDate(), (dueDate.toLocalDate()))

                    Text(
                        text = when {
                            days > 0 -> "$days روز دیگر"
                            days < 0 -> "${kotlin.math.abs(days)} روز پیش"
                            else -> "امروز"
                        },
                        maxLines = 1,
                        style = ScreenTextStyles.caption.copy(
                            color = ColorPalette.dueDateText,
                            textDirection = TextDirection.Rtl,
                        ),
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // The label falls back to the cheque id whenever the branch below does not
                    // replace it.
                    var label = item.id
                    when (status) {
                        ChequeStatusUi.PENDING, ChequeStatusUi.BOUNCED -> {
                            // dont change label
                        }

                        // A cleared cheque with a bank name reads "withdrawn from <bank>" if paid
                        // or "deposited to <bank>" if received. When bankName is null, run is
                        // skipped and the id stays.
                        ChequeStatusUi.CLEARED ->
                            bankName?.run {
                                label = when (item.type()) {
                                    ChequeType.PAID -> "برداشت از $this"
                                    ChequeType.RECEIVE -> "واریز به $this"
                                }
                            }

                        // A spent cheque names its issuer as the party it was received from.
                        ChequeStatusUi.SPENT -> label = "دریافتی از $issuerName"
                    }

                    Text(
                        text = label,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ScreenTextStyles.label.copy(
                            color = ColorPalette.secondaryText,
                            textDirection = TextDirection.Rtl,
                        ),
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // The status badge takes its border and text colour from the status itself, so
                    // its colour is independent of the paid or received colour.
                    Box(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = status.color,
                                shape = RoundedCornerShape(6.dp),
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                    ) {
                        Text(
                            text = status.title,
                            maxLines = 1,
                            style = ScreenTextStyles.label.copy(color = status.color),
                        )
                    }
                }
            }

            // ---------- Right Icon + SmallLogo ----------
            Spacer(modifier = Modifier.width(12.dp))
            // This 56dp box holds a 52dp circle at the top end. The bank badge overlaps it at the
            // bottom start.
            Box(
                modifier = Modifier.size(56.dp),
            ) {

                // The circle's fill is the pale paid or received background. The cheque icon
                // inside uses the matching strong colour.
                Box(
                    modifier = Modifier
                        .size(52.dp)
                        .align(Alignment.TopEnd)
                        .background(item.background(), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.cheque),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = item.iconTint()
                    )
                }

                // The bank badge is drawn only when isNotNull reports a bank name, the same field
                // that the cleared label relies on.
                if (bankName.isNotNull()) {
                    // The first white fill, 2dp of padding and then the coloured fill leave a 2dp
                    // white ring. That ring sets the badge apart from the large circle beneath it.
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.BottomStart)
                            .background(Color.White, CircleShape)
                            .padding(2.dp)
                            .background(item.background(), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_bank),
                            contentDescription = null,
                            modifier = Modifier.size(10.dp),
                            tint = item.iconTint()
                        )
                    }
                }
            }
        }
    }
}

/**
 * This is the default for onClick, so callers that do not need the id can leave it out.
 */
private fun ignoreString(string: String) {

}

/**
 * This is the default for onChequeClick. The click handler still maps the item to a Cheque before
 * calling it.
 */
private fun ignoreEvent(item: Cheque) {

}

/**
 * Paid or received, by the sign of the amount and the bill type: the rule the cheque list uses
 * when it opens a cheque's bill.
 */
private fun ChequeItem.type(): ChequeType = when {
    // The sign of the amount is read together with billType. Anything not matched here, such as a
    // zero amount, a negative invoice or any other billType, falls through to RECEIVE.
    amount > 0L && billType == "bill" -> ChequeType.RECEIVE
    amount < 0L && billType == "bill" -> ChequeType.PAID
    // A positive invoice counts as paid, the opposite of a positive bill. For example, 500 with
    // "invoice" gives PAID, which means red text and an upward arrow.
    amount > 0L && billType == "invoice" -> ChequeType.PAID
    else -> ChequeType.RECEIVE
}

/**
 * This colour is shared by the arrow and the amount text, and through iconTint by both icons.
 */
private fun ChequeItem.color(): Color =
    if (type() == ChequeType.PAID) ColorPalette.red else ColorPalette.green

/**
 * Kept as its own name so that icon tinting can differ from the text colour without changing the
 * call sites.
 */
private fun ChequeItem.iconTint(): Color = color()

/**
 * Fills both the large icon circle and the inner disc of the bank badge.
 */
private fun ChequeItem.background(): Color =
    if (type() == ChequeType.PAID) ColorPalette.errorBackground else ColorPalette.receivedBackground
