package unnamed

import net.galrevo.booking.ui.viewModel.GalrevoViewModel

/**
 * A coroutine that sets the notification config for the given id (variant 0),
 * or updates the subscription and posts each result ("success" or "error") to
 * updateSubscriptionCompletion.
 *
 * @param subscriptionId The id passed to the API repository (for the update: the caller's tag)
 */
class SubscriptionUpdateCoroutine(
    val variant: Int,
    val viewModel: GalrevoViewModel,
    val subscriptionId: String?
) {
    suspend fun run() {
        when(variant) {
            0 -> {
                 // With a null id, variant 0 does nothing.
                 if (subscriptionId != null) {
                    viewModel.apiRepository.setNotificationConfig(NotificationConfig(subscriptionId))
                }
            }
            else -> {
                // A null id is sent as the empty tag. Collecting suspends until the flow completes.
                viewModel.apiRepository.updateSubscription(subscriptionId.orEmpty())
                    .collect { viewModel.updateSubscriptionCompletion.postValue(it) }
            }
        }
    }

}
