/*
 * Returns its argument unchanged; the suspend modifier adds no suspension point.
 */
package unnamed

internal suspend fun <T> passThrough(value: T) = value
