/*
 * Two Compose text inputs: a bare multiline field with a dashed bottom border that reacts to
 * focus, and an outlined field forced into right-to-left layout. Both cut edits to a length limit
 * before passing them up through onValueChange. The outlined field also keeps its own saveable
 * copy of the text, resets it whenever the caller's value changes, and can strip non-digits before
 * the length cap. When the outlined field is editable, holds text and gets no trailing icon from
 * the caller, it shows a clear button in that slot.
 */
package net.galrevo.booking.compose.components.custom_textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.galrevo.booking.R
import unnamed.AppColors
import unnamed.AppTextStyles
import unnamed.FieldColors

/**
 * Holds no text of its own. It shows exactly the caller's value and only forwards edits, so the
 * caller must store each result or typing will not appear. The decoration box draws just the inner
 * field, so the dashed bottom border and white background are the only decoration.
 */
@Composable
fun DashedDefaultTextField(
    modifier: Modifier = Modifier,
    value: String = "هزینه حمل و نقل به عهده خریدار است ",
    maxLength: Int = 32,
    onValueChange: (String) -> Unit = {}
) {
    // The same source goes to BasicTextField and to collectIsFocusedAsState, so isFocused follows
    // this field's own focus and switches how the dashed border is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val scrollState = rememberScrollState()

    LaunchedEffect(value) {
        scrollState.scrollTo(scrollState.maxValue)
    }

    val textStyle = AppTextStyles.body.copy(color = FieldColors.text)

    // Edits are cut with take(maxLength). With the default of 32, pasting 40 characters forwards
    // only the first 32. A maxLength of 0 would forward an empty string on every edit.
    BasicTextField(
        value = value,
        onValueChange = {
            onValueChange(it.take(maxLength))
        },
        modifier = modifier
            .background(Color.White)
            .dashedBottomBorder(isFocused),
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        singleLine = false,
        interactionSource = interactionSource,
        decorationBox = { innerTextField -> innerTextField() }
    )
}

/**
 * Unlike the dashed field, this one shows edits at once through local state even if the caller
 * ignores the callback. Here a maxLength of 0 or less means no length limit.
 */
@Composable
fun DefaultOutLinedTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String = "",
    placeholder: String = "",
    maxLength: Int = 0,
    enabled: Boolean = true,
    isRequired: Boolean = false,
    textDirection: TextDirection = TextDirection.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    suffix: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    digitsOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
    focusedLabelColor: Color = AppColors.primary,
    isError: Boolean = false,
    fontSize: Int = 14,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    containerColor: Color = Color.White,
    onValueChange: (String) -> Unit,
) {
    // rememberSaveable keeps typed text across configuration changes. Its initial value is read
    // only on first composition, which is why the effect below is needed to pick up later values
    // from the caller.
    var text by rememberSaveable { mutableStateOf(value) }

    // Restarts only when the caller passes a different value, and then overwrites the local text.
    // If the caller keeps passing the same value, local edits stay on screen.
    LaunchedEffect(value) {
        text = value
    }

    // The field is always laid out right-to-left
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Built only when the field is editable and non-empty. Tapping it clears the local text
        // and also sends an empty string to the caller, so both copies stay in step.
        val clearIcon: @Composable (() -> Unit)? = if (!readOnly && text.isNotEmpty()) {
            {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Clear text",
                    tint = AppColors.hint,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable {
                            text = ""
                            onValueChange("")
                        }
                        .padding(4.dp)
                )
            }
        } else null

        // The container takes containerColor (white unless given) in every state, including
        // disabled and error, so only the border and label colours show the state.
        val colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = containerColor,
            unfocusedContainerColor = containerColor,
            disabledContainerColor = containerColor,
            errorContainerColor = containerColor,
            focusedBorderColor = AppColors.primary,
            unfocusedBorderColor = AppColors.border,
            focusedLabelColor = focusedLabelColor,
            unfocusedLabelColor = AppColors.label,
        )

        // The text turns to the disabled colour when enabled is false. fontSize is a plain Int
        // read as sp, and the caller's textDirection is passed through.
        val textStyle = AppTextStyles.body.copy(
            color = if (enabled) Color.Black else AppColors.disabledText,
            fontSize = fontSize.sp,
            letterSpacing = letterSpacing,
            textDirection = textDirection
        )

        // Filtering runs before the length cap. With digitsOnly and maxLength 4, input "12a345"
        // becomes "12345" and then "1234", and the caller gets that trimmed text, not the raw
        // input. The caller's modifier is applied after fillMaxWidth.
        OutlinedTextField(
            value = text,
            onValueChange = { newValue ->
                val filtered = if (digitsOnly) newValue.filter { it.isDigit() } else newValue
                text = if (maxLength > 0 && filtered.length > maxLength) {
                    filtered.take(maxLength)
                } else {
                    filtered
                }
                onValueChange(text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = {
                Text(
                    text = buildAnnotatedString {
                        // The label is the given text, followed by an asterisk only when
                        // isRequired is set.
                        append(label)
                        if (isRequired) {
                            // The asterisk gets the required-mark style and required colour as a
                            // span, so only that character differs from the rest of the label.
                            withStyle(AppTextStyles.requiredMark.copy(color = AppColors.required).toSpanStyle()) {
                                append("*")
                            }
                        }
                    },
                    modifier = Modifier.background(Color.Transparent),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.dana_fanum_regular)),
                    textAlign = TextAlign.End
                )
            },
            placeholder = {
                Text(
                    text = placeholder, fontSize = 14.sp,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTextStyles.body.copy(color = AppColors.hint)
                )
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon ?: clearIcon,
            prefix = prefix,
            suffix = suffix,
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onNext = { }),
            singleLine = singleLine,
            maxLines = maxLines,
            shape = RoundedCornerShape(8.dp),
            colors = colors,
        )
    }
}
