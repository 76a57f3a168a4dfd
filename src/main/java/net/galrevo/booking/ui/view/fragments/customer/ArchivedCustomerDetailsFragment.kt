/*
 * Shows a read-only detail screen for an archived customer. It uses the activity-scoped
 * ArchivedCustomerViewModel and observes its current-partner flow only while the fragment's view
 * exists. On each emission it fills the title, the info banner and the name and mobile rows. Any
 * result that is not a SuccessResult counts as no customer.
 */
package net.galrevo.booking.ui.view.fragments.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.ui.viewModel.ArchivedCustomerViewModel
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import unnamed.ArchivedCustomerDetailsBinding
import unnamed.PartnerFullInfo2
import unnamed.SuccessResult

@AndroidEntryPoint
class ArchivedCustomerDetailsFragment : Hilt_ArchivedCustomerDetailsFragment() {

    /**
     * Scoped to the activity, so every fragment of that activity using activityViewModels gets
     * this same instance.
     */
    private val viewModel: ArchivedCustomerViewModel by activityViewModels()

    private lateinit var binding: ArchivedCustomerDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ArchivedCustomerDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getCurrentPartnerFlow().asLiveData().observe(viewLifecycleOwner) {
            onCustomerUpdated((it as? SuccessResult<PartnerFullInfo2>)?.data)
        }

        // Both rows are put in view mode, and their values are shown only as hint text set in
        // onCustomerUpdated.
        binding.listItemName.setViewMode(true)
        binding.listItemMobile.setViewMode(true)
    }

    private fun onCustomerUpdated(customer: PartnerFullInfo2?) {
        customer?.let { customer ->
            setFragmentTitle("جزییات ${customer.name}")

            val infoText = "<b>${customer.name}</b>  بایگانی شده است و فقط امکان مشاهده آن وجود دارد."
            binding.infoBanner.setInfoTextSpanned(infoText)
        }
        // With a null customer the banner is hidden and both hints become empty strings, which
        // clears what an earlier emission showed.
        binding.infoBanner.visibility = if (customer != null) View.VISIBLE else View.GONE
        binding.listItemName.setHintText(customer?.name ?: "")
        binding.listItemMobile.setHintText(customer?.phone?.toValidPhoneNo() ?: "")
    }
}
