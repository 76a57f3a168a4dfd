/*
 * Shows a painter filling its box with pinch zoom, pan and double-tap zoom. Two remembered states
 * hold the scale and the pixel offset. The transform gesture updates them through onZoomGesture,
 * and a double tap hands them to handleZoomTap, which animates them. The graphicsLayer block reads
 * both states when it draws and applies them as scale and translation, so both input paths change
 * the image only through these two states.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ZoomableImage(
    modifier: Modifier = Modifier,
    painter: Painter
) {
    val scope = rememberCoroutineScope()
    // Scale 1 and a zero offset mean the image is unzoomed and centred. Both gesture paths read
    // and write these same two objects.
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
    ) {
        zoomableImageContent(scope,painter,scale,offset)
    }
}

// Keeps the panned image within the bounds of the zoomed content.
private fun onZoomGesture(
    constraintsHolder: BoxWithConstraintsScope,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    zoomChange: Float,
    panChange: Offset
) {
    // The scale is clamped to the range 1 to 5. For example, a scale of 4 times a pinch of 1.5
    // gives 6, which is stored as 5.
    scale.floatValue = (scale.floatValue * zoomChange).coerceIn(1f, 5f)
    // The limit is half the extra width that zooming adds. For example, at width 1000 and scale 3
    // the limit is 1000*2/2 = 1000 px on each side. At scale 1 the limit is 0, so the image cannot
    // pan at all.
    val maxX = (constraintsHolder.constraints.maxWidth * (scale.floatValue - 1)) / 2
    val maxY = (constraintsHolder.constraints.maxHeight * (scale.floatValue - 1)) / 2
    // The pan delta is multiplied by the new scale before the sum is clamped, so a drag moves the
    // image faster as the zoom rises.
    offset.value = Offset(
        (offset.value.x + panChange.x * scale.floatValue).coerceIn(-maxX, maxX),
        (offset.value.y + panChange.y * scale.floatValue).coerceIn(-maxY, maxY)
    )
}

/**
 * graphicsLayer scales about the layer's centre by default, so the translation is applied on top
 * of a zoom that stays centred.
 */
private fun applyZoomTransform(scale: MutableFloatState, offset: MutableState<Offset>, graphicsLayerScope: GraphicsLayerScope) {
    graphicsLayerScope.apply {
        scaleX = scale.floatValue
        scaleY = scale.floatValue
        translationX = offset.value.x
        translationY = offset.value.y
    }
}

@Composable
private fun BoxWithConstraintsScope.zoomableImageContent(
    scope: CoroutineScope,
    painter: Painter,
    scale: MutableFloatState,
    offset: MutableState<Offset>
) {
    // The callback gets a zoom factor, a pan delta and a rotation for each gesture step. The
    // rotation is ignored.
    val state = rememberTransformableState { zoomChange, panChange, _ ->
        onZoomGesture(this@zoomableImageContent, scale, offset, zoomChange, panChange)
    }

    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // Reading the states inside this block keeps zoom changes in the layer update
                // rather than in recomposition.
                applyZoomTransform(scale, offset, this)
            }
            .transformable(state = state)
            .pointerInput(Unit) {
                // The Unit key keeps this tap detector alive across recompositions. The states it
                // captures are remembered, so it keeps using the current objects.
                detectTapGestures(
                    onDoubleTap = { tapOffset ->
                        scope.launch {
                            handleZoomTap(this@zoomableImageContent, tapOffset, scope, scale, offset)
                        }
                    }
                )
            },
        contentScale = ContentScale.Fit,
    )
}
