/*
 * Shows a result in a modal bottom sheet with an optional icon, title and subtitle above one
 * button, driven by a nullable content object. BottomSheetResponse renders nothing for null
 * content; otherwise it opens a fully expanded sheet and passes each content field to
 * BottomSheetResponseUI, which stacks them in a centered column. Dismissal and button taps go back
 * through the two callbacks, so the caller shows or hides the sheet by making content non-null or
 * null.
 */
package net.galrevo.booking.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import unnamed.StatusColors

@Composable
fun BottomSheetResponse(
    content: BSResponseContent?,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
) {
    // Sheet state is remembered inside this branch, so it is dropped when content becomes null and
    // created fresh the next time content is set.
    content?.let { content ->
        val sheetState =
            rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
            )

        // Dismiss requests are only forwarded; the sheet stays composed until the caller sets
        // content to null.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            shape =
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                ),
            containerColor = StatusColors.SheetBackground,
            tonalElevation = 16.dp,
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            // The button action is passed straight through, so a tap does not close the sheet
            // unless the caller clears content.
            BottomSheetResponseUI(
                title = content.title,
                subtitle = content.subtitle,
                titleTint = content.titleTint,
                subtitleTint = content.subtitleTint,
                btnText = content.btnText,
                painter = content.painter,
                iconTint = content.iconTint,
                action = onAction,
            )
        }
    }
}

@Composable
fun BottomSheetResponseUI(
    title: String?,
    subtitle: String?,
    titleTint: Color,
    subtitleTint: Color,
    btnText: String,
    painter: Painter?,
    iconTint: Color,
    action: () -> Unit,
) {
    // The column background repeats the sheet container color so the content area matches the
    // sheet.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(StatusColors.SheetBackground)
                .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is shown whenever a painter is present, using the supplied painter
        painter?.let { iconResource ->

            Icon(
                painter = iconResource,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = iconTint,
            )
            Spacer(Modifier.height(5.dp))
        }
        // A null or blank title skips both the text and its spacer. With only a subtitle, the
        // icon's 5dp gap is followed by the subtitle and then 25dp before the button.
        if (!title.isNullOrBlank()) {
            TextMedium14(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                title,
                titleTint,
                TextAlign.Center,
            )
            Spacer(Modifier.height(5.dp))
        }
        if (!subtitle.isNullOrBlank()) {
            TextRegular14(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                subtitle,
                subtitleTint,
                TextAlign.Center,
            )
            Spacer(Modifier.height(25.dp))
        }
        // The button is always shown, even with an empty label.
        RghmButton(Modifier.fillMaxWidth(), btnText, onClick = action)
    }
}

@Preview
@Composable
fun BottomSheetResponseUIPreview() {
    MaterialTheme {
        // With every optional part null, only the button with an empty label appears, which is the
        // smallest layout this component can produce.
        BottomSheetResponseUI(
            title = null,
            subtitle = null,
            titleTint = Color.Black,
            subtitleTint = Color.Black,
            btnText = "",
            painter = null,
            iconTint = Color.Black,
            action = {},
        )
    }
}
