/*
 * Suspends on the detector's resetState call and returns what it produces.
 */
package unnamed

internal suspend fun PressGestureDetector.ownerResult(): Any? =
    this@ownerResult.resetState()
