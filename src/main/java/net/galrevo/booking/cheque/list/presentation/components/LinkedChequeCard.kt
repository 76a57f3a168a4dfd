/*
 * Renders a tappable card that summarizes a linked cheque, and builds the text for its second
 * line. LinkedChequeCard forces a right-to-left layout and passes its arguments down through
 * LinkedChequeClickableCard and LinkedChequeRow. The row lays out an icon, two text lines, a
 * status pill drawn by LinkedChequeTitle, and a chevron. The helpers at the bottom produce the
 * secondary text. linkedChequeDescription picks a phrase by cheque status and, for pending,
 * bounced and some cleared cheques, calls dueDateRelativeText, which turns an ISO date into a day
 * count relative to today.
 */
package net.galrevo.booking.cheque.list.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.LocalDate
import java.time.temporal.ChronoUnit

import net.galrevo.booking.R

import unnamed.ChequeDetailData
import unnamed.ChequeStatus2
import unnamed.ColorPalette
import unnamed.formatDate
import unnamed.parseIsoDateTime
import unnamed.ScreenTextStyles

/**
 * Public entry point; every argument is passed through unchanged, so the caller decides which
 * text, icon and status are shown.
 */
@Composable
fun LinkedChequeCard(
    primaryText: String,
    status: ChequeStatus2,
    @DrawableRes iconRes: Int?,
    secondaryText: String,
    onClick: () -> Unit,
) {
    // Forcing Rtl applies to every child whatever the device locale, so Arrangement.Start and
    // padding(end) resolve against the right edge and the auto-mirrored chevron flips.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        LinkedChequeClickableCard(
            onClick = onClick,
            iconRes = iconRes,
            primaryText = primaryText,
            secondaryText = secondaryText,
            status = status,
        )
    }
}

@Composable
private fun LinkedChequeClickableCard(
    onClick: () -> Unit,
    @DrawableRes iconRes: Int?,
    primaryText: String,
    secondaryText: String,
    status: ChequeStatus2,
) {
    // indication = null removes the press ripple but keeps the tap, and the interaction source is
    // remembered so it survives recomposition. Zero elevation leaves the card flat on its surface
    // color.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = ColorPalette.cardSurface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        LinkedChequeRow(iconRes, primaryText, secondaryText, status)
    }
}

@Composable
private fun LinkedChequeRow(
    @DrawableRes iconRes: Int?,
    primaryText: String,
    secondaryText: String,
    status: ChequeStatus2,
) {
    // The width left after the fixed 24dp chevron is split 1:2:1 between the icon, text and status
    // columns, so 300dp left gives 75, 150 and 75dp. Under the forced Rtl, the icon sits rightmost
    // and the chevron leftmost.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null iconRes falls back to the built-in cheque drawable tinted with iconTint. A
            // supplied drawable uses Color.Unspecified, so its own colors are kept.
            Icon(
                painter = painterResource(id = iconRes ?: R.drawable.ic_cheque_fill_small),
                contentDescription = null,
                modifier = Modifier.size(42.dp),
                tint = if (iconRes != null) Color.Unspecified else ColorPalette.iconTint
            )
        }

        // ── Description ────────────────────────────────────────────────────
        Column(
            modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ScreenTextStyles.body.copy(
                    color = ColorPalette.textPrimary,
                    fontSize = 14.sp,
                ),
            )
            // Blank text, including the empty string the helpers below can return, drops both the
            // spacer and the line, so single-line cards get no trailing gap.
            if (secondaryText.isNotBlank()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ScreenTextStyles.body.copy(
                        color = ColorPalette.textSecondary,
                        fontSize = 12.sp,
                    ),
                )
            }
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The pill uses the status color at 15% alpha for its background and at full strength
            // for its label, so one color per status drives both.
            Surface(
                shape = RoundedCornerShape(20.dp),
                color = status.color.copy(alpha = 0.15f),
            ) {
                LinkedChequeTitle(status)
            }
        }

        // ── Chevron "<" ────────────────────────────────────────────────────
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(24.dp).padding(end = 4.dp),
            tint = ColorPalette.iconTint,
        )
    }
}

@Composable
private fun LinkedChequeTitle(status: ChequeStatus2) {
    // The explicit color, size and weight take precedence over the matching values in
    // ScreenTextStyles.body.
    Text(
        text = status.title,
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        color = status.color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        style = ScreenTextStyles.body,
    )
}

// ── Helpers ──────────────────────────────────────────────────────────────────

/**
 * Returns a human-readable relative date string for use in list/card context.
 * e.g. "سررسید 5 روز دیگر" or "سررسید 2 روز پیش"
 */
fun dueDateRelativeText(dueDate: String?): String {
    // Null or blank input returns the empty string, which the row above treats as having no second
    // line.
    if (dueDate.isNullOrBlank()) return ""
    return try {
        val date = dueDate.parseIsoDateTime().toLocalDate()
        val today = LocalDate.now()
        // Counts whole days from today to the due date, using only the date part of the parsed
        // value. A date 5 days ahead gives 5, one 2 days back gives -2, and the same day gives 0.
        val diff = ChronoUnit.DAYS.between(today, date)
        when {
            diff > 0  -> "سررسید $diff روز دیگر"
            // The count is negated so the past case shows a positive number; -2 is shown as 2.
            diff < 0  -> "سررسید ${-diff} روز پیش"
            else      -> "سررسید امروز"
        }
    } catch (e: Exception) {
        // If parsing or the day count throws, the same string is parsed again and shown as a
        // formatted absolute date, or as the raw string if that parse also fails.
        runCatching { dueDate.parseIsoDateTime().formatDate() }.getOrDefault(dueDate)
    }
}

/**
 * Returns the secondary label line to show under the primary counterparty name
 * in the linked-cheques card, depending on the current status.
 *
 * PENDING / BOUNCED  → relative due date ("سررسید 5 روز دیگر")
 * CLEARED            → "واریز به حساب ..." / "برداشت از حساب ..."
 * SPENT              → "دریافت شده از ..." (bill with credit < 0, or invoice with credit > 0)
 *                      "پرداخت شده به ..." (bill with credit > 0, or invoice with credit < 0)
 *                      else ""
 */
fun ChequeDetailData.linkedChequeDescription(credit: Long, billType: String): String =
    when (status) {
        // The when has no else branch, so it must cover every ChequeStatus2 value, and adding a
        // status means adding a branch here. Pending and bounced cheques show only the due-date
        // distance.
        ChequeStatus2.PENDING, ChequeStatus2.BOUNCED ->
            dueDateRelativeText(dueDate)

        ChequeStatus2.CLEARED -> {
            // When an account number is present, a non-blank counterparty selects the withdrawal
            // wording and a blank one selects the deposit wording. Without an account number, the
            // card falls back to the due-date text.
            if (!accountNumber.isNullOrBlank())
                "${if(!counterparty.isNullOrBlank()) "برداشت از" else "واریز به"} حساب $accountNumber "
            else dueDateRelativeText(dueDate)
        }

        // billType is compared with the exact strings "bill" and "invoice", and the meaning of the
        // credit sign flips between them. A bill with credit -500 gets the received-from phrase
        // naming source, while an invoice with -500 gets the paid-to phrase naming counterparty. A
        // credit of 0, or any other billType, gives an empty line.
        ChequeStatus2.SPENT ->
            when {
                (billType == "bill" && credit < 0) || (billType == "invoice" && credit > 0) ->
                    "دریافت شده از ${this.source}"
                (billType == "bill" && credit > 0) || (billType == "invoice" && credit < 0) ->
                    "پرداخت شده به $counterparty"
                else -> ""
            }

    }
