/*
 * Renders a modal bottom sheet that asks the user to confirm archiving a category. The public
 * composable takes a category title, two optional amounts and two callbacks, and composes private
 * helpers top to bottom: a colored header, a warning banner, an optional before/after amount
 * banner, an info banner and a row of two buttons. The cancel callback is wired to three places:
 * sheet dismissal, the header close icon and the cancel button. The confirm callback reaches only
 * the confirm button. The only state held here is the sheet state, so the caller decides when the
 * sheet is shown and must remove it from composition when either callback fires.
 */
package net.galrevo.booking.feature.income_expense.categorySettings.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.galrevo.booking.R
import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.utilModule.general.CurrencyHelp

import unnamed.ColorPalette
import unnamed.ScreenTextStyles as TextStyles

/**
 * Bold font used through SpanStyle to emphasize the category title and one phrase inside the
 * banner text. It is built once at file level, so every recomposition reuses the same FontFamily
 * instance instead of creating a new one.
 */
private val danaBoldFontFamily = FontFamily(
    Font(R.font.dana_fanum_bold)
)

/**
 * The two amounts are nullable so callers can omit the amount banner. Both must be non-null for it
 * to appear. The callbacks only report user intent and do not close the sheet themselves.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchiveCategoryBottomSheet(
    categoryTitle: String = "",
    amountUsedAfter: Long?,
    amountUnusedAfter: Long?,
    onConfirmArchiveClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded state first.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The container is transparent and the drag handle is removed so the inner Surface alone
    // supplies the background and rounded top corners. Swiping down or tapping the scrim calls
    // onCancelClick, the same path as the close icon and cancel button.
    ModalBottomSheet(
        sheetState = sheetState,
        containerColor = Color.Transparent,
        onDismissRequest = onCancelClick,
        dragHandle = null
    ) {
        // The 15dp top corners match the shape of the header background, so the colored header
        // stays clipped to the same outline as the sheet.
        Surface(
            shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
            color = ColorPalette.background
        ) {
            // navigationBarsPadding keeps the buttons row above the system navigation bar on
            // devices that draw behind it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
            ) {
                // Header: "بایگانی دسته‌بندی"
                ArchiveCategoryHeader(onCloseClick = onCancelClick)

                // Body content
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                ) {
                    // Gap between the colored header and the first banner.
                    Spacer(Modifier.height(15.dp))

                    // Warning alert box
                    InfoBanner(
                        icon = R.drawable.ic_alert,
                        iconTint = ColorPalette.primary,
                        bgColor = Color(0xFFFFF6EC),
                        borderColor = ColorPalette.primary,
                        textColor = ColorPalette.primary,
                        text = buildAnnotatedString {
                            // The bold span wraps only the category title. The plain appends that
                            // follow carry their own surrounding spaces, so the title and text
                            // stay separated without extra handling.
                            withStyle(SpanStyle(fontFamily = danaBoldFontFamily)) {
                                append(categoryTitle)
                            }
                            append(" به بخش بایگانی ")
                            withStyle(SpanStyle(fontFamily = danaBoldFontFamily)) {
                                append("دسته‌بندی‌ها")
                            }
                            append(" منتقل می‌شود و غیر قابل ویرایش خواهد بود.")
                        }
                    )

                    // Inventory diff box (only if amounts provided)
                    if (amountUsedAfter != null && amountUnusedAfter != null) {
                        // The 10dp spacer sits inside the condition, so it is dropped along with
                        // the banner. For example, amountUsedAfter = 5000 with amountUnusedAfter =
                        // null skips both, and the two info banners end up separated only by the
                        // spacer below.
                        Spacer(Modifier.height(10.dp))
                        // amountUsedAfter fills the left slot and amountUnusedAfter the right
                        // slot, with an arrow drawn between them.
                        InventoryDiffBanner(
                            amountLeft = amountUsedAfter,
                            amountRight = amountUnusedAfter
                        )
                    }

                    // This spacer is always present, so the last banner keeps a 10dp gap whether
                    // or not the amount banner was shown.
                    Spacer(Modifier.height(10.dp))

                    // Info note: amounts already recorded under the category stay unchanged
                    InfoBanner(
                        icon = R.drawable.ic_transfer,
                        iconSize = 20.dp,
                        iconTint = ColorPalette.neutral,
                        bgColor = Color(0xFFF9FAFB),
                        borderColor = Color(0xFFE3E3E3),
                        textColor = ColorPalette.neutral,
                        text = buildAnnotatedString {
                            // Only the category title is bold here. The surrounding sentence uses
                            // the banner's body style in the neutral color.
                            append("مبالغی که در ")
                            withStyle(SpanStyle(fontFamily = danaBoldFontFamily)) {
                                append(categoryTitle)
                            }
                            append(" ثبت شده‌اند، تغییر نخواهد کرد.")
                        }
                    )
                }

                // Footer: "انتقال به بایگانی" + "انصراف"
                ArchiveButtonsRow(
                    onConfirmClick = onConfirmArchiveClick,
                    onCancelClick = onCancelClick
                )
            }
        }
    }
}

// ── Header ─────────────────────────────────────────────────────────────────────

@Composable
private fun ArchiveCategoryHeader(onCloseClick: () -> Unit) {
    // The background uses the same top-corner shape as the enclosing Surface, so the header color
    // fills the rounded corners exactly.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                ColorPalette.primary,
                shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
            )
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all remaining width and pushes the close icon to the row's
        // far end.
        Text(
            text = "بایگانی دسته‌بندی",
            modifier = Modifier.weight(1f),
            style = TextStyles.headerTitle.copy(
                color = ColorPalette.onPrimary,
                fontSize = 15.sp
            )
        )
        // Only the icon itself is clickable, with a 28dp hit area. Tapping it calls onCloseClick,
        // which the sheet passes in as its cancel callback.
        Icon(
            painter = painterResource(R.drawable.ic_close_gray_24),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .clickable { onCloseClick() },
            tint = ColorPalette.onPrimary
        )
    }
}

// ── Inventory Diff Banner ───────────────────────────────────────────────────────

@Composable
private fun InventoryDiffBanner(amountLeft: Long, amountRight: Long) {
    // Light tinted box with a border in the secondary color. Its title row and amount row are
    // stacked vertically.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF1F4FF), RoundedCornerShape(5.dp))
            .border(1.dp, ColorPalette.secondary, RoundedCornerShape(5.dp))
            .padding(16.dp)
    ) {
        // Title row
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_inventory_filled),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ColorPalette.secondary
            )
            Spacer(Modifier.width(5.dp))
            // weight(1f) lets the title take the rest of the row after the 24dp icon and the 5dp
            // spacer.
            Text(
                text = "موجودی خالص",
                modifier = Modifier.weight(1f),
                style = TextStyles.label.copy(color = ColorPalette.secondary)
            )
        }
        Spacer(Modifier.height(6.dp))
        // Two columns
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both amount slots use weight(1f), so they split the space left after the arrow
            // evenly. The right slot aligns its text to the end so the two values sit at opposite
            // edges.
            DiffAmountText(
                amount = amountLeft,
                modifier = Modifier.weight(1f)
            )
            // Padding is applied after size, so it eats into the 24dp box. The arrow is drawn in a
            // 16dp-wide area (24 minus 4 on each side) while still taking 24dp of row width.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_left),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(horizontal = 4.dp),
                tint = Color(0xFF979797)
            )
            DiffAmountText(
                amount = amountRight,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End
            )
        }
    }
}

// ── Reusable Info Banner ────────────────────────────────────────────────────────

@Composable
private fun InfoBanner(
    icon: Int,
    iconTint: Color,
    bgColor: Color,
    borderColor: Color,
    textColor: Color,
    text: AnnotatedString,
    iconSize: Dp = 24.dp
) {
    // Alignment.Top keeps the icon level with the first line of text when the message wraps onto
    // several lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor, RoundedCornerShape(5.dp))
            .border(1.dp, borderColor, RoundedCornerShape(5.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The icon size defaults to 24dp. The second banner in the sheet passes 20dp.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = iconTint
        )
        Spacer(Modifier.width(10.dp))
        // weight(1f) makes the text wrap inside the width left after the icon and the 10dp spacer,
        // instead of pushing the icon off the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = TextStyles.body.copy(color = textColor)
        )
    }
}


/**
 * Chooses among three renderings by the sign of amount. 0L shows a fixed word in the muted color
 * with no unit. A positive value such as 1500 shows the formatted number in the success color. A
 * negative value such as -1500 shows it in the error color. In every case the text is one line and
 * ellipsized, so long values truncate within their half-width slot.
 */
@Composable
private fun DiffAmountText(amount: Long, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    if (amount == 0L) {
        Text(
            text = "صفر",
            modifier = modifier,
            style = TextStyles.label,
            color = ColorPalette.muted,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    } else {
        // The sign picks one color, used both for the spans and for the Text color parameter, so
        // the number and its unit always match.
        val color = if (amount > 0) ColorPalette.success else ColorPalette.error
        val amountStr = buildAnnotatedString {
            withStyle(SpanStyle(color = color)) {
                // The digits come from CurrencyHelp.toTomanDelimited. Nothing here changes the
                // sign or the grouping of the value.
                append(CurrencyHelp.toTomanDelimited(amount))
            }
            // The unit is appended straight after the number with no separator, in a smaller 8.4sp
            // size so it reads as a suffix.
            withStyle(SpanStyle(color = color, fontSize = 8.4.sp)) {
                append("تومان")
            }
        }
        Text(
            text = amountStr,
            modifier = modifier,
            style = TextStyles.label,
            color = color,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Both buttons use weight(1f) and a height of 48dp, so they render as two equal halves of the
 * padded row.
 */
@Composable
private fun ArchiveButtonsRow(onConfirmClick: () -> Unit, onCancelClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Confirm goes through DebouncedButton, while cancel below uses a plain OutlinedButton, so
        // only the archive action passes through that component.
        DebouncedButton(
            text = "انتقال به بایگانی",
            onClick = onConfirmClick,
            modifier = Modifier
                .weight(1f)
                .height(48.dp),
            shape = RoundedCornerShape(7.dp),
            containerColor = ColorPalette.primary,
            textStyle = TextStyles.button.copy(color = ColorPalette.onPrimary)
        )
        Spacer(Modifier.width(12.dp))
        // contentPadding sets only vertical padding, leaving no horizontal inset, so the label
        // gets the button's full weighted width.
        OutlinedButton(
            onClick = onCancelClick,
            modifier = Modifier
                .weight(1f)
                .height(48.dp),
            shape = RoundedCornerShape(7.dp),
            border = BorderStroke(1.dp, ColorPalette.secondary),
            contentPadding = PaddingValues(vertical = 12.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = ColorPalette.background,
                contentColor = ColorPalette.secondary
            )
        ) {
            Text(
                "انصراف",
                style = TextStyles.button.copy(
                    color = ColorPalette.secondary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
