/*
 * Runs one remote API call chosen by a fixed integer case index. The data source is read from the
 * repository each time the call is invoked. The call's result is returned untyped.
 */
package unnamed

import net.galrevo.booking.server.ApiRepository

internal class ApiRemoteCallLambda(private val caseIndex: Int, private val repository: ApiRepository) {
    suspend operator fun invoke(): Any? {
        val api = repository.remoteDataSource
        // Indexes 12 and 13 both fetch the profile. Any index outside 0..15, including a negative
        // one, falls to the same subscription update as index 10.
        return when (caseIndex) {
            0 -> api.profileApi.deleteLogo()
            1 -> api.profileApi.deleteSignature()
            2 -> api.profileApi.deleteStamp()
            3 -> api.profileApi.deleteUserPhoto()
            4 -> api.subscriptionApi.getBazaarMyketPlans()
            5 -> api.profileApi.getJobCategories()
            6 -> api.profileApi.getProvinces()
            7 -> api.configApi.getRemoteConfig()
            8 -> api.configApi.getSmsTemplates()
            9 -> api.subscriptionApi.getCurrentSubscriptionStatusWithLimit()
            10 -> api.subscriptionApi.updateSubscription()
            11 -> api.configApi.getTutorials()
            12 -> api.profileApi.getProfile()
            13 -> api.profileApi.getProfile()
            14 -> api.configApi.getVersionTtlList()
            15 -> api.subscriptionApi.getWebProviderPlans()
            else -> api.subscriptionApi.updateSubscription()
        }
    }
}
