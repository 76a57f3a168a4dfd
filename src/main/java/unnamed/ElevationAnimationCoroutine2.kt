/*
 * Moves a chip's elevation animatable to targetElevation, either by snapping or through
 * animateToDp. It then passes elevationState and spec to ChipElevation's helpers when mode is 0,
 * and to SelectableChipElevation's helpers for any other mode.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.ChipElevation
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ElevationAnimationCoroutine2(
    val animatable: Animatable<Dp, AnimationVector1D>,
    val targetElevation: Float,
    val animated: Boolean,
    val spec: DpState,
    val elevationState: MutableState<DpState>,
    val mode: Int
){
    suspend fun animate(){
        // When the animatable already targets this value, nothing runs, not even the closing state
        // update.
        if (animatable.targetValue == targetElevation.dp) return
        if (!animated) {
            animatable.snapTo(targetElevation.dp)
        } else {
            // Mode 0 picks ChipElevation; 1, 2 or any other non-zero mode picks
            // SelectableChipElevation.
            val targetState = when (mode) {
                0 -> ChipElevation.`animateElevation$lambda$2`(elevationState)
                else -> SelectableChipElevation.`animateElevation$lambda$2`(elevationState)
            }
            animatable.animateToDp(targetElevation, targetState, spec)
        }

        when (mode) {
            0 -> ChipElevation.`animateElevation$lambda$3`(elevationState, spec)
            else -> SelectableChipElevation.`animateElevation$lambda$3`(elevationState, spec)
        }
    }

}
