/*
 * Shows a tappable amount field that opens a calculator in a modal bottom sheet. The field row
 * shows the amount label and the formatted initialValue above a dashed underline whose color
 * follows whether the sheet is open. Keys pressed in the sheet rewrite the local text expression
 * through calculatorFunctions. Each change of text is reported through onValueChange and scrolls
 * the sheet's display to its end. The sheet opens on a tap, on focus, or when enabled turns true,
 * and it closes on dismiss or when the lambda handed to calculatorFunctions runs.
 */
package net.galrevo.booking.compose.components.calculatorkeyboard

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.NumberFormat
import java.util.Locale
import net.galrevo.booking.R
import unnamed.CalculatorDisplayColor
import unnamed.CalculatorIconColor
import unnamed.FocusedIndicatorColor
import unnamed.LabelTextStyle
import unnamed.UnfocusedIndicatorColor
import unnamed.ValueTextStyle

/**
 * The field shows initialValue, not the local text, so an edit appears in the field only after the
 * caller passes the new value back as initialValue. A null amount shows only the two padding
 * spaces.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalculatorTextFiled(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
    contentModifier: Modifier = Modifier,
    initialValue: String? = null,
    amount: String?,
    onValueChange: (String) -> Unit
) {
    // Holds the raw calculator expression, which is edited only by the sheet's keys. A null
    // initialValue starts it as an empty string.
    var text by remember { mutableStateOf(initialValue.orEmpty()) }
    var showSheet by remember { mutableStateOf(false) }
    // Skipping the partial state makes the sheet open fully expanded in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // Changes to the focused color over 50 ms while the sheet is open, and back to the unfocused
    // color when it closes.
    val indicatorLineColor by animateColorAsState(
        if (showSheet) FocusedIndicatorColor else UnfocusedIndicatorColor,
        animationSpec = tween(50)
    )

    val calculatorFieldContent: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(start = 16.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The spaces pad the label on both sides, and bottom alignment keeps it on the value's
            // baseline row.
            BasicText(
                " ${amount.orEmpty()} ",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .align(Alignment.Bottom),
                style = LabelTextStyle.copy(fontSize = 16.sp, textAlign = TextAlign.Center),
                maxLines = 1
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .drawBehind {
                        // Sizes are converted at draw time, so they follow screen density. For
                        // example, at density 2 the stroke is 3 px, each dash is 6 px and each gap
                        // is 4 px, so a 200 px wide box gets 20 dashes.
                        val strokeWidth = 1.5.dp.toPx()
                        val dashLength = 3.dp.toPx()
                        val gapLength = 2.dp.toPx()
                        // Draws along the bottom edge of the box, so the dashes act as the field's
                        // underline.
                        drawLine(
                            color = indicatorLineColor,
                            start = Offset(0f, size.height),
                            end = Offset(size.width, size.height),
                            strokeWidth = strokeWidth,
                            pathEffect = PathEffect.dashPathEffect(
                                floatArrayOf(dashLength, gapLength),
                                phase = 0f
                            )
                        )
                    },
                contentAlignment = Alignment.CenterEnd
            ) {
                // This also runs on first composition, so the caller receives the starting text
                // once before any key is pressed.
                LaunchedEffect(text) {
                    onValueChange(text)
                }
                Row(
                    modifier = Modifier
                        .clickable(interactionSource = null, indication = null) {
                            // Tapping clears focus. If this field held focus, onFocusChanged then
                            // sets showSheet to false, so the sheet is opened only after a few
                            // frames, once that event has passed.
                            scope.launch {
                                clearFocusAfterFrames(focusManager) { showSheet = it }
                            }
                        }
                        .then(contentModifier)
                        .onFocusChanged {
                            // Gaining focus opens the sheet, and losing focus closes it.
                            showSheet = it.isFocused
                        }
                        .focusable(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Only whole numbers are formatted, with grouping for the device locale. For
                    // example, "1234567" in an en-US locale shows "1,234,567", while "12.5" or an
                    // empty value fails toLongOrNull and shows "0".
                    val formataAmount =
                        NumberFormat.getNumberInstance(Locale.getDefault())
                            .format(initialValue?.toLongOrNull() ?: 0L)
                    // When the value does not fit, the size steps down from 18 sp to 16, 14 and
                    // then 12 sp.
                    BasicText(
                        text = formataAmount,
                        modifier = Modifier.fillMaxWidth(),
                        style = ValueTextStyle.copy(textAlign = TextAlign.Start),
                        maxLines = 1,
                        autoSize = TextAutoSize.StepBased(
                            minFontSize = 12.sp,
                            maxFontSize = 18.sp,
                            stepSize = 2.sp
                        )
                    )
                }
            }
        }
    }

    // This runs on first composition and on every change of enabled, but only a true value acts.
    // Turning enabled back to false does not close the sheet.
    LaunchedEffect(enabled) {
        if (enabled) {
            showSheet = true
            onClick()
        }
    }

    // Resets the expression whenever the caller supplies a new initialValue, which throws away any
    // unreported edit state in text.
    LaunchedEffect(initialValue) {
        text = initialValue.orEmpty()
    }

    // Keeps the newest characters of a long expression in view in the sheet's scrollable display.
    LaunchedEffect(text) {
        scrollState.scrollTo(scrollState.maxValue)
    }

    Box(modifier) {
        // Forces left-to-right so the label stays to the left of the value even under a
        // right-to-left locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            calculatorFieldContent()
        }

        if (showSheet) {
            // The sheet has no drag handle, gestures are disabled and the scrim is transparent.
            // Because of this, it closes only through onDismissRequest or the keyboard's close
            // lambda, and the field behind it stays visible.
            ModalBottomSheet(
                onDismissRequest = {
                    dismissSheet(showSheet = { showSheet = it })
                },
                modifier = Modifier
                    .wrapContentHeight()
                    .navigationBarsPadding(),
                sheetState = sheetState,
                sheetGesturesEnabled = false,
                containerColor = Color(0xFFF8F8F8),
                tonalElevation = 16.dp,
                scrimColor = Color.Transparent,
                dragHandle = null,
                content = {
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weight lets the display box take all the width left in the row.
                        Row(
                            modifier = Modifier
                                .background(
                                    CalculatorDisplayColor.copy(alpha = 0.2f),
                                    RoundedCornerShape(8.dp)
                                )
                                .padding(8.dp)
                                .weight(1f),
                            horizontalArrangement = Arrangement.Absolute.Left,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_calculator_18),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = CalculatorIconColor
                            )
                            // The expression is always laid out left to right, so operators and
                            // digits keep their order in right-to-left locales.
                            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                                val calcultedValue = formatCalculationText(text)

                                Text(
                                    text = calcultedValue,
                                    modifier = Modifier
                                        .padding(horizontal = 8.dp)
                                        .fillMaxWidth()
                                        .horizontalScroll(scrollState),
                                    fontSize = 20.sp,
                                    fontFamily = FontFamily(Font(R.font.seven_segment)),
                                    textAlign = TextAlign.Start,
                                    maxLines = 1
                                )
                            }
                        }
                    }

                    CalculatorKeyboard(
                        Modifier,
                        { key ->
                            text = calculatorFunctions(key, text) { showSheet = false }
                        },
                        { key ->
                            // Clears the whole expression from the delete key
                            if (key == "⌫" && text.isNotEmpty()) {
                                // Clearing text also fires onValueChange with an empty string
                                // through the effect keyed on text.
                                text = ""
                            }
                        }
                    )
                }
            )
        }
    }
}

/**
 * Only hides the sheet. The text entered so far is kept and is not reset to initialValue.
 */
private fun dismissSheet(showSheet: (Boolean) -> Unit) {
    showSheet(false)
}

// Drops focus, waits a few frames, then opens the calculator sheet
private suspend fun clearFocusAfterFrames(
    focusManager: FocusManager,
    showSheet: (Boolean) -> Unit
) {
    // A focused field reports the loss of focus here, which can set showSheet to false before the
    // sheet is reopened below.
    focusManager.clearFocus(false)
    // Waiting four frames lets the focus change and its state update finish, so they cannot
    // override the true value set next.
    repeat(4) { awaitFrame() }
    // The state write runs on the main dispatcher, whichever thread resumes after the frames.
    withContext(Dispatchers.Main) {
        showSheet(true)
    }
}
