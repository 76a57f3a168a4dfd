/*
 * Picks the API call by flag: invitations when true, referral config otherwise.
 */
package unnamed

suspend fun ReferralRemoteDataSource.fetchReferral(invitations: Boolean): Any? {
    return if (invitations) {
        api.getInvitations()
    } else {
        api.getReferralConfig()
    }
}
