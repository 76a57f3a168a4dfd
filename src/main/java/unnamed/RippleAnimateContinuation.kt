/*
 * Suspends while the ripple animation runs, returning the animate call's result.
 */
package unnamed

import androidx.compose.material.ripple.RippleAnimation

internal suspend fun RippleAnimation.animateRipple(): Any? =
    this@animateRipple.animate()
