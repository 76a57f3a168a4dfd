/*
 * Shows a bottom sheet with a reminder card for the active partner's balance and lets the user
 * share that card as an image with a text message. onCreate takes the view model, onCreateView
 * builds the binding by hand, and onViewCreated fills the card and wires the share button. The
 * card is filled from view model values and shared preferences, which are read once and not
 * observed, so later changes do not update an open sheet. Sharing needs storage read permission.
 * Without it, the permission request runs and the share resumes in onRequestPermissionsResult when
 * the first result is granted.
 */
package net.galrevo.booking.ui.view.dialog

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.galrevo.booking.databinding.FragmentReminderCardBinding

import hivatec.ir.hivatectools.views.HivaButton

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.ReminderCardView
import net.galrevo.booking.ui.viewModel.CustomerViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.CurrencyHelper
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.general.captureView
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

class BottomSheetReminderCard : BaseBottomSheetFragment() {
    /**
     * Assigned in onCreate, which runs before onCreateView and onViewCreated, so the view setup
     * below can read it.
     */
    private lateinit var viewModel: CustomerViewModel
    /**
     * Set in onCreateView. Because it is lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentReminderCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val nonNullActivity = requireActivity()
        // The ViewModel is scoped to the activity (made by its Hilt factory), so this sheet sees
        // the same active partner and balance as the screen that opened it.
        viewModel =
            ViewModelProvider(nonNullActivity).get(
                CustomerViewModel::class.java
            )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class returns a BottomSheetDialog. Any other dialog type
        // throws ClassCastException here.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Open the sheet fully expanded as soon as it is shown
            setOnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                // design_bottom_sheet is the Material frame that holds the content. Setting its
                // behavior to expanded skips the collapsed peek height.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment returns this view and the framework attaches
        // it.
        val view = inflater.inflate(R.layout.fragment_reminder_card, container, false)
        val reminderCardView = view.findViewById<ReminderCardView>(R.id.reminder_card)
        val shareButton = view.findViewById<HivaButton>(R.id.share_button)
        val text = view.findViewById<TextView>(R.id.text)
        // Each required child is checked before the binding is built, so a layout missing one of
        // these ids fails here with its resource name instead of later with a bare null.
        if (reminderCardView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.reminder_card)))
        }
        if (shareButton == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.share_button)))
        }
        if (text == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text)))
        }
        // The cast requires the root of fragment_reminder_card to be a LinearLayout.
        binding = FragmentReminderCardBinding(view as LinearLayout, reminderCardView, shareButton, text)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCard(viewModel)

        binding.shareButton.setOnClickListener {
            // If read permission is already granted, the card is shared at once with the active
            // partner's name. Otherwise the request below runs and sharing waits for its result.
            if (checkPermissions()) {
                shareCard(
                    viewModel.activePartnerMutableLivadata.value?.name
                )
            } else {
                // 1234 is the request code that onRequestPermissionsResult compares against to
                // resume sharing.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    1234
                )
            }
        }
    }

    private fun checkPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun setupCard(viewModel: CustomerViewModel) {
        // Takes the partner's current value. When no partner is set, every card field derived from
        // it becomes null.
        val partner = viewModel.activePartnerMutableLivadata.value
        binding.reminderCard.apply {
            // This partner phone is overwritten by the user's phone at the end of this block.
            phone = partner?.phone
            this@BottomSheetReminderCard.binding.text.text = "ارسال یادآور به ${partner?.name}"
            // Price stays null when either the balance or the CurrencyHelper instance is null,
            // because both are chained with safe calls.
            price =
                viewModel.partnerBalance.value?.let { CurrencyHelper.getInstance()?.formatAmount(it) }
            // The active book id is turned into a string to look up the currency symbol configured
            // for that book.
            currency =
                SharedPreferencesSettingFile.getCurrncySymbolOfBook(
                    SharedPreferencesSettingFile.getActiveBookFromSharePreference(requireContext())
                        .toString(), requireContext()
                )
            // Today's date, in the Persian calendar's short format.
            date = ir.hamsaa.persiandatepicker.util.PersianCalendar(System.currentTimeMillis()).persianShortDate
            from = "ارسال شده توسط ".plus(SharedPreferencesSettingFile.getUserName(requireContext()))
            // Every "+98" is replaced by "0", so a number starting +98912 is shown starting 0912.
            // A null stored phone leaves the card phone null.
            phone =
                SharedPreferencesSettingFile.getphone(requireContext())
                    ?.replace("+98", "0")
        }
    }

    private fun shareCard(partnerName: String?) {
        // Price and currency are computed the same way as in setupCard, so the message matches the
        // card as long as the balance has not changed in between.
        val price = viewModel.partnerBalance.value?.let { CurrencyHelper.getInstance()?.formatAmount(it) }
        ActivityUtils.trackEvent("reminder_share_intent", requireContext())
        val currency = SharedPreferencesSettingFile.getCurrncySymbolOfBook(
            SharedPreferencesSettingFile.getActiveBookFromSharePreference(
                requireContext()
            ).toString(),
            requireContext()
        )
        val bankCardNumber = SharedPreferencesSettingFile.getCardNumber()
        val cardName = SharedPreferencesSettingFile.getCardName()

        ShareHelper.trackerNotSms
        // The card's root view is captured as a bitmap and saved under a PNG name made unique per
        // millisecond. It is then shared with a message: a greeting to the partner, the balance
        // with its currency, a card line only when a card number is stored, and a closing with the
        // user's name.
        ShareHelper.shareImage(
            ShareHelper.saveBitmap(
            binding.reminderCard.binding.root.captureView(),
            "screenShot" + System.currentTimeMillis() + ".png",
            requireContext()
        ), requireActivity(), message = "سلام\n${partnerName} عزیز؛\n" +
                "مانده حساب شما مبلغ $price $currency است \n" +
        (bankCardNumber?.let { "شماره کارت $bankCardNumber به نام $cardName" } ?: "") +
                "\nاین پیام برای یادآوری به شماست.\nبا تشکر\n${SharedPreferencesSettingFile.getUserName(requireContext())}")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are ignored. A denial does nothing, so the user can tap
        // share again to retry.
        if (requestCode == 1234) {
            // Only the first grant result is checked, which is read permission because it was
            // listed first in the request.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareCard(
                    viewModel.activePartnerMutableLivadata.value?.name
                )
            }
        }
    }
}
