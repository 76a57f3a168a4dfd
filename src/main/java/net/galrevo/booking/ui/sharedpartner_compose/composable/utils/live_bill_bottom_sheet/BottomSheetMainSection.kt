/*
 * Composables that build the pieces of a bill bottom sheet: a rounded amount row, an optional
 * description block, a coloured header with a close icon, a share button and a small
 * title-with-icon row. All of them are stateless and read their colours and text styles from
 * StatusColors and ScreenTextStyles. The header hands closing back to the caller through onClose,
 * and DescriptionSection reuses TitleByIcon for its heading. ShareButton is the only part with
 * side effects: on each click it turns a Picture into a bitmap, saves it with the given Context
 * and shares the saved result.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet

import android.content.Context
import android.graphics.Picture
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.createBitmapFromPicture
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.saveToDisk
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.shareImageUri
import unnamed.StatusColors
import unnamed.ScreenTextStyles
import unnamed.BillHeader

/**
 * Shows a label, the unsigned amount and, for any type other than "bill", a trailing total label.
 * A "bill" row right-aligns the amount. Any other string, including an empty one, centres the
 * amount instead.
 */
@Composable
fun CreditLayout(
    label: String,
    backgroundColor: Color,
    textColor: Color,
    amount: Long,
    type: String
) {
    // The first padding comes before clip and background, so it acts as a 20dp outer margin around
    // the coloured box. The second padding comes after them and spaces the content inside the box.
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp
            ).clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .padding(
                start = 14.dp, top = 12.dp, end = 14.dp, bottom = 12.dp
            ), horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            color = textColor,
            style = ScreenTextStyles.label.copy(
                textAlign = TextAlign.End
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            text = label
        )
        Spacer(Modifier.width(2.dp))

        // The weight lets the amount take whatever width the label and the optional trailing label
        // leave, so a long amount is ellipsized rather than pushing them out. abs drops the sign:
        // an amount of -1500 and one of 1500 both display "1500".
        Text(
            modifier = Modifier
                .weight(1f, true)
                .align(Alignment.CenterVertically),
            color = textColor,
            style = ScreenTextStyles.amount.copy(
                textAlign = if (type == "bill") TextAlign.End else TextAlign.Center,
                fontSize = 16.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            text = abs(amount).toString()
        )
        Spacer(Modifier.width(2.dp))


        // Only non-bill entries get the trailing total label
        if (type != "bill") {
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                color = StatusColors.totalLabelColor,
                style = ScreenTextStyles.label.copy(
                    fontSize = 16.sp, textAlign = TextAlign.End
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                text = "مجموع"
            )
        }
    }
}

@Composable
fun ColumnScope.DescriptionSection(description: String?) {
    // A null or empty description emits nothing, not even the title, so the caller's column gets
    // no gap.
    if (!description.isNullOrEmpty()) {
        TitleByIcon(
            Modifier.align(Alignment.Start),
            title = "توضیحات",
            icon = R.drawable.ic_baseline_text_snippet_24
        )
        // The 48dp end padding (8 + 40) keeps the text's end edge inset from the column's edge.
        Text(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(end = (8+40).dp),
            text = description,
            color = StatusColors.descriptionColor,
            style = ScreenTextStyles.description
        )
    }
}

/**
 * Fills the full width at a fixed 64dp height, with the header's background colour and title.
 * Tapping the close icon only calls onClose, so dismissing the sheet is up to the caller.
 */
@Composable
fun Header(
    header: BillHeader,
    onClose: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(header.backgroundColor)
            .padding(start = 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // clip comes before background and clickable, so both the tinted square and its touch
        // ripple follow the 8dp rounded corners.
        Icon(
            painter = painterResource(R.drawable.ic_close_gray_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(StatusColors.closeBackground.copy(alpha = 0.6f))
                .clickable { onClose() },
            tint = StatusColors.contentColor
        )
        Text(
            text = header.title(),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = Color.White,
            style = ScreenTextStyles.headerTitle.copy(
                color = Color.White,
                fontSize = 20.sp
            )
        )
    }

}


/**
 * Takes a Picture recorded elsewhere, so the image that is shared is whatever was drawn into it
 * before the click.
 */
@Composable
fun ShareButton(
    picture: Picture,
    context: Context
) {
    Button(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = 20.dp, top = 32.dp, end = 20.dp, bottom = 20.dp
            ).height(48.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = StatusColors.buttonColor,
            contentColor = StatusColors.contentColor
        ),
        onClick = {
            // Render the picture to a bitmap, store it and share the stored image
            val createBitmapFromPicture = createBitmapFromPicture(picture)
            val saveToDisk = saveToDisk(createBitmapFromPicture, context)
            shareImageUri(context,saveToDisk)
        },
        content = {

        }
    )
}

/**
 * The default title and icon apply when a caller passes only a modifier, as DescriptionSection
 * does not.
 */
@Composable
fun TitleByIcon(
    modifier: Modifier = Modifier,
    title: String = "اقلام",
    icon: Int = R.drawable.ic_inventory_filled
) {
    // The fixed padding is applied first and the caller's modifier is chained after it with then,
    // so things like alignment from the caller sit outside the built-in spacing.
    Row(
        modifier = Modifier
            .padding(end = 20.dp, bottom = 6.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = title,
            color = StatusColors.titleColor,
            style = ScreenTextStyles.label,
        )
        Spacer(Modifier.width(4.dp))

        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = StatusColors.titleColor
        )
    }
}
