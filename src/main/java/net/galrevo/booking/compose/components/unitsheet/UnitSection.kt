/*
 * Renders a unit-picker field in two visual styles, plus a small clickable chip. Both unit
 * sections only display the caller's unit value, open a bottom sheet of unit suggestions when the
 * field gains focus or is tapped, and hand the chosen unit back through onUnitChange, so the
 * caller keeps the value itself. Whether the sheet is shown lives in a remembered boolean inside
 * each section: focus or a tap sets it, and the sheet's dismiss or selection callback clears it.
 * An optional AI icon in each section shows a tooltip on tap through a coroutine scope tied to the
 * composition.
 */
package net.galrevo.booking.compose.components.unitsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import net.galrevo.booking.R.drawable
import net.galrevo.booking.compose.components.custom_textfield.DefaultOutLinedTextField
import net.galrevo.booking.compose.components.custom_textfield.dashedBottomBorder
import unnamed.AppColors
import unnamed.AppTypography

/**
 * Outlined variant: the field ignores typed input because onValueChange does nothing, so a new
 * unit only arrives when the caller passes one in after onUnitChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnitSection(
    modifier: Modifier = Modifier,
    unit: String = "",
    unitSuggestions: List<String> = emptyList(),
    isLoadingSuggestions: Boolean = false,
    isFocused: Boolean = true,
    showTooltip: Boolean = false,
    onFocusChange: (Boolean) -> Unit = {},
    onUnitChange: (String) -> Unit = {},
) {
    // Remembered so the sheet stays open across recompositions from the parent; only the sheet
    // callbacks set it back to false.
    val showBottomSheet = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    DefaultOutLinedTextField(
        modifier = modifier
            .padding(
                start = 12.dp,
                top = 10.dp,
                end = 12.dp
            )
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // Only gaining focus is reported, so onFocusChange never receives false from
                    // this section.
                    onFocusChange(true)
                    showBottomSheet.value = true
                }
            },
        value = unit,
        placeholder = "\u0648\u0627\u062d\u062f",
        readOnly = isFocused,
        singleLine = true,
        enabled = true,
        trailingIcon = if (isFocused) {
            {
                // The arrow shows only while isFocused is true, the same condition that makes the
                // field read-only.
                Icon(
                    painter = painterResource(drawable.arrow_blue_down),
                    contentDescription = null,
                )
            }
        } else null,
        leadingIcon = if (showTooltip) {
            {
                // Remembered inside the leading-icon slot, so the tooltip state exists only while
                // showTooltip is true and is created fresh when the icon returns.
                val tooltipState = rememberTooltipState()
                TooltipBox(
                    positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Left),
                    tooltip = { PlainTooltip { } },
                    state = tooltipState
                ) {
                    // AI suggestion icon; tapping it reveals the tooltip
                    Icon(
                        painter = painterResource(id = drawable.ai_suggestion),
                        modifier = Modifier
                            .size(20.dp)
                            .clickable(interactionSource = null, indication = null) {
                                // show() is a suspend call, so it runs in the scope remembered at
                                // the top of the section, which is cancelled when the section
                                // leaves composition.
                                scope.launch { tooltipState.show() }
                            },
                        contentDescription = null, tint = Color(0xFF685BEB)
                    )
                }
            }
        } else null,
        containerColor = Color.Unspecified,
        onValueChange = {}
    )
    // The sheet is composed only while the flag is true, so clearing the flag removes it from the
    // screen.
    if (showBottomSheet.value) {
        UnitBottomSheet(
            unitSuggestions,
            isLoadingSuggestions,
            {
                // Dismissing hides the sheet and drops focus like a selection does, but reports no
                // unit to the caller.
                showBottomSheet.value = false
                focusManager.clearFocus(false)
            },
            { selectedUnit ->
                showBottomSheet.value = false
                // Selection closes the sheet, reports the unit and drops focus so the next tap reopens it.
                onUnitChange(selectedUnit)
                focusManager.clearFocus(false)
            }
        )
    }
}

/**
 * Dashed variant: a Row holding an optional AI icon, a disabled BasicTextField with a dashed
 * underline, and an arrow. Because the text field is disabled, the Row's own focus and click
 * handlers are what open the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashedUnitSection(
    modifier: Modifier = Modifier,
    unit: String = "",
    unitSuggestions: List<String> = emptyList(),
    isLoadingSuggestions: Boolean = false,
    isFocused: Boolean = true,
    showTooltip: Boolean = false,
    onFocusChange: (Boolean) -> Unit = {},
    onUnitChange: (String) -> Unit = {},
) {
    val showBottomSheet = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val interactionSource =
        remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
    interactionSource.collectIsFocusedAsState()
    Row(
        modifier = modifier
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    onFocusChange(true)
                    showBottomSheet.value = true
                }
            }
            .clickable(interactionSource = null, indication = null, enabled = isFocused) {
                if (isFocused) {
                    showBottomSheet.value = true
                    onFocusChange(true)
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showTooltip) {
            val tooltipState = rememberTooltipState()
            TooltipBox(
                positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Left),
                tooltip = { PlainTooltip { } },
                state = tooltipState
            ) {
                // AI suggestion icon; tapping it reveals the tooltip
                Icon(
                    painter = painterResource(id = drawable.ai_suggestion),
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(interactionSource = null, indication = null) {
                            scope.launch { tooltipState.show() }
                        },
                    contentDescription = null, tint = Color(0xFF685BEB)
                )
            }
            // The 8dp gap is added only together with the icon, so without the icon the text
            // starts at the Row's leading edge.
            Spacer(modifier = Modifier.width(8.dp))
        }

        // Disabled and with input ignored, this field only displays unit; its underline modifier
        // receives the sheet flag so its look can follow whether the sheet is open.
        BasicTextField(
            value = unit,
            onValueChange = {},
            modifier = Modifier.dashedBottomBorder(showBottomSheet.value),
            enabled = false,
            textStyle = AppTypography.fieldText.copy(
                color = AppColors.DefaultText,
                textAlign = TextAlign.Start
            ),
            singleLine = true,
            interactionSource = interactionSource
        )

        // Shown under the same isFocused condition that enables tapping, so the arrow appears
        // exactly when a tap can open the sheet.
        if (isFocused) {
            Icon(
                painter = painterResource(drawable.arrow_blue_down),
                contentDescription = null,
                tint = AppColors.arrowTint
            )
        }
    }
    if (showBottomSheet.value) {
        // In this variant the selection callback hides the sheet and reports the unit without
        // clearing focus, while dismissal also clears focus.
        UnitBottomSheet(
            unitSuggestions,
            isLoadingSuggestions,
            {
                showBottomSheet.value = false
                focusManager.clearFocus(false)
            },
            { selectedUnit ->
                showBottomSheet.value = false
                onUnitChange(selectedUnit)
            }
        )
    }
}

/**
 * Clickable pill-shaped label with configurable colors, border, shape and padding. The default
 * border color is transparent, so the 1dp border is present but not visible unless a color is
 * passed; the content color is taken from the surrounding LocalContentColor.
 */
@Composable
fun CompactChip(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    containerColor: Color = AppColors.chipContainer,
    borderColor: Color = Color.Transparent,
    borderWidth: Dp = 1.dp,
    shape: Shape = CircleShape,
    padding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
) {
    Surface(
        modifier = modifier.clickable { onClick() },
        shape = shape,
        color = containerColor,
        contentColor = LocalContentColor.current,
        shadowElevation = 0.dp,
        border = BorderStroke(borderWidth, borderColor),
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(padding)
            ) {
                // The label wraps to at most two lines and is cut with an ellipsis beyond that;
                // centered alignment applies within the text's own width inside the start-arranged
                // Row.
                Text(
                    text = text,
                    maxLines = 2,
                    style = AppTypography.chipLabel.copy(textAlign = TextAlign.Center),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    )
}
