/*
 * Draws the header block of an income or expense record's bottom sheet: a decorative corner
 * bubble, a circular category icon, the category name with an optional archived badge, and the
 * record's date. The caller supplies the record plus a lookup that turns the record's icon key
 * into a drawable id. The record's type drives the bubble drawable, the circle background and the
 * icon tint. A preview builds a sample income record to render it.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components

import unnamed.formatTime
import unnamed.parseDateTimeLenient
import unnamed.formatDateWithTime
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

import unnamed.IncomeExpenseRecordDetails
import unnamed.StatusColors
import unnamed.ScreenTextStyles as TextStyles
import unnamed.colorOf
import unnamed.contentColor

@Composable
fun IncomeExpenseTopInfoSection(
    record: IncomeExpenseRecordDetails,
    bankIconRes: (String) -> Int
) {
    val type = record.type
    // The drawable id is resolved only when categoryIcon changes, so later recompositions reuse it
    // without calling bankIconRes again.
    val bankIconId = remember(record.categoryIcon) { bankIconRes(record.categoryIcon) }

    // Box stacks its children, so the bubble image is drawn first, behind the content row, pinned
    // to the top-right corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Image(
            painter = painterResource(
                if (type == IncomeExpenseCategoryType.INCOME) R.drawable.bubble_star_top_right_green else R.drawable.bubble_star_top_right_red
            ),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 28dp icon centred in the 54dp circle leaves 13dp of coloured ring on each side.
            Box(
                modifier = Modifier
                    .size(54.dp)
                    .clip(CircleShape)
                    .background(type.colorOf),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(bankIconId),
                    contentDescription = record.categoryName,
                    modifier = Modifier
                        .size(28.dp),
                    tint = type.contentColor
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The weight makes the text column take whatever width remains after the 48dp of
            // horizontal row padding, the 54dp circle and the 12dp spacer, and its End alignment
            // pushes the name and date to the far side.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The badge is rendered only for archived categories and sits before the name
                    // inside the same row.
                    if (record.categoryArchived) {
                        Text(
                            text = "بایگانی شده",
                            modifier = Modifier
                                .padding(horizontal = 6.dp)
                                .background(
                                    color = StatusColors.badgeBackground,
                                    shape = CircleShape
                                )
                                .padding(
                                    horizontal = 4.dp,
                                    vertical = 2.dp,
                                ),
                            style = TextStyles.badge.copy(color = Color.White)
                        )

                    }

                    Text(
                        text = record.categoryName,
                        style = TextStyles.title.copy(color = StatusColors.titleText),
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = record.date.let {
                        // A blank date shows a dash without parsing; otherwise the string is
                        // parsed leniently once and the same value feeds both formatters, joined
                        // by a bullet.
                        if (it.isBlank()) "-" else {
                            val dt = it.parseDateTimeLenient()
                            dt.formatDateWithTime() + "  •  " + dt.formatTime()
                        }
                    } ?: "",

                    style = TextStyles.date.copy(
                        color = StatusColors.dateText,
                        textAlign = TextAlign.End
                    ),
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewIncomeExpenseTopInfoSection() {
    val type = IncomeExpenseCategoryType.INCOME
    // Arguments are positional, so their order must follow the IncomeExpenseRecordDetails
    // constructor; the INCOME type selects the green bubble in the preview.
    val record = IncomeExpenseRecordDetails(
        "testId",
        "testV",
        "testCategoryId",
        type,
        "درآمد خدمات",
        "not implemented yet",
        false,
        "2026-06-02T05:34:19.000Z",
        5000L,
        "bank connecting id",
        "bank account id",
        "رفاه",
        false,
        "\u0633\u06cc\u0627\u0628\u0646\u062a\u0633\u06cc\u0627\u0628\u0646\u0633\u062a\u06cc\u0628\u0627\u0646\u0633\u062a\u06cc\u0628\u0627",
        null,
    )
    // The preview's lookup ignores the icon key and always returns one fixed drawable, so the icon
    // shown does not depend on the record's categoryIcon.
    IncomeExpenseTopInfoSection(record = record, bankIconRes = { R.drawable.ic_mehriranian_bank_big })
}
