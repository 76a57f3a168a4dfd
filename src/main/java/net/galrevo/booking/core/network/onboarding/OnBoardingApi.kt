/*
 * Fetches the onboarding status from the server in a single GET call.
 */
package net.galrevo.booking.core.network.onboarding

import unnamed.OnBoardingStatus
import retrofit2.Response
import retrofit2.http.GET

interface OnBoardingApi {

    @GET("/onboarding/status")
    suspend fun getOnBoardingStatus(): Response<OnBoardingStatus>

}
