/*
 * Shows a bottom sheet of support channels, with only those enabled in saved settings visible, and
 * opens the channel picked by radio button when the user confirms. The constructor supplies an
 * optional message shown in the sheet and a text placed into the web chat and SMS intents.
 * onCreateDialog expands the sheet when it shows, and onCreateView resizes the window for the
 * keyboard. onViewCreated reads the phone numbers once and wires the buttons, and every confirm
 * ends in dismiss.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.net.toUri
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import net.galrevo.booking.utilModule.general.visibleIf
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.BottomSheetSupportBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

/**
 * All constructor parameters have defaults, so building this with no arguments gives an empty
 * message, an empty intent text and showChatwoot true.
 */
@AndroidEntryPoint
class BottomSheetSupport(
    private val dialogMessage: String = "",
    private val intentMessage: String = "",
    showChatwoot: Boolean = true
) : Hilt_BottomSheetSupport() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetSupportBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as SheetDialog

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as SheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // The cast throws if the container is missing or is not a FrameLayout.
            val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSupportBinding.inflate(inflater, container, false)
        // ADJUST_RESIZE lets the window shrink when the keyboard appears, so the sheet's content
        // stays reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once when the view is created. The click handlers below capture these values, so a
        // later change to the settings is not seen until the view is built again.
        val phoneNumber = SharedPreferencesSettingFile.getSmsPhoneNumber(requireContext())
        // The stored phone value goes through toValidPhoneNo and is used in the web chat link. The
        // safe call leaves it null when getphone returns null.
        val refPhoneNumber = SharedPreferencesSettingFile.getphone(requireContext())?.toValidPhoneNo()
        // Each channel button is visible only when its settings flag is true.
        binding.callButton.visibleIf(SharedPreferencesSettingFile.getSupportPhoneAvailable(requireContext()))
        binding.smsButton.visibleIf(SharedPreferencesSettingFile.getSupportSms(requireContext()))
        binding.rubikaButton.visibleIf(SharedPreferencesSettingFile.getSupportRubika(requireContext()))
        binding.whatsappButton.visibleIf(SharedPreferencesSettingFile.getSupportWhatsApp(requireContext()))
        binding.eitaaButton.visibleIf(SharedPreferencesSettingFile.getSupportEitaa(requireContext()))


        // The message row is hidden when dialogMessage is empty.
        binding.messageText.visibleIf(dialogMessage.isNotEmpty())
        binding.messageText.text = dialogMessage

        binding.header.binding.confirmButton.setOnClickListener {

            // When no radio button is checked, the id is -1 and no branch matches, so the sheet
            // simply dismisses.
            when (binding.rgSupport.checkedRadioButtonId) {

                // The support channels' addresses are ActivityUtils', as in the compiled form (no
                // Eitaa or Rubika id is stored in the settings).
                R.id.rb_support_eitaa -> ActivityUtils.contactEitaa(requireActivity())

                R.id.rb_support_rubika -> ActivityUtils.contactRubika(requireActivity())

                R.id.rb_support_whatsapp -> {
                    // refPhoneNumber and intentMessage are inserted into the link exactly as they
                    // are.
                    startActivity(Intent(Intent.ACTION_VIEW, "https://wa.me/$refPhoneNumber?text=$intentMessage".toUri()))
                }

                R.id.rb_support_send_sms -> {
                    // Uses the SMS number from settings, not the getphone value used by the web
                    // chat and call options.
                    startActivity(Intent(Intent.ACTION_VIEW, "sms:$phoneNumber?body=$intentMessage".toUri()))
                }

                R.id.rb_support_call -> {
                    // This shadows the outer SMS number. ACTION_DIAL only fills in the dialer and
                    // does not place the call.
                    val phoneNumber = SharedPreferencesSettingFile.getphone(requireContext())
                    val phoneIntent = Intent(Intent.ACTION_DIAL).apply {
                        data = "tel:$phoneNumber".toUri()
                    }
                    startActivity(phoneIntent)
                }
            }
            // Dismissed after whichever branch ran, including none.
            dismiss()
        }

        binding.header.binding.closeButton.setOnClickListener {
            dismiss()
        }
    }


}
