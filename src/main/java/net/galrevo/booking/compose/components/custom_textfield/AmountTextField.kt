/*
 * Two Compose fields for entering whole-number amounts. AmountTextField keeps its own saveable
 * copy of the text and keeps it in step with the caller's value. It forces a right-to-left layout
 * and draws an OutlinedTextField. Each edit goes through filterAmountInput, which keeps only
 * digits and caps the length before it updates the local copy and the caller.
 * DashedAmountTextField holds no text state of its own: it shows value as given and passes edits
 * through filterDashedAmountInput, so the caller must feed accepted text back as value for it to
 * appear.
 */
package net.galrevo.booking.compose.components.custom_textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalLayoutDirection
import net.galrevo.booking.R
import unnamed.AmountVisualTransformation
import unnamed.DashedFieldColors
import unnamed.StatusColors
import unnamed.ScreenTextStyles

/**
 * The default colors read accentColor only for the focused label, so passing colors overrides
 * accentColor entirely.
 */
@Composable
fun AmountTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String = "",
    placeholder: String = "",
    maxLength: Int = 14,
    isRequired: Boolean = false,
    maxLines: Int = 1,
    suffix: String? = null,
    isError: Boolean = false,
    accentColor: Color = StatusColors.primary,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        disabledContainerColor = Color.White,
        errorContainerColor = Color.White,
        focusedBorderColor = StatusColors.primary,
        unfocusedBorderColor = StatusColors.outline,
        focusedLabelColor = accentColor,
        unfocusedLabelColor = StatusColors.label,
    ),
    leadingIcon: @Composable() (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
    enabled: Boolean = false,
    onValueChange: (String) -> Unit,
) {
    // The initial value seeds the saved state only on first composition; after that the saved copy
    // survives recomposition and configuration changes.
    val mutableState = rememberSaveable { mutableStateOf(value) }

    // Runs on first composition and whenever the caller passes a different string. If value stays
    // "500" while the user types "5001", the key is unchanged, the effect does not rerun, and the
    // field keeps showing "5001".
    LaunchedEffect(value) {
        mutableState.value = value
    }

    // The mirrored layout swaps the sides of the leading icon, trailing icon and suffix relative
    // to a left-to-right layout.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // isRequired hides the clear icon, isError adds the required mark to the label
        // and enabled puts the text field into its error state.
        AmountTextFieldContent(
            prefix = suffix,
            isRequired = isRequired,
            modifier = modifier,
            maxLength = maxLength,
            state = mutableState,
            onValueChange = onValueChange,
            label = label,
            isError = enabled,
            showRequiredMark = isError,
            colors = colors,
            supportingText = placeholder,
            maxLines = maxLines,
            leadingIcon = leadingIcon,
            keyboardOptions = keyboardOptions,
        )
    }
}

/**
 * The shared state is written by both filterAmountInput and clearAmountText, each right before it
 * calls onValueChange, so the shown text and the caller receive the same string.
 */
@Composable
private fun AmountTextFieldContent(
    modifier: Modifier = Modifier,
    state: MutableState<String>,
    onValueChange: (String) -> Unit,
    label: String,
    prefix: String?,
    isError: Boolean = false,
    showRequiredMark: Boolean,
    isRequired: Boolean,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    supportingText: String,
    maxLines: Int = 1,
    leadingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int
) {

    // A null prefix leaves the suffix slot empty; otherwise the string is drawn there with
    // padding.
    val processPrefix: (@Composable () -> Unit)? = prefix?.let {
        {
            renderPaddedText(text = it)
        }
    }


    // This reads state.value, so the clear icon appears and disappears as the text changes. An
    // empty field or isRequired set to true means no trailing icon.
    val resolvedTrailingIcon: (@Composable () -> Unit)? = if (state.value.isNotEmpty() && !isRequired) {
        {
            renderClearIcon(
                state = state,
                onValueChange = onValueChange
            )
        }
    } else {
        null
    }


    // Keyboard edits never reach state directly. A rejected edit leaves state unchanged, so the
    // field keeps its previous text.
    OutlinedTextField(
        value = state.value,
        onValueChange = {
            filterAmountInput(
                input = it,
                maxLength = maxLength,
                onValueChange = onValueChange,
                state = state
            )
        },
        textStyle = ScreenTextStyles.body.copy(
            textAlign = TextAlign.Start,
            textDirection = TextDirection.Ltr
        ),
        label = {
            renderAmountLabel(
                text = label,
                isRequired = showRequiredMark
            )
        },
        placeholder = {
            renderAmountValue(
                text = supportingText
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = resolvedTrailingIcon,
        suffix = processPrefix,
        isError = isError,
        visualTransformation = AmountVisualTransformation(),
        keyboardOptions = keyboardOptions.copy(
            keyboardType = if (keyboardOptions.keyboardType == KeyboardOptions.Default.keyboardType) KeyboardType.Number else keyboardOptions.keyboardType
        ),
        keyboardActions = KeyboardActions(
            onDone = { ignoreImeAction() }
        ),
        maxLines = maxLines,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 10.dp, end = 12.dp)
            .then(modifier),
        shape = RoundedCornerShape(8.dp),
        colors = colors,
    )
}

@Composable
private fun renderPaddedText(
    text: String
) {
    // The spaces on each side keep the suffix text apart from the digits.
    Text(
        text = " $text ",
        style = ScreenTextStyles.body.copy(color = StatusColors.text),
    )
}

@Composable
private fun renderAmountValue(
    text: String
) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        fontSize = 14.sp,
        style = ScreenTextStyles.body.copy(color = StatusColors.hint),
    )
}

@Composable
private fun renderAmountLabel(
    text: String,
    isRequired: Boolean
) {
    // The asterisk gets its own span style and is appended after the label text only when the mark
    // is requested.
    val annotatedString = buildAnnotatedString {
        append(text)
        if (isRequired) {
            withStyle(
                ScreenTextStyles.emphasis.copy(color = StatusColors.requiredMark).toSpanStyle()
            ) {
                append("*")
            }
        }
    }

    Text(
        modifier = Modifier
            .background(Color.Transparent),
        text = annotatedString,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.dana_fanum_regular)),
        textAlign = TextAlign.End,
    )
}

@Composable
private fun renderClearIcon(
    state: MutableState<String>,
    onValueChange: (String) -> Unit
) {
    val icon: ImageVector = Icons.Filled.Close

    // The clip comes before clickable so the ripple is round. The padding comes after it, so the
    // 4dp margin is part of the tap target.
    Icon(
        imageVector = icon,
        contentDescription = "Clear text",
        modifier = Modifier
            .clip(CircleShape)
            .clickable {
                clearAmountText(
                    onValueChange = onValueChange,
                    state = state
                )
            }
            .padding(4.dp),
        tint = StatusColors.hint,
    )
}

/**
 * Clearing bypasses filterAmountInput because an empty string always passes. The state is written
 * first, then the caller is notified.
 */
private fun clearAmountText(
    onValueChange: (String) -> Unit,
    state: MutableState<String>
) {
    state.value = ""
    onValueChange("")
}

/**
 * The Done key is handled by this empty callback.
 */
private fun ignoreImeAction() {}

/**
 * Example: "12,345.67" is cut at the dot to "12,345", then filtered to "12345"; its length of 5 is
 * within 14, so it is accepted. Char.isDigit also accepts non-ASCII Unicode decimal digits.
 */
private fun filterAmountInput(
    input: String,
    maxLength: Int,
    onValueChange: (String) -> Unit,
    state: MutableState<String>
) {
    // Only the digits before the decimal point are kept.
    val filtered = input
        .substringBefore('.')
        .filter { it.isDigit() }

    // Input that is too long is dropped whole, not truncated. Neither the state nor the caller
    // changes, so a 15-digit paste with maxLength 14 does nothing.
    if (filtered.length <= maxLength) {
        state.value = filtered
        onValueChange(filtered)
    }
}

/**
 * The default onValueChange discards every edit, so without a callback that feeds value back, the
 * text never changes.
 */
@Composable
fun DashedAmountTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    isRequired: Boolean = false,
    isError: Boolean = true,
    enabled: Boolean = false,
    maxValue: Long = 99999999999L,
    onValueChange: (String) -> Unit = { ignoreDashedTextChange(it) }
) {

    val textValue = value
    val directionType = TextDirection.Ltr
    // When isError is true, the color depends on isRequired: highlight if it is true, normal if it
    // is false. When isError is false, StatusColors.text is used.
    val depositTextStyle = ScreenTextStyles.body.copy(
        color = if (isError) {
            if (isRequired) {
                DashedFieldColors.highlight
            } else {
                DashedFieldColors.normal
            }
        } else {
            StatusColors.text
        },
        textDirection = directionType
    )

    // The lambda is rebuilt on each composition, so it always uses the current maxValue and
    // onValueChange.
    val processTextChange = { incomingText: String ->
        filterDashedAmountInput(
            isRequired = enabled,
            onValueChange = onValueChange,
            maxValue = maxValue,
            input = incomingText
        )
    }

    // The source is remembered so focus tracking survives recomposition. Reading focused here
    // recomposes the field when focus changes, which lets the bottom border react.
    val interactionSource = remember { MutableInteractionSource() }
    val focused = interactionSource.collectIsFocusedAsState().value

    BasicTextField(
        value = textValue,
        onValueChange = processTextChange,
        enabled = isError,
        readOnly = false,
        textStyle = depositTextStyle,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        maxLines = 1,
        visualTransformation = AmountVisualTransformation(),
        interactionSource = interactionSource,
        modifier = modifier.dashedBottomBorder(focused, isRequired),
        decorationBox = { innerTextField ->
            innerTextField()
        }
    )
}

private fun ignoreDashedTextChange(
    value: String
) { }

/**
 * Examples with maxValue 99999999999: "" is accepted; "123" is accepted; "100000000000" is
 * rejected as too large; "012" is accepted only when isRequired is true. The when branches are
 * checked in order, so a leading zero is decided before the numeric limit.
 */
private fun filterDashedAmountInput(
    input: String,
    maxValue: Long,
    onValueChange: (String) -> Unit,
    isRequired: Boolean
) {
    val filtered = input
        .substringBefore('.')
        .filter { it.isDigit() }

    // An empty result is accepted so the user can delete every digit.
    val isEmpty = filtered.isEmpty()

    val startsWithZero = filtered.startsWith("0")
    val value = filtered.toLongOrNull()

    // A leading zero is accepted only when the caller allows it.
    val accepted = when {
        isEmpty -> true
        startsWithZero -> isRequired
        // This is null for a non-empty digit string only when it does not parse as a Long, such as
        // a number too long to fit.
        value == null -> false
        value > maxValue -> false
        else -> true
    }

    // A rejected edit makes no callback, so the field keeps showing the caller's current value.
    if (accepted) {
        onValueChange(filtered)
    }
}
