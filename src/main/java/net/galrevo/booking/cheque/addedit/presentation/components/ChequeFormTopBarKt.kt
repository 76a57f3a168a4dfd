/*
 * Builds the top bar of the add/edit cheque screen: a slightly raised card holding MainTopAppBar,
 * forced to right-to-left layout. The title comes from the form mode, and at most one icon action
 * is shown. The back and icon handlers are wrapped in remember, so their lambdas stay the same
 * across recompositions until their keys change.
 */
package net.galrevo.booking.cheque.addedit.presentation.components

import android.os.Build
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar
import unnamed.AppColors
import unnamed.IntentEvent as ChequeFormEvent
import unnamed.ChequeFormState
import unnamed.ColorPalette
import unnamed.EmptyHolder
import unnamed.SubmitButtonMode as FormMode

/**
 * Back click clears focus and then runs onAction; the action button sends EmptyHolder
 * through onBack.
 */
@Composable
fun ChequeFormTopBar(
    state: ChequeFormState,
    onBack: (ChequeFormEvent) -> Unit,
    onAction: () -> Unit
) {
    // This is read outside the provider and is a key of the back handler's remember, so a new
    // focus manager yields a new handler.
    val focusManager = LocalFocusManager.current

    // Everything inside is mirrored to right-to-left, whatever the device locale is.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {

        Card(
            elevation = CardDefaults.cardElevation(
                defaultElevation = 1.5.dp
            )
        ) {
            // The when has no else branch, so it must cover every mode, and a new FormMode value
            // stops compilation until it gets a title.
            val title = when (state.mode) {
                FormMode.Create -> "ثبت چک جدید"
                FormMode.Edit -> "ویرایش چک"
            }

            MainTopAppBar(title = title, titleColor = ColorPalette.titleColor, backgroundColor = ColorPalette.containerColor, onBackClick = remember(
                focusManager,
                onAction
            ) {
                {
                    // Passing false does not force focus off an item that declines to release it.
                    focusManager.clearFocus(false)
                    onAction()
                }
            }, actions = {
                // The action button is only shown on arm64 devices
                if (Build.SUPPORTED_ABIS.any { it == "arm64-v8a" })
                    IconButton(
                        onClick = remember(onBack) { { onBack(EmptyHolder) } }
                    ) {
                        Icon(Icons.Filled.QrCode2, "\u0627\u0633\u06a9\u0646 QR", tint = AppColors.iconTint)
                    }
            })
        }
    }
}

@Composable
@Preview(showBackground = true, locale = "fa", showSystemUi = true)
fun ChequeFormTopBarPreview() {
    // Only mode is set, so every other field keeps ChequeFormState's defaults, and the empty
    // callbacks make taps do nothing.
    val fakeState = ChequeFormState(mode = FormMode.Create)
    MaterialTheme {
        ChequeFormTopBar(state = fakeState, onBack = remember { { _: ChequeFormEvent -> } }, onAction = {})
    }
}
