package net.galrevo.booking.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.R
import net.galrevo.booking.databinding.FragmentOrderActionBinding
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.visibleIf

/**
 * An action on one catalogue order: shows the amount being set and a progress indicator while the
 * action is submitted.
 */
@AndroidEntryPoint
class FragmentOrderAction : Hilt_FragmentOrderAction() {

    lateinit var binding: FragmentOrderActionBinding
    val viewModel: ViewModelOrderAction by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.currentValue.observe(viewLifecycleOwner) { value ->
            binding.tvTotalPrice.text = getString(R.string.order_action_total_price_template) +
                    " " + CurrencyHelp.toBookCurrencyDelimited(value ?: 0L)
        }
        viewModel.isSubmitting.observe(viewLifecycleOwner) { submitting ->
            binding.progressBar.visibleIf(submitting == true)
        }
    }
}
