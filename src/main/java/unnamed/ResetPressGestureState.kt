/*
 * Suspending wrapper that only calls resetState on the given press gesture detector.
 */
package unnamed

internal suspend fun ResetPressGestureState(pressGestureDetector: PressGestureDetector) = pressGestureDetector.resetState()
