/*
 * Suspending wrapper that applies the transform through StaticList.flatMap, where each item yields
 * zero or more results.
 */
package unnamed

import androidx.paging.PageEvent.StaticList

private suspend fun <T : Any, R : Any> staticListFlatMapContinuation(
    staticList: StaticList<T>,
    mapEntityToEntityTransform: suspend (T) -> Iterable<R>,
) = staticList.flatMap(mapEntityToEntityTransform)
