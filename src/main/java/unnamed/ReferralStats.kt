package unnamed

/**
 * The referral screen's summary counts: invitations sent in all, those that bought a subscription,
 * and those still waiting (registered or not yet registered).
 */
data class ReferralStats(
    val registered: Int,
    val converted: Int,
    val total: Int
)
