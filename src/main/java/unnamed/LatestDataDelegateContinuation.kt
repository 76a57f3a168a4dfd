/*
 * Suspends on the repository's fetchLatest and returns whatever it yields.
 */
package unnamed

internal suspend fun LatestDataRepository.fetchLatestDelegate() = fetchLatest()
