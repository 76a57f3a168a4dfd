package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateTo

// Animates from zero to the target value, passing each frame to the update block.
internal suspend fun k0b.animateFromZero(target: Float, animationSpec: qt, progress: pfa) {
    // This always starts at 0f, whatever the current progress holds.
    animate(0f, target, animationSpec = animationSpec, block = rn7(5, progress, this))
}

// Animates from the current progress value to the target value.
internal suspend fun rm3.animateProgress(progress: pfa, target: Float, animationSpec: qt) {
    // This starts from progress.c rather than zero, so the animation continues from there.
    AnimationState(progress.c).animateTo(target, animationSpec = animationSpec, block = erc(progress, this, 0))
}

// Same as animateProgress, with the second update block.
internal suspend fun rm3.animateProgressAlternate(progress: pfa, target: Float, animationSpec: qt) {
    // This differs from animateProgress only in the last erc argument.
    AnimationState(progress.c).animateTo(target, animationSpec = animationSpec, block = erc(progress, this, 1))
}
