/*
 * Provides the reusable Compose buttons for the booking screens. Two debounced variants, one
 * filled and one outlined, drop repeated taps for a set time. Other composables give a round
 * filter icon button with a caption, filled buttons in primary, green and red, a pill-shaped
 * floating action button and an outlined button. Each debounced button keeps a remembered enabled
 * flag: the click handler clears it and a LaunchedEffect keyed on that flag sets it back after
 * debounceMillis. All colors and text styles come from ColorPalette and the aliased
 * ScreenTextStyles.
 */
package net.galrevo.booking.compose.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.delay
import net.galrevo.booking.R
import unnamed.ColorPalette
import unnamed.ScreenTextStyles as TextStyles

val BTN_HEIGHT = 48.dp

/**
 * Filled button that runs onClick at most once per debounce window. With the default 500 ms, a tap
 * at t=0 runs onClick and disables the button, a tap at 200 ms is ignored, and at about 500 ms the
 * button accepts taps again. horizontalArrangement only picks the icon side: the icon shows only
 * for Arrangement.Start or Arrangement.End, and any other value hides it.
 */
@Composable
fun DebouncedButton(
    modifier: Modifier = Modifier,
    debounceMillis: Long = 500L,
    text: String,
    icon: Int? = null,
    contentColor: Color = Color.White,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.End,
    containerColor: Color = ColorPalette.primary,
    textStyle: TextStyle = TextStyles.button.copy(color = Color.White),
    shape: Shape = MaterialTheme.shapes.small,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit,
) {
    // The flag is remembered, so each placement of the button has its own debounce state that
    // survives recomposition.
    val enabled = remember { mutableStateOf(true) }
    // Reagiere auf Änderungen von `enabled` und starte die Verzögerung
    LaunchedEffect(enabled.value) {
        // The effect restarts on every change of the flag. When the delay sets it back to true,
        // the restarted effect does nothing, so no loop forms. If the button leaves composition
        // during the delay, the effect is cancelled with it.
        if (!enabled.value) {
            delay(debounceMillis)
            enabled.value = true
        }
    }
    // The early return covers a second tap that arrives before recomposition has applied enabled =
    // false. disabledContainerColor equals containerColor, so the button does not change color
    // during the debounce window.
    Button(
        onClick = {
            if (!enabled.value) return@Button
            enabled.value = false
            onClick()
        },
        enabled = enabled.value,
        shape = shape,
        colors = ButtonDefaults.buttonColors ( containerColor = containerColor, disabledContainerColor = containerColor ),
        interactionSource = interactionSource,
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading icon. Both conditions must hold: an icon id is given and the arrangement is
            // Start. The Row itself always spaces its children by 4 dp, whatever
            // horizontalArrangement says.
            if (icon != null) if (horizontalArrangement == Arrangement.Start) Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = contentColor)
            // The label is drawn with the caller's textStyle, which by default is the button style
            // in white.
            ButtonTextNormal(text = text, style = textStyle)
            if (icon != null) if (horizontalArrangement == Arrangement.End) Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = contentColor)
        }

    }
}

/**
 * Outlined counterpart of DebouncedButton with the same flag, effect and tap guard. The label is
 * limited to one line and ends in an ellipsis when too long. The icon tint is iconColor when
 * given, otherwise defaultIconColor.
 */
@Composable
fun DebouncedOutlinedButton(
    modifier: Modifier = Modifier,
    debounceMillis: Long = 500L,
    text: String,
    fontSize: TextUnit = 16.sp,
    textColor: Color = ColorPalette.textDefault,
    icon: Int? = null,
    defaultIconColor: Color = Color.White,
    iconColor: Color? = null,
    borderColor: Color? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.End,
    onClick: () -> Unit,
) {
    val enabled = remember { mutableStateOf(true) }
    // Reagiere auf Änderungen von `enabled` und starte die Verzögerung
    LaunchedEffect(enabled.value) {
        if (!enabled.value) {
            delay(debounceMillis)
            enabled.value = true
        }
    }
    // The border is a 1 dp stroke in borderColor when one is given. Otherwise the default outlined
    // border is used, which is passed the current flag and so follows the debounce state. The
    // disabled container and content colors match the enabled ones, so the button looks unchanged
    // while taps are blocked.
    OutlinedButton(
        onClick = {
            if (!enabled.value) return@OutlinedButton
            enabled.value = false
            onClick()
        },
        enabled = enabled.value,
        shape = MaterialTheme.shapes.small,
        border = if (borderColor != null) BorderStroke(1.dp, borderColor) else ButtonDefaults.outlinedButtonBorder(enabled.value),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.White,
            contentColor = ColorPalette.primary,
            disabledContainerColor = Color.White,
            disabledContentColor = ColorPalette.primary
        ),
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon != null) if (horizontalArrangement == Arrangement.Start) Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = iconColor ?: defaultIconColor)
            Text(
                text = text,
                style = TextStyles.button.copy(color = textColor, fontSize = fontSize, textAlign = TextAlign.Center),
                modifier = Modifier.padding(vertical = 4.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            if (icon != null) if (horizontalArrangement == Arrangement.End) Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = iconColor ?: defaultIconColor)
        }
    }
}

/**
 * A column with a round icon button and a caption below it, both drawn at half opacity when
 * disabled. If onCreateView is given, a plain Android View sized to the Box is created behind the
 * icon button and passed to that callback from the AndroidView factory.
 */
@Composable
fun FilterButton(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.sort_filter),
    disabled: Boolean = false,
    iconSize: Dp = 32.dp,
    icon: Int = R.drawable.ic_outline_filter_deactivated,
    onCreateView: ((View) -> Unit)? = null,
    onClick: () -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(contentAlignment = Alignment.Center) {
            if (onCreateView != null) AndroidView(
                factory = { context: Context -> View(context).apply {
                    // MATCH_PARENT together with matchParentSize makes the view cover the Box, and
                    // the Box takes its size from the icon button.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    onCreateView(this)
                 }
                }, modifier = Modifier.matchParentSize()
            )
            // The modifiers apply in order. The 2 dp bottom padding comes first, so the background
            // and border are drawn inside it. width(40.dp) with aspectRatio(1f) gives a 40 dp
            // square that CircleShape clips to a circle. enabled = !disabled also stops clicks.
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(bottom = 2.dp)
                    .background(ColorPalette.onSecondary, CircleShape)
                    .border(0.5.dp, ColorPalette.outline, CircleShape)
                    .width(40.dp)
                    .aspectRatio(1f, matchHeightConstraintsFirst = false)
                    .alpha(if (disabled) 0.5f else 1f),
                enabled = !disabled,
                colors = IconButtonDefaults.iconButtonColors(containerColor = Color.Transparent)
            ) {
                // Color.Unspecified leaves the drawable's own colors untinted. The default
                // drawable is ic_outline_filter_deactivated.
                Icon(
                    painter = painterResource(icon),
                    tint = Color.Unspecified,
                    contentDescription = "Filter",
                    modifier = Modifier.size(iconSize)
                )
            }
        }

        // The caption uses the same alpha as the icon button, so both dim together when disabled.
        TextMedium12(
            Modifier.alpha(if (disabled) 0.5f else 1f),
            text,
            ColorPalette.secondary,
            TextAlign.Center
        )
    }
}

/**
 * A plain filled button with no debounce. Unlike the debounced buttons, it switches to
 * ColorPalette.disabled when enabled is false.
 */
@Composable
fun RghmButton(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = ColorPalette.primary,
    enabled: Boolean = true,
    onClick: () -> Unit) {
    Button(
        onClick = onClick,
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, disabledContainerColor = ColorPalette.disabled),
    ) {
        ButtonTextNormal(text = text)
    }
}

/**
 * Always-enabled filled button whose default container color is ColorPalette.green.
 */
@Composable
fun RghmButtonGreen(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = ColorPalette.green,
    onClick: () -> Unit) {
    Button(
        onClick = onClick,
        shape = MaterialTheme.shapes.small,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
    ) {
        ButtonTextNormal(text = text)
    }
}

/**
 * Always-enabled filled button whose default container color is ColorPalette.red.
 */
@Composable
fun RghmButtonRed(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = ColorPalette.red,
    onClick: () -> Unit) {
    Button(
        onClick = onClick,
        shape = MaterialTheme.shapes.small,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
    ) {
        ButtonTextNormal(text = text)
    }
}

/**
 * Pill-shaped action button using the extraLarge shape. The optional icon sits before the label
 * with 4 dp spacing and is tinted with textStyle.color, so the icon and text share one color.
 */
@Composable
fun RghmFab(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = ColorPalette.secondary,
    icon: Int? = null,
    textStyle: TextStyle = TextStyles.fab.copy(color = ColorPalette.onSecondary),
    onClick: () -> Unit) {
    Button(
        onClick = onClick,
        shape = MaterialTheme.shapes.extraLarge,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
    ) {
        if (icon != null) Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp).size(20.dp),
            tint = textStyle.color)
        ButtonTextFab(text = text, style = textStyle)
    }
}

/**
 * containerColor sets the border and text color, not the background. The background is white while
 * enabled and ColorPalette.disabled while disabled.
 */
@Composable
fun RghmOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = ColorPalette.primary,
    enabled: Boolean = true,
    onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        modifier = modifier,
        border = BorderStroke(1.dp, containerColor),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.White,
            contentColor = ColorPalette.primary,
            disabledContainerColor = ColorPalette.disabled
        ),
    ) {
        // The label uses the outlinedButton text style, recolored to containerColor and centered.
        Text(text, style = TextStyles.outlinedButton.copy(color = containerColor, textAlign = TextAlign.Center), modifier = Modifier.padding(vertical = 4.dp))
    }
}

@Preview
@Composable
fun RghmButtonPreview() {
    MaterialTheme {
    }
}
