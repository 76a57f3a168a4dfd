/*
 * Shows a result screen whose text, icon and visible views depend on the message and payment flags
 * passed in the fragment arguments. onCreateView inflates the binding. onViewCreated then clears
 * the title and subtitle, makes the close icon finish the host activity, and branches on
 * goToPaymentPage and successPayment. onActivityCreated hides any soft keyboard still attached to
 * the view's window. A successful payment also sends a tracking event chosen by the value of
 * ActivityUtils.upSellTrack.
 */
package net.galrevo.booking.ui.view.fragments.result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CopyOnWriteArrayList
import net.galrevo.booking.R
import net.galrevo.booking.databinding.FragmentSucessBinding
import net.galrevo.booking.utilModule.ActivityUtils

@AndroidEntryPoint
class SuccessFragment :  Hilt_SuccessFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    lateinit var binding: FragmentSucessBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the view and its window token exist when the keyboard is
        // hidden.
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSucessBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentTitle("")
        setFragmentSubtitle("")
        binding.imgClosePage.setOnClickListener {
            // Finishes the whole host activity rather than only removing this fragment.
            requireActivity().finish()
        }

        // Both flags start false, so when there are no arguments the final else branch runs and
        // hides the support button and the safe-date layout.
        var goToPaymentPage = false
        var successPayment = false

        arguments?.let {

            // The default message is used when the key is absent.
            val message = "" + it.getString("message", "با موفقیت انجام شد")
            goToPaymentPage = it.getBoolean("goToPaymentPage", false)
            successPayment = it.getBoolean("successPayment", false)

            binding.tvSucessDialog.text = message
        }
        // In the payment branch, the message from the arguments is replaced by fixed success or
        // failure text.
        if (goToPaymentPage) {
            if (successPayment.not()) {
                // A failed purchase is the only case that shows the contact support button and
                // swaps in the problem icon.
                binding.btContactSupport.visibility = View.VISIBLE
                binding.constraintLayoutSafeDate.visibility = View.GONE
                binding.imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_report_problem_24px))

                binding.tvSucessDialog.text = "خرید با موفقیت انجام نشد"
            } else {

                val upSellSource = ActivityUtils.upSellTrack

                // Only the two listed sources send an event; any other value, including null,
                // sends nothing.
                when(upSellSource) {
                    "from_upsell_1" -> {
                        ActivityUtils.trackEvent("subscription_upsell-1_purchase", requireContext())
                    }
                    "from_upsell_2" -> {
                        ActivityUtils.trackEvent("subscription_upsell-2_purchase", requireContext())
                    }
                }

                binding.btContactSupport.visibility = View.GONE
                binding.constraintLayoutSafeDate.visibility = View.GONE

                binding.tvSucessDialog.text = "خرید با موفقیت انجام شد"
            }

        } else {
            val alternatives = arrayListOf<Any>()
            val recommendJobs = CopyOnWriteArrayList<Any>()

            binding.constraintLayoutSafeDate.visibility = View.GONE
            binding.btContactSupport.visibility = View.GONE
        }

        binding.btContactSupport.setOnClickListener {
        }

    }


}
