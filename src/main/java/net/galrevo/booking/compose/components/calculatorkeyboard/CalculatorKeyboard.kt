/*
 * Draws a calculator-style keypad with a three-column grid of number keys beside one column of
 * operator keys. Each key shrinks while pressed and springs back. Both grids pass the tapped key's
 * label string to the caller's click and long-press callbacks, so the caller decides what each
 * label means. The number grid's measured pixel height is kept in state and sizes the operator
 * column so the two columns end level. Until that first measurement the height is zero.
 */
package net.galrevo.booking.compose.components.calculatorkeyboard

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

import net.galrevo.booking.R

import unnamed.CalculatorKey
import unnamed.ColorPalette

/**
 * Draws one key and reports taps and long presses. When an icon resource is given it replaces the
 * text, and the label then only picks the colours.
 */
@Composable
fun BouncyKey(modifier: Modifier = Modifier, text: String, icon: Int? = null, onClick: () -> Unit, onLongPress: () -> Unit) {
    var pressed by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Animates to 0.8 while pressed and back to 1 on a low-stiffness bouncy spring, so even a
    // quick tap shows a visible bounce after release.
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.8f else 1f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessLow),
        label = "scaleAnim"
    )
    // This colour only tints icons, while text labels always use ColorPalette.keyText. Only the
    // "+" key gets a white tint and the accent background.
    val textColor = if (text == "+") Color.White else Color.Black
    val buttonColor = if (text == "+") ColorPalette.accent else ColorPalette.keySurface.copy(alpha = .7f)

    Box(
        modifier = modifier
            .scale(scale)
            .clip(RoundedCornerShape(8.dp))
            .background(buttonColor) // Key background
            .pointerInput(Unit) {
                // onPress runs for every press, including ones that end as a tap or a long press,
                // so every key press shows the shrink animation.
                detectTapGestures(
                    onPress = {
                        pressed = true
                        try {
                            // Suspends until the pointer lifts. If the gesture is cancelled it
                            // throws instead, and the finally block still runs in both cases.
                            awaitRelease()
                        } finally {
                            // Resets the pressed state on both release and cancellation, so a key
                            // never stays stuck at the shrunken scale.
                            coroutineScope.launch { pressed = false }
                        }
                    },
                    onTap = { onClick() },
                    onLongPress = { onLongPress() }
                )
            },
        contentAlignment = Alignment.Center
    ) {

        if (icon == null)
            Text(
                text = text,
                style = TextStyle(
                    color = ColorPalette.keyText,
                    fontSize = 24.sp,
                    textAlign = TextAlign.Center
                )
            )
        else {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "Key",
                modifier = Modifier
                    .align(Alignment.Center),
                tint = textColor,
            )
        }


    }
}


/**
 * Lays out the keys and forwards each key's label to onKeyClick or onKeyLongPress. The caller's
 * modifier applies to the number grid only, not to the surrounding Row.
 */
@Composable
fun CalculatorKeyboard(
    modifier: Modifier = Modifier,
    onKeyClick: (String) -> Unit = { _ -> },
    onKeyLongPress: (String) -> Unit = { _ -> },
) {
    // Fills the three-column grid row by row: 7 8 9, then 4 5 6, then 1 2 3, then 000 0 ".". None
    // of these has an icon, so each shows its label as text.
    val numberKeys: List<CalculatorKey> = listOf(
        CalculatorKey("7"), CalculatorKey("8"), CalculatorKey("9"),
        CalculatorKey("4"), CalculatorKey("5"), CalculatorKey("6"),
        CalculatorKey("1"), CalculatorKey("2"), CalculatorKey("3"),
        CalculatorKey("000"), CalculatorKey("0"), CalculatorKey(".")
    )
    // Every operator key carries an icon, but the callbacks receive the label, such as "⌫" or
    // "=>", and never the icon.
    val operatorKeys: List<CalculatorKey> = listOf(
        CalculatorKey("⌫", R.drawable.ic_back_16dp), CalculatorKey("/", R.drawable.ic_division),
        CalculatorKey("*", R.drawable.ic_multiply), CalculatorKey("-", R.drawable.ic_minus),
        CalculatorKey("+", R.drawable.ic_plus_calc), CalculatorKey("=>", R.drawable.outline_keyboard_hide_24)
    )

    val density = LocalDensity.current
    // Holds the number grid's height in pixels. Writing it triggers recomposition, which resizes
    // the operator column.
    var firstKeyHeight by remember {
        mutableIntStateOf(0)
    }
    // Forces left-to-right layout so the digit order and the operator column's side stay the same
    // in right-to-left locales.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
        ) {
            LazyVerticalGrid(
                modifier = modifier
                    .weight(3f)
                    .onSizeChanged { size ->
                        // The operator column takes the height of the number grid
                        firstKeyHeight = size.height
                    },
                columns = GridCells.Fixed(3),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {

                // With aspect ratio 1.5, a 90 px wide cell gives a 60 px tall key. The grid's
                // height is then four such rows plus three 10 dp gaps.
                items(numberKeys) { keyItem ->
                    BouncyKey(
                        modifier = Modifier.aspectRatio(1.5f),
                        text = keyItem.label
                        , icon = keyItem.icon,
                        onClick = {
                            onKeyClick(keyItem.label)
                        }, onLongPress = {
                            onKeyLongPress(keyItem.label)
                        }
                    )
                }
            }
            // Converts pixels to dp for the height modifier. For example, 520 px at density 2
            // becomes 260 dp.
            val firstKeyHeightDp = with(density) { firstKeyHeight.toDp() }
            // Sets the operator column's height to match the number grid. SpaceBetween spreads the
            // six keys, each with aspect ratio 2.25, over that height, with the first key at the
            // top and the last at the bottom.
            LazyVerticalGrid(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp)
                    .height(firstKeyHeightDp),
                columns = GridCells.Fixed(1),
                verticalArrangement = Arrangement.SpaceBetween
            ) {

                items(operatorKeys) { keyItem ->

                    BouncyKey(
                        modifier = Modifier.aspectRatio(2.25f), text = keyItem.label
                        , icon = keyItem.icon  ,
                        onClick = {
                            onKeyClick(keyItem.label)
                        }, onLongPress = {
                            onKeyLongPress(keyItem.label)
                        }
                    )
                }
            }
        }
    }
}
