/*
 * Draws a centred list-loading spinner and a tip banner whose button either runs a caller action
 * or opens a bottom sheet with a "don't show again" checkbox. Two remembered booleans drive the
 * banner: one opens and closes the sheet, the other holds the checkbox. Closing through the
 * confirm button reports the checkbox value to the caller. Swiping or tapping outside the sheet
 * closes it without reporting anything.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.TextRegular14
import unnamed.ColorPalette
import unnamed.ScreenTextStyles

/**
 * Spinner fixed at 20dp inside a full-width box padded by 12dp, so it takes about 44dp of height
 * below the list content.
 */
@Composable
fun ListProgressLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            color = ColorPalette.progress,
        )
    }
}

/**
 * Every parameter has a default, so a bare call shows an empty banner whose button opens a sheet
 * with empty text. onButtonClick is used only when showSheet is false, and onConfirm only when
 * showSheet is true.
 */
@Composable
fun ScreenTip(
    text: String = "",
    sheetText: String = "",
    backgroundColor: Color = Color(0xFFFFF8E1),
    showSheet: Boolean = true,
    buttonText: String = "بیشتر بدانید",
    onButtonClick: () -> Unit = {},
    onConfirm: (Boolean) -> Unit = {},
) {
    // Survives recomposition but not leaving the composition, so a banner that is removed and
    // shown again starts with the sheet closed.
    val sheetOpen = remember { mutableStateOf(false) }
    // Kept at banner level rather than inside the sheet, so a ticked checkbox stays ticked when
    // the sheet is closed and opened again.
    val confirmed = remember { mutableStateOf(false) }
    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The first vertical padding sits outside the background and the second inside it: 8dp of
    // margin plus 8dp of coloured space above and below the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .background(backgroundColor)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f gives the text all width the button does not use, so long tips wrap instead of
        // pushing the button off screen.
        Text(
            text = text,
            modifier = Modifier
                .padding(12.dp)
                .weight(1f, fill = true),
            textAlign = TextAlign.Start,
            style = ScreenTextStyles.body.copy(color = ColorPalette.text),
        )

        Button(
            onClick = {
                if (showSheet) {
                    setSheetVisible(sheetOpen, true)
                } else {
                    onButtonClick()
                }
            },
            modifier = Modifier
                .padding(end = 12.dp)
                .align(Alignment.CenterVertically),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF113F89)),
        ) {
            screenTipButtonText(buttonText)
        }
    }

    // Both flags are checked, so if showSheet turns false while sheetOpen is true, the sheet
    // disappears but sheetOpen stays true. It comes back if showSheet returns to true.
    if (sheetOpen.value && showSheet) {
        // A dismiss gesture only clears sheetOpen and skips onConfirm, so the caller never learns
        // the checkbox value in that case.
        ModalBottomSheet(
            onDismissRequest = { hideSheet(sheetOpen) },
            modifier = Modifier
                .wrapContentHeight()
                .navigationBarsPadding(),
            sheetState = sheetState
        ) {
            screenTipContent(
                text = sheetText,
                onConfirm = onConfirm,
                confirmed = confirmed,
                sheetOpen = sheetOpen,
            )
        }
    }
}

@Composable
private fun screenTipButtonText(text: String) {
    TextRegular14(
        text = text,
        color = Color.White
    )
}

@Composable
private fun screenTipContent(
    text: String,
    onConfirm: (Boolean) -> Unit,
    confirmed: MutableState<Boolean>,
    sheetOpen: MutableState<Boolean>,
) {
    Column(verticalArrangement = Arrangement.Top) {
        Icon(
            painter = painterResource(R.drawable.ic_info_vector_white),
            contentDescription = null,
            modifier = Modifier.padding(top = 20.dp).align(alignment = Alignment.CenterHorizontally),
            tint = ColorPalette.accent
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 32.dp),
            style = ScreenTextStyles.subtitle.copy(color = ColorPalette.text)
        )
        Row(
            modifier = Modifier.padding(start = 8.dp, top = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same boolean setter used for sheet visibility stores the new checked value in
            // confirmed.
            Checkbox(
                checked = confirmed.value,
                onCheckedChange = { setSheetVisible(confirmed, it) },
                colors = CheckboxDefaults.colors(
                    checkedColor = ColorPalette.accent,
                    checkmarkColor = Color.White
                )
            )
            Text(
                text = "دیگر نشان نده",
                style = ScreenTextStyles.label.copy(color = Color.Black)
            )
        }

        // This is the only path that calls onConfirm.
        Button(
            onClick = { confirmSheetSelection(onConfirm, confirmed, sheetOpen) },
            modifier = Modifier.fillMaxWidth().padding(start = 40.dp, end = 40.dp, bottom = 24.dp, top = 16.dp),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.accent),
        ) {
            confirmButtonLabel()
        }
    }
}

@Composable
private fun confirmButtonLabel() {
    TextRegular14(
        text = "متوجه شدم",
        color = Color.White
    )
}

/**
 * Used as the sheet's dismiss handler; it does not touch the checkbox state.
 */
private fun hideSheet(sheetOpen: MutableState<Boolean>) {
    setSheetVisible(sheetOpen, false)
}

/**
 * Writing the value triggers recomposition of every composable that reads this state.
 */
private fun setSheetVisible(
    state: MutableState<Boolean>,
    visible: Boolean,
) {
    state.value = visible
}

private fun confirmSheetSelection(
    onConfirm: (Boolean) -> Unit,
    confirmed: MutableState<Boolean>,
    sheetOpen: MutableState<Boolean>,
) {
    // The callback runs before the sheet state is cleared, so it sees the sheet still open. It
    // receives true only if the box is ticked at the moment of the click.
    onConfirm(confirmed.value)
    setSheetVisible(sheetOpen, false)
}
