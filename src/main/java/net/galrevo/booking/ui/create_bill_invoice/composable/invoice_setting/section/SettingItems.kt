/*
 * Compose building blocks for rows in an invoice settings screen. TitleItem draws a white row with
 * a fixed action label at the start and the given title at the end. TitleDescriptionItem stacks a
 * non-clickable TitleItem above a smaller description line and makes the whole block the single
 * tap target.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.ActionTextColor
import unnamed.BodyTextStyle
import unnamed.DescriptionTextColor
import unnamed.TitleTextColor
import unnamed.TitleTextStyle

@Composable
fun TitleItem(modifier: Modifier = Modifier, title: String, showEdit: Boolean = false, clickable: Boolean = true, onClick: () -> Unit = {}) {
    // The click handler is added only when clickable is true. The caller's modifier comes last, so
    // padding passed in sits inside the white, clickable area rather than outside it.
    Column(
        modifier = Modifier.background(Color.White)
            .then(
                if (clickable) Modifier.clickable { onClick() }
                else Modifier
            ).then(modifier),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is one of two fixed strings, chosen by showEdit. Both texts have weight
            // 1f, so the label and the title split the row's width evenly.
            Text(
                text = if (showEdit) "\u0648\u06cc\u0631\u0627\u06cc\u0634" else "\u0627\u0641\u0632\u0648\u062f\u0646",
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                style = TitleTextStyle.copy(
                    color = ActionTextColor,
                    textAlign = TextAlign.Start,
                ),
            )
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                style = TitleTextStyle.copy(
                    color = TitleTextColor,
                    textAlign = TextAlign.End
                )
            )
        }
    }
}

@Composable
fun TitleDescriptionItem(modifier: Modifier = Modifier, title: String, description: String, showEdit: Boolean = false, onClick: () -> Unit = {}) {
    Column(
        modifier = Modifier.background(Color.White)
            .clickable {
                onClick()
            }
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clickable = false keeps the inner row from taking taps. The outer Column handles them,
        // so a tap anywhere, description included, calls onClick once.
        TitleItem(title = title, showEdit = showEdit, clickable = false)
        // The description is end-aligned like the title. It has no top padding because the title
        // row's 8dp bottom padding already spaces the two.
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            style = BodyTextStyle.copy(
                color = DescriptionTextColor,
                fontSize = 12.sp,
                textAlign = TextAlign.End
            )
        )
    }
}
