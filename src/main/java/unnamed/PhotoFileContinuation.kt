/*
 * Calls getPhotoFile with null and wraps its result in a ResultWrapper.
 */
package unnamed

internal suspend fun photoFileResult(listener: ItemListener) = ResultWrapper(listener.getPhotoFile(null))
