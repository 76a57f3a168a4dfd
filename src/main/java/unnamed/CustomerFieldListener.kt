package unnamed

import net.galrevo.booking.ui.view.fragments.customer.EditCustomerFragment

/**
 * EditCustomerFragment's entry sheets (kind 1 address, 2 name, 3 national code, 4 phone, 5 postal
 * code): the confirmed value goes into the edited partner, and the save button stays shown.
 */
class CustomerFieldListener(private val fragment: EditCustomerFragment, private val kind: Int) : AddressEntryListener, UnitSelectionListener {
    override fun onListening(result: String) = onPositiveClicked(result)

    override fun onPositiveClicked(result: String?) {
        val viewModel = fragment.viewModel
        val partner = viewModel.partner.value!!
        viewModel.partner.value = when (kind) {
            1 -> partner.copy(address = result)
            2 -> partner.copy(name = result)
            3 -> partner.copy(nationalCode = result)
            4 -> partner.copy(phone = result)
            else -> partner.copy(postalCode = result)
        }
        // false keeps save and delete shown (EditCustomerFragment.handleSaveChangesFlag hides them on true)
        viewModel.saveChanges.value = false
    }
}
