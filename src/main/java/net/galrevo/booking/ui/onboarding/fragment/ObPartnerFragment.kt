/*
 * Collects the partner's name and an optional phone number for the document being built during
 * onboarding. The user can type them or pick a contact from the device. Entries are read from and
 * written to the activity-scoped OnboardingViewModel, so they survive moving back and forth
 * between onboarding screens. Tapping next runs isInputInvalid, stores the trimmed values, then
 * navigates according to the view model's docType. A picked contact fills both fields, and editing
 * either field hides its error.
 */
package net.galrevo.booking.ui.onboarding.fragment

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import databinding.FragmentPartnerObBinding

import unnamed.getTrimmedText

import net.galrevo.booking.R
import net.galrevo.booking.ui.onboarding.viewmodel.OnboardingViewModel
import net.galrevo.booking.ui.view.dialog.DialogShowError
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.afterTextChanged
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import net.galrevo.booking.utilModule.general.isValidPhon

class ObPartnerFragment : BaseFragment() {

    private val viewModel: OnboardingViewModel by activityViewModels()
    private var _binding: FragmentPartnerObBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private fun fetchContact() {
        val pickContact = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // Setting the phone content type makes the picker return a phone data row, so the NUMBER
        // and DISPLAY_NAME columns queried in the result callback exist on the returned URI.
        pickContact.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        fetchContactLauncher.launch(pickContact)
    }

    /**
     * Checks run in order and stop at the first failure, so at most one error shows at a time.
     * Connectivity comes first and shows a dialog instead of a field error. Returns true when the
     * input must not be saved.
     */
    private fun isInputInvalid(): Boolean {
        if (!isConnected()) {
            showDialogCheckConnection()
            return true
        }
        if (!nameIsValid()) {
            binding.tilCustomerName.error = getString(R.string.error_partner_name_is_mandatory)
            return true
        }
        if (!phoneIsValid()) {
            binding.tilPhoneNumberCustomer.error = getString(R.string.invalid_number)
            return true
        }
        if (userHasEnteredHisOwnNumber()) {
            binding.tilPhoneNumberCustomer.error = getString(R.string.not_your_own_number)
            return true
        }
        return false
    }

    private fun nameIsValid() = binding.tieCustomerName.text.toString().trim().isNotEmpty()

    private fun phoneIsValid(): Boolean {
        val phone = binding.tiePhoneNumberCustomer.getTrimmedText()
        // An empty number passes, so the phone is optional. Otherwise it must be 11 characters
        // long and contain "09": "09" followed by nine digits passes, while the same number
        // without the leading 0 has 10 characters and fails.
        return if (phone.isEmpty()) true
        else phone.contains("09") && phone.contains("0") && phone.length == 11
    }

    private fun userHasEnteredHisOwnNumber(): Boolean {
        // The leading "0" becomes "+98", the form the sign-in stores the phone in.
        val enteredNumber = binding.tiePhoneNumberCustomer.text.toString().trim().replaceFirst("0", "+98")
        // The whole rewritten string is compared with the phone stored in shared preferences, so
        // "09" plus nine digits is matched as "+989" plus the same nine digits.
        val userPhoneNumber = SharedPreferencesSettingFile.getphone(requireActivity())
        return userPhoneNumber == enteredNumber
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it starts, as registerForActivityResult requires.
     */
    private val fetchContactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // There are no request codes
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            // Old errors are cleared as soon as a contact comes back, before its number is
            // checked.
            binding.tilCustomerName.error = null
            binding.tilPhoneNumberCustomer.error = null
            val data: Intent = result.data!!
            val contactUri: Uri? = data.data
            val projection: Array<out String> = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )
            val cursor: Cursor? = requireActivity().contentResolver
                .query(contactUri!!, projection, null, null, null)
            if (cursor != null) {
                cursor.moveToFirst()
                val phoneNo = cursor.getString(
                    cursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                    )
                )
                // The raw contact number is normalised first. Only if the normalised form passes
                // isValidPhon are both fields filled; otherwise the fields keep their values and
                // an error dialog appears.
                val validPhoneNo = phoneNo.toValidPhoneNo()
                if (validPhoneNo.isValidPhon()) {
                    binding.tiePhoneNumberCustomer.setText(validPhoneNo)
                    val name = cursor.getString(
                        cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                        )
                    )
                    // setText triggers the afterTextChanged listeners set up in onViewCreated,
                    // which also turn off error display on both fields.
                    binding.tieCustomerName.setText(name)
                } else {
                    val dialogShowError = DialogShowError(
                        title = "فقط شماره موبایل ایران",
                        desc = "شماره ای که انتخاب کرده‌اید، نمیتواند به عنوان شماره مشتری ثبت شود",
                        showsSecondButton = false,
                        primaryButtonText = getString(R.string.understood)
                    )
                    dialogShowError.show(childFragmentManager, dialogShowError.tag)
                }
            }
            // Runs after both branches, so the cursor is closed whether or not the number was
            // accepted.
            cursor?.close()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPartnerObBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may live on in the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Values kept in the view model are put back, so returning to this screen shows what was
        // entered before.
        if (viewModel.partnerName.isNotEmpty()) {
            binding.tieCustomerName.setText(viewModel.partnerName)
        }
        if (viewModel.partnerNumber.isNullOrEmpty().not()) {
            binding.tiePhoneNumberCustomer.setText(viewModel.partnerNumber)
        }

        binding.fabBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // The header text depends on the pair of docType and docColor; any other combination falls
        // through to the generic else text.
        binding.tvHeader.text = when {
            viewModel.docType == "bill" && viewModel.docColor == "bill_color_red" -> "به کدام‌یک از طرف‌حساب‌های خود پول داده‌اید"
            viewModel.docType == "bill" && viewModel.docColor == "bill_color_green" -> "از کدام یک از طرف‌حساب‌های خود پول گرفته‌اید"
            viewModel.docType == "invoice" && viewModel.docColor == "invoice_color_red" -> "به کدام‌یک از طرف‌حساب‌های خود جنس فروخته‌اید؟"
            viewModel.docType == "invoice" && viewModel.docColor == "invoice_color_green" -> "از کدام یک از طرف‌حساب‌های خود جنس خریده‌اید؟"
            else -> "انتخاب طرف‌حساب"
        }


        binding.fabNext.setOnClickListener {
            if (isInputInvalid()) return@setOnClickListener
            // Reached only once isInputInvalid returns false. Trimmed values are stored before
            // navigating so the next screens can read them from the shared view model.
            viewModel.setPartnerName(binding.tieCustomerName.text.toString().trim())
            viewModel.setPartnerNumber(binding.tiePhoneNumberCustomer.text.toString().trim())

            // A docType other than "bill" or "invoice" saves the values but stays on this screen.
            when (viewModel.docType) {
                "bill" -> {
                    safeNavigateOnBoarding(R.id.action_ObPartnerFragment_to_billCreditFragmentOb)
                }

                "invoice" -> {
                    safeNavigateOnBoarding(R.id.action_ObPartnerFragment_to_invoiceItemsFragmentOb)
                }
            }
        }

        binding.cardImportContact.setOnClickListener {
            fetchContact()
        }

        // Editing a field hides its error; the next tap on next runs validation again.
        binding.tieCustomerName.afterTextChanged {
            binding.tilCustomerName.isErrorEnabled = false
        }

        binding.tiePhoneNumberCustomer.afterTextChanged {
            binding.tilPhoneNumberCustomer.isErrorEnabled = false
        }

        viewModel.docType
        viewModel.docColor
    }
}
