package unnamed

import net.galrevo.booking.ui.viewModel.GalrevoViewModel

/**
 * A coroutine that sets the notification config for the given id (variant 0),
 * or updates the subscription by the given id and collects its states.
 *
 * @param subscriptionId The id passed to the API repository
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
                // Other variants pass the id through even when it is null. Collecting suspends
                // until the flow completes.
                viewModel.apiRepository.updateSubscription(subscriptionId)
                    .collect { subscriptionState ->
                        if (subscriptionState is Resource.Success<*>)
                            // Only Success states trigger this. Each Success posts its own refresh
                            // event.
                            viewModel.postViewModelEvent(ViewModelEvent.RefreshLoginEvent())
                    }
            }
        }
    }

}
