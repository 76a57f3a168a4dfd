/*
 * Shows, only when photos exist, a header with a title and camera icon above a preview of the
 * given attachments. The composable emits nothing for an empty list, so callers can place it
 * without checking.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import net.galrevo.booking.R
import net.galrevo.booking.compose.components.attachmentpreview.AttachmentsPreview

import unnamed.ChequePhoto
import unnamed.ColorPalette
import unnamed.ScreenTextStyles as TextStyles

/**
 * Full-width photos section; shows nothing when there are no photos.
 */
@Composable
fun IncomeExpensePhotosSection(
    photos: List<ChequePhoto>,
    modifier: Modifier = Modifier,
) {
    // Returning before the Column means an empty list takes no space at all, not even the padding.
    if (photos.isEmpty()) return

    // The two padding calls stack: 24dp on the left and right, plus 16dp on top only.
    // Alignment.End pushes narrower children, such as the header row, to the end edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "تصویر ضمیمه",
                style = TextStyles.sectionTitle.copy(
                    color = ColorPalette.titleText
                )
            )

            Spacer(Modifier.width(8.dp))

            // A null contentDescription makes accessibility services skip the icon, so the title
            // text alone carries the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_photo_camera),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = ColorPalette.iconTint
            )
        }

        Spacer(Modifier.height(8.dp))

        // Right-to-left is forced only for the preview, so its item order and alignment ignore the
        // device locale. The header keeps the surrounding direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            AttachmentsPreview(
                list = photos,
            )
        }
    }
}
