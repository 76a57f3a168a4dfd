/*
 * Wraps three remote calls in the same guard. With no network it builds a payload carrying only
 * the No_internet_connection message. Otherwise the call runs through safeApiCall. Either outcome
 * is then converted by toRepositoryResult.
 */
package unnamed

import net.galrevo.booking.server.toRepositoryResult

class BookingRepository(private val repository: ReferralRemoteDataSource) {

    suspend fun getCurrentUser() = (
        if (!repository.networkChecker.isConnected()) {
            JsonPayload<Nothing>(null, "No_internet_connection", null)
        } else {
            repository.safeApiCall { repository.api.getInvitations() }
        }
    ).toRepositoryResult()

    suspend fun getAccountSettings() = (
        if (!repository.networkChecker.isConnected()) {
            JsonPayload<Nothing>(null, "No_internet_connection", null)
        } else {
            repository.safeApiCall { repository.api.getReferralConfig() }
        }
    ).toRepositoryResult()

    suspend fun getBookById(arg: String?) = (
        if (!repository.networkChecker.isConnected()) {
            JsonPayload<Nothing>(null, "No_internet_connection", null)
        } else {
            // A null arg throws here, inside the safeApiCall block, and only after the
            // connectivity check has passed.
            repository.safeApiCall { repository.api.invite(CreateInvitationBody(arg!!)) }
        }
    ).toRepositoryResult()
}
