/*
 * Renders a labelled single-line discount input, either a whole price amount or a percentage with
 * one decimal place. The caller owns the text: each edit is cleaned according to discountType and
 * passed to onValueChange only if it is empty or parses within maxValue, so a rejected edit leaves
 * the shown value unchanged. Focus changes are reported through onInput, and while the field is
 * disabled a click on it is forwarded to onClick.
 */
package net.galrevo.booking.compose.components.discount

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import net.galrevo.booking.compose.components.custom_textfield.dashedBottomBorder

import unnamed.DiscountType
import unnamed.AmountVisualTransformation as ThousandsSeparatorTransformation
import unnamed.AppTypography.baseTextStyle

/**
 * Stateless: nothing typed is shown until the caller feeds the accepted string back through value.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DiscountTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    maxValue: Long = 100,
    discountType: DiscountType = DiscountType.PERCENT,
    label: String = "درصد",
    enabled: Boolean = true,
    onInput: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
    onValueChange: (String) -> Unit = {}
) {
    // Shared with the text field modifier so each edit can scroll the field into view.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    // textColor styles the label, while labelBrushColor styles the typed value.
    val textColor = Color(0xFFFB923C)
    val labelBrushColor = Color(0xFFEC720E)

    // The 36.dp minimum width comes first, so the caller's modifier is applied after it.
    Row(
        modifier = Modifier.widthIn(36.dp).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = label,
            style = baseTextStyle.copy(
                textColor,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier.align(Alignment.Bottom)

        )


        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()
        // Runs on first composition with false and again on every focus change, so onInput always
        // receives the current focus state.
        LaunchedEffect(isFocused) { onInput(isFocused) }

        Spacer(modifier = Modifier.width(4.dp))

        BasicTextField(
            value = value,
            onValueChange = { newValue ->
                coroutineScope.launch {
                    // Launched for every edit, including edits that are later rejected.
                    bringIntoViewRequester.bringIntoView()
                }

                when (discountType) {
                    DiscountType.PRICE -> {
                        // Everything from the first dot on is discarded, so "12.5" keeps only
                        // "12".
                        val onlyDigits = newValue.substringBefore('.').filter { it.isDigit() }
                        // A value made only of zeros collapses to a single "0"
                        val cleaned = if (onlyDigits.isNotEmpty() && onlyDigits.all { it == '0' }) {
                            "0"
                        } else {
                            // Leading zeros are stripped, so "00120" becomes "120".
                            onlyDigits.dropWhile { it == '0' }
                        }
                        // Null for a digit run too long for a Long, which is then rejected below.
                        val parsed = cleaned.toLongOrNull()

                        // An empty string is accepted so the field can be cleared; with maxValue
                        // 100, "120" is dropped and the previous value stays.
                        if (cleaned.isEmpty() || (parsed != null && parsed <= maxValue)) {
                            onValueChange(cleaned)
                        }
                    }

                    // Only digits and dots survive the filter, so any other characters typed are
                    // ignored.
                    DiscountType.PERCENT -> {
                        var clean = newValue
                            .filter { it.isDigit() || it == '.' }

                        // Only one decimal point is allowed; drop the one just typed
                        val dotCount = clean.count { it == '.' }
                        if (dotCount > 1) clean = clean.dropLast(1)


                        // With no dot, decimalPart is empty and only intPart is checked.
                        val parts = clean.split(".")
                        val intPart = parts.getOrNull(0) ?: ""
                        val decimalPart = parts.getOrNull(1) ?: ""

                        // A leading zero before other digits is removed, so "05.5" becomes "5.5",
                        // while "00" collapses to "0".
                        if (intPart.length > 1 && intPart.startsWith("0")) {
                            val intClean = intPart.dropWhile { it == '0' }
                            clean = if (intClean.isNotEmpty()) clean.replace(intPart, intClean) else "0"
                        }

                        // At most one decimal digit
                        if (decimalPart.length > 1) {
                            // Trims the last character, so "5.25" becomes "5.2".
                            clean = clean.dropLast(1)
                        }

                        // A lone "." does not parse and is rejected because it is not empty.
                        val parsed = clean.toFloatOrNull()

                        // Compared as a float against maxValue, so with the default 100, "100.5"
                        // is rejected while "99.9" passes.
                        if (clean.isEmpty() || (parsed != null && parsed <= maxValue)) {
                            // A trailing zero decimal is trimmed before reporting, so "5.0" is
                            // passed on as "5.".
                            val finalValue = if (clean.endsWith(".0")) clean.dropLast(1) else clean
                            onValueChange(finalValue)
                        }
                    }
                }
            },
            singleLine = true,
            decorationBox = { innerTextField ->
                innerTextField()
            },
            interactionSource = interactionSource,
            textStyle = baseTextStyle.copy(
                labelBrushColor,
                textAlign = TextAlign.Start
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (discountType == DiscountType.PERCENT) KeyboardType.Decimal else KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            visualTransformation = if(discountType == DiscountType.PRICE) ThousandsSeparatorTransformation() else VisualTransformation.None,
            modifier = Modifier
                .dashedBottomBorder(
                    isFocused,
                    defaultColor = Color(0xFFFB923C),
                    focusedColor = Color(0xFFF5B279)
                )
                .align(Alignment.Bottom)
                .horizontalScroll(rememberScrollState())
                .bringIntoViewRequester(bringIntoViewRequester)
                .clickable(
                    interactionSource = null,
                    indication = null,
                    enabled = !enabled,
                    onClick = { if (!enabled) onClick() }
                ),
            enabled = enabled
        )

    }
}
