/*
 * Invoking it calls getPartner on the held view model with null.
 */
package unnamed

import net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders

public class PartnerContinuation(private val viewModel: ViewModelReminders) {
  public suspend operator fun invoke() = viewModel.getPartner(null)
}
