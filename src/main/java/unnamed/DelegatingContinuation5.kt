/*
 * Suspends on the repository's fetchPartner, passing null, and returns its result.
 */
package unnamed

internal suspend fun PartnerRepository.fetchPartnerDelegate() = fetchPartner(null)
