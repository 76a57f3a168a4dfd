/*
 * Every method is a suspend function and must run inside a coroutine. The methods share only the
 * owner and its apiRepository, and each writes to one of the owner's state holders through i.
 * loadUserProfile does not return until its profile flow finishes.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import net.galrevo.booking.server.ErrorResponseHandlerBuilder

// Background loads of the owning view model; each posts a loading state and then the outcome.
class UserDataLoadContinuation(

    val owner: CardViewModel,

) {

    suspend fun loadJobCategories() {

        val resultState = owner.balanceState
        resultState.i(DefaultPlaceholder())
        var response = owner.apiRepository.getJobCategories()

        resultState.i(response)

    }

    suspend fun deleteUserPhoto() {


        val d1 = owner.resultState
        d1.i(DefaultPlaceholder())

        var response = owner.apiRepository.deleteUserPhoto()
        // On success, the stored value is a fresh ApiSuccess2 holding null rather than the
        // response. On error, the message is placed in cacheStore's text and translated, and a
        // fixed fallback is used when translation yields null. A DefaultPlaceholder response
        // writes nothing further.
        when (response) {

            is ApiSuccess2 -> {
                d1.i(ApiSuccess2(null))

            }
            is ApiError2 -> {
                val handler = owner.cacheStore
                handler.text = response.message
                val translated = ErrorResponseHandlerBuilder(handler).translateErrorMessage()
                d1.i(ApiError2(null, translated ?: "خطا در حذف تصویر", null))

            }
            is DefaultPlaceholder -> {

            }
            else -> throw NoWhenBranchMatchedException()

        }


    }

    suspend fun loadUserProfile() {

        owner.getTAG()
        owner.errorState.i(DefaultPlaceholder())

        val resultState = owner.resultState

        resultState.i(DefaultPlaceholder())
        val d = owner.apiRepository.getUserProfile()
        // collectLatest suspends until the flow completes and cancels the handler still working on
        // an older value when a newer one arrives.
        d.collectLatest(UserProfileUpdateLambda(1, owner, null))


    }

    suspend fun loadProvinces() {


        val resultState = owner.dueState
        resultState.i(DefaultPlaceholder())
        var response = owner.apiRepository.getProvinces()

        resultState.i(response)


    }
}
