/*
 * Receives from a channel through AppHelpers with null, returning the result.
 */
package unnamed

internal suspend fun resumableLabelContinuation(): Any? = AppHelpers.receiveFromChannel(null)
