/*
 * A modal bottom sheet for editing one name, keeping a local draft that the header's save action
 * passes back to the caller. The text field accepts edits only up to 32 characters and calls
 * onDone after each accepted edit. Below the field it shows the caller's error next to a length
 * counter. The caller owns validation and storage: it receives the draft through onSave and
 * decides which error to pass back in.
 */
package net.galrevo.booking.feature.income_expense.categorySettings.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IncomeExpenseBottomSheetHeader
import unnamed.CaptionTextStyle
import unnamed.InputTextStyle
import unnamed.SheetBackgroundColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditNameBottomSheet(
    name: String,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
    error: String?,
    onDone:() ->Unit
) {
    // The draft is held locally and seeded from name, so typing updates only this state until
    // save.
    val nameState = remember { mutableStateOf(name) }
    // Keyed on name, so a new value from the caller overwrites the draft and drops unsaved typing;
    // recomposing with the same name keeps the draft.
    LaunchedEffect(name) { nameState.value = name }
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A scrim tap or swipe-down calls onDismiss without onSave, so the draft is discarded.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = SheetBackgroundColor,
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
        ) {
            // The save lambda reads nameState when tapped, so it sends the latest draft rather
            // than the value at composition.
            IncomeExpenseBottomSheetHeader(
                "\u0646\u0627\u0645 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc",
                { onSave(nameState.value) },
                onDismiss
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // An edit that would pass 32 characters is rejected whole, not truncated: with 30
                // characters typed, pasting 5 more leaves the text at 30.
                OutlinedTextField(
                    value = nameState.value,
                    // Input longer than 32 characters is ignored
                    onValueChange = {
                        if (it.length <= 32) {
                            nameState.value = it
                            // Runs on every accepted change, not on an IME action; rejected edits
                            // never reach it.
                            onDone()
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = InputTextStyle,
                    label = { Text("\u0646\u0627\u0645 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc") },
                    singleLine = true,
                    supportingText = {
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            // Giving the error or the spacer weight 1f keeps the counter at the
                            // end, and a long error wraps within the space that is left.
                            if (error != null) Text(
                                error,
                                style = CaptionTextStyle.copy(color = Color.Red),
                                modifier = Modifier.weight(1f)
                            ) else Spacer(Modifier.weight(1f))
                            // Character counter, limit written in Persian digits
                            Text(
                                text = "${nameState.value.length}/\u06f3\u06f2",
                                style = CaptionTextStyle.copy(color = Color.Gray)
                            )
                        }
                    },
                    shape = RoundedCornerShape(8.dp),
                    isError = error != null,
                )
            }
        }
    }
}
