/*
 * Adds two steps to the subscription view model. One loads the quota from apiRepository into
 * _quotaState, and the other asks billInvNoteRepository about a bill limit using the context.
 */
package unnamed

import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.ui.view.fragments.subscription.ViewModelSubscription

internal suspend fun ViewModelSubscription.loadSubscriptionQuota() {
                        // Only a PictureDownloadError result changes _quotaState; the other two
                        // branches leave it as it was.
                        when (val result = apiRepository.getSubscriptionQuota()) {
                            is PictureDownloadError -> _quotaState.value = result.data
                            is JsonPayload -> TAG
                            is DefaultPlaceholder -> {}
                        }
                    }

internal suspend fun ViewModelSubscription.checkBillLimit() = billInvNoteRepository.canDodgeTheMarket(context)
