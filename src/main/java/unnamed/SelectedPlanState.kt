package unnamed

import net.galrevo.booking.entities.Plan

/** The plan chosen on the subscription screen, with the settings in force when it was chosen. */
data class SelectedPlanState(
    val isSelected: Boolean,
    val plan: Plan?,
    val config: SubscriptionRequest
)
