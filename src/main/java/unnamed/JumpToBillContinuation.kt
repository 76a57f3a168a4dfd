/*
 * Calls prepareJumpToBill on the view model with null and returns its result.
 */
package unnamed

import net.galrevo.booking.ui.viewModel.ArchivedCustomerViewModel

internal suspend fun jumpToBillContinuation(viewModel: ArchivedCustomerViewModel): Any? =
    viewModel.prepareJumpToBill(null)
