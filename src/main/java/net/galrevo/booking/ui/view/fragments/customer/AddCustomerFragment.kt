/*
 * Collects a partner's name, phone, national code, postal code and address, either to create a
 * partner in the active book or to edit one passed in as JSON arguments. onViewCreated reads the
 * arguments, sets up edit-mode or create-mode text watchers, wires the buttons through setListener
 * and observes the view model's result. The save button validates the input with isInputInvalid
 * and then takes one of two paths. One runs editPartner and hands the updated partner back to the
 * previous back-stack entry. The other runs createPartner in the active book and then opens an
 * initial-balance bottom sheet. The contact button opens the system phone picker, and
 * onActivityResult fills the name and phone from the chosen row.
 */
package net.galrevo.booking.ui.view.fragments.customer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.bold
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.DialogShowError
import net.galrevo.booking.ui.view.dialog.InitialBalanceBottomSheet
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.afterTextChanged
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.general.toObject
import net.galrevo.booking.utilModule.general.toSortablePartner
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import net.galrevo.booking.utilModule.general.isValidPhon
import net.galrevo.booking.utilModule.general.visible
import hivatec.ir.hivatectools.helper.KeyboardHelper
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.ActionResult
import unnamed.AddCustomerBinding
import net.galrevo.booking.ui.viewModel.AddCustomerViewModel
import unnamed.AppHelpers
import unnamed.ApprovalListener
import unnamed.BankSmsEntity
import unnamed.BankSmsWithPartnerAndBook
import unnamed.DialogHelper
import unnamed.ErrorResult
import unnamed.InitialBalanceListener
import com.google.gson.Gson
import unnamed.LoadingState
import unnamed.PartnerDto2 as Partner
import unnamed.SuccessResult
import unnamed.getTrimmedText
import unnamed.SortablePartner as SortablePartnerItem

/**
 * Hilt generates the Hilt_AddCustomerFragment base so promptHelper can be injected. The fragment
 * casts requireActivity() to MainActivity for the action bar and the book list, so it must be
 * hosted there.
 */
@AndroidEntryPoint
class AddCustomerFragment : Hilt_AddCustomerFragment() {

    /**
     * Set in onCreateView. Any access before that, including from handler, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AddCustomerBinding

    /**
     * Scoped to this fragment. partnerToEdit is held here and decides between edit mode and create
     * mode throughout the class.
     */
    val addCustomerViewModel: AddCustomerViewModel by viewModels()

    /**
     * Assigned only in showDialogForInitialBalance. Reading it before a partner has been created
     * throws.
     */
    lateinit var partnerInitialBalanceBottomSheet: InitialBalanceBottomSheet

    /**
     * Parsed from the JSON string under the "sms_item" argument. It stays null when that argument
     * is absent.
     */
    var smsItem: BankSmsEntity? = null

    /**
     * True only when the "kind" argument equals "sms_item". It stays false when "kind" is missing.
     */
    var isUserCreatePartnerFromSmsTransaction = false

    /**
     * Used when createPartner fails with a no-internet message, to show the check-connection
     * dialog.
     */
    @Inject
    lateinit var promptHelper: DialogHelper

    /**
     * Installed on the coroutines launched by the save button. It may run off the main thread, so
     * it relaunches on Main before touching views. It falls back to R.string.error_sth_wrong when
     * the exception has no localized message.
     */
    val handler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        lifecycleScope.launch(Dispatchers.Main) {
            binding.itemLoading.root.gone()
            var message = getString(R.string.error_sth_wrong)
            throwable.localizedMessage?.also {
                message = it
            }
            shortToast(message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AddCustomerBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("to remove lint error! :)")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Expects the menu to hold at least one item; an empty menu makes getItem(0) throw.
        menu.getItem(0).title = ""
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // no context menu on this screen
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Expects the activity layout to contain R.id.layout_name_book, which is hidden whenever
        // this screen's view goes away.
        requireActivity().findViewById<View>(R.id.layout_name_book).gone()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before the edit/create branch below, because a parsed
        // "partner_to_edit" is what selects edit mode.
        arguments?.let { args ->
            args.getString("partner_to_edit", null)?.also { partnerToEdit ->
                addCustomerViewModel.partnerToEdit = Gson().fromJson<SortablePartnerItem>(
                    partnerToEdit,
                    SortablePartnerItem::class.java
                )
            }
            // A missing "kind" leaves the flag at its previous value instead of resetting it.
            args.getString("kind", null)?.let { kind ->
                isUserCreatePartnerFromSmsTransaction = kind == "sms_item"
            }
            args.getString("sms_item", null)?.let { smsAsDto ->
                smsItem = Gson().fromJson<BankSmsEntity>(
                    smsAsDto,
                    BankSmsEntity::class.java
                )
            }
        }
        // Edit mode is chosen only by a non-null partnerToEdit, whether it came from arguments now
        // or was already held by the view model.
        if (addCustomerViewModel.partnerToEdit != null) { //edit mode
            ActivityUtils.trackEvent("customer_edit_click", requireActivity())
            setValuesInEditMode()
            (requireActivity() as MainActivity).supportActionBar!!.title =
                getString(R.string.edit)
        } else {
            (requireActivity() as MainActivity).supportActionBar!!.title =
                getString(R.string.new_partner)
            // In create mode the save button follows the name field alone. The trim predicate
            // drops spaces and control characters, so "  " disables the button and " Ali " enables
            // it.
            binding.tieCustomerName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    val s = editable.toString()
                    if (s.trim { it <= ' ' }.length > 0) {
                        binding.button.isEnabled = true
                        // The hint is shown on the first non-blank name and is not hidden again if
                        // the field is cleared.
                        binding.tvWhyRegisterPhoneNumber.visible()
                    } else {
                        binding.button.isEnabled = false
                    }
                }
            })
            // Edit mode sets up its own watchers in setValuesInEditMode, so these error-clearing
            // hooks apply to create mode only.
            binding.tiePhoneNumberCustomer.removeErrorOnTextChange(binding.tilPhoneNumberCustomer)
            binding.tieCustomerName.removeErrorOnTextChange(binding.tilCustomerName)
            binding.tieNationalCodeCustomer.removeErrorOnTextChange(binding.tilNationalCodeCustomer)
        }
        setListener()
        binding.tieCustomerName.requestFocus()

        // open the phonebook right away when asked to
        if (arguments?.getBoolean("auto_select", false) == true) {
            // Must stay after setListener(); before it, the simulated click would reach no
            // listener and the picker would not open. A fragment without arguments skips this.
            binding.addContact.performClick()
        }

        // Reacts to whatever the view model posts to result. The save-button paths in setListener
        // handle the results they get back directly, without this observer.
        addCustomerViewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingState -> {
                    //show progress
                    binding.itemLoading.root.visible()
                }
                is SuccessResult<*> -> { //partner created
                    binding.itemLoading.root.gone()
                    // The success payload must be a PartnerDto2, otherwise this cast throws
                    // ClassCastException.
                    goTocustomerFragmentAfterCreatingPhonePartner(it.data as Partner)
                }
                is ErrorResult -> {
                    //show error
                    binding.itemLoading.root.gone()
                    // The title and button label are fixed strings; only the message comes from
                    // the ErrorResult.
                    val errorDialog = DialogShowError(null, "خطا", it.message, false, "فهمیدم", null)
                    errorDialog.show(childFragmentManager, errorDialog.tag)
                }
            }
        }
    }

    /** Runs [onBook] with the active book; with none active, the book list opens to choose one. */
    private fun retry(activity: FragmentActivity, fragmentManager: FragmentManager, onBook: (String) -> Unit) {
        // A null key means no book is active. onBook is then not called, so the save click only
        // opens the book list and the user must press save again.
        val activeBookId = SharedPreferencesSettingFile.getActiveBookKey()
        if (activeBookId != null) onBook(activeBookId)
        else (activity as MainActivity).openBookListBottomSheet()
    }

    /**
     * Shows the same dialog as the observer's error branch; the edit path uses it for failed
     * updates.
     */
    private fun showTransactionError(message: String) {
        binding.itemLoading.root.gone()
        val errorDialog = DialogShowError(null, "خطا", message, false, "فهمیدم", null)
        errorDialog.show(childFragmentManager, errorDialog.tag)
    }

    /** Returns to the screen that opened this one, leaving [value] under [key] in its saved state. */
    private fun finishHoldingThisViewController(tag: String, key: String, value: String) {
        // previousBackStackEntry is null when this is the first destination. The value is then
        // dropped, but the pop still happens.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
        popFragmentBackStack()
    }

    /**
     * Precondition: partnerToEdit is non-null, or the !! below throws.
     */
    private fun setValuesInEditMode() {
        binding.tieCustomerName.setText(
            addCustomerViewModel.partnerToEdit!!.name)
        binding.button.setText(R.string.label_edit)

        addCustomerViewModel.partnerToEdit?.also{ partnerToEdit ->
            partnerToEdit.phone?.let{ phoneNo ->
                val trimmedPhone = "0" + phoneNo.substring(3)
                binding.tiePhoneNumberCustomer.setText(trimmedPhone)
            }
        }


        // Each watcher sets the button state from its own field only, so whichever field was
        // edited last decides whether save is enabled.
        binding.tieCustomerName.afterTextChanged { s ->
            binding.button.isEnabled = s!=  addCustomerViewModel.partnerToEdit!!.name
        }
        binding.tiePhoneNumberCustomer.afterTextChanged { s ->
            binding.tilPhoneNumberCustomer.isErrorEnabled = false
            // The stored phone is compared with the 0-prefixed text shown in the field, which has
            // a different form. Any phone edit therefore enables the button.
            binding.button.isEnabled = s != addCustomerViewModel.partnerToEdit!!.phone
        }
        // Clears the national-code error as the user types, matching the create-mode hook.
        binding.tieNationalCodeCustomer.removeErrorOnTextChange(binding.tilNationalCodeCustomer)
    }


    /**
     * Registered as a property initializer so that registration happens before the fragment is
     * created, which registerForActivityResult requires. On RESULT_OK with an "sms_item" extra
     * that parses, this screen is popped.
     */
    private val createBillLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                activityResult.data?.getStringExtra("sms_item")?.also {
                    it.toObject(BankSmsWithPartnerAndBook::class.java)?.apply {
                        popFragmentBackStack()
                    }
                }
            }
        }


    private fun setListener() {
        binding.button.setOnClickListener { view ->
            if (isInputInvalid()) return@setOnClickListener
            val isInEditMode = addCustomerViewModel.partnerToEdit != null
            val name = binding.tieCustomerName.getTrimmedText()
            var phoneNo: String? = null
            // A blank phone stays null so the partner is saved without one. Otherwise the text is
            // normalized by toValidPhoneNo.
            if (binding.tiePhoneNumberCustomer.getText().toString().trim().length > 0) {
                phoneNo =
                    binding.tiePhoneNumberCustomer.getText().toString().trim().toValidPhoneNo()
                // converted to international format
            }
            // National code, postal code and address are sent trimmed. They may be empty strings,
            // but never null.
            val nationalCode =
                binding.tieNationalCodeCustomer.getText()!!.trim().toString()
            val postalCode = binding.tiePostalCodeCustomer.getText()!!.trim().toString()
            val address = binding.tieAddressCustomer.getText()!!.trim().toString()
            if (isInEditMode) {
                // handler catches anything editPartner or the navigation throws and reports it as
                // a toast.
                lifecycle.coroutineScope.launch(Dispatchers.Main.plus(handler)) {
                    val updatedPartner =
                        withContext(Dispatchers.Default) {
                            addCustomerViewModel.editPartner(
                                addCustomerViewModel.partnerToEdit!!,
                                name,
                                phoneNo,
                                nationalCode,
                                postalCode,
                                address
                            )
                        }
                    when (updatedPartner) {
                        is SuccessResult<*> -> {
                            navigateToCustomerFragmentAfterUpdate(updatedPartner.data as Partner)
                        }
                        is ErrorResult -> {
                            //show error
                            showTransactionError(updatedPartner.message.toString())
                        }
                        is LoadingState -> {
                            //show loading
                            binding.itemLoading.root.visible()
                        }
                    }
                }
                // Returns here so the create path below never runs for an edit.
                return@setOnClickListener
            } else retry(requireActivity(), childFragmentManager) { activeBookId ->
                // the partner is created in the chosen (or already active) book
                lifecycleScope.launch(Dispatchers.Main.plus(handler)) {
                    // Runs with the key of the active book, so the new partner is stored in that
                    // book.
                    createPartnerAndGoForward(
                        activeBookId,
                        name,
                        phoneNo,
                        nationalCode,
                        postalCode,
                        address
                    )
                }
            }
        }

        // The analytics event name depends on the mode, but both modes open the same picker.
        binding.addContact.setOnClickListener {
            if (addCustomerViewModel.partnerToEdit != null) { //in edit mode
                ActivityUtils.trackEvent(
                    "customer_edit_phonebook_click",
                    requireActivity()
                )
            } else { //in creating new user
                ActivityUtils.trackEvent("customer_phonebook_click", requireActivity())
            }
            fetchContact()
        }
        binding.tvWhyRegisterPhoneNumber.setOnClickListener {
            binding.tvWhyRegisterPhoneNumberDescription.visible()
        }
    }

    private fun isInputInvalid(): Boolean {
        // Connectivity is checked first, so an offline device gets the connection dialog and never
        // sees field errors.
        if (!isConnected()) {
            showDialogCheckConnection()
            return true
        } else if (!nameIsValid()) {
            binding.tilCustomerName.error = getString(R.string.error_partner_name_is_mandatory)
            return true
        } else if (!phoneIsValid()) {
            binding.tilPhoneNumberCustomer.error = "شماره نا معتبر است"
            return true
        } else if (userHasEnteredHisOwnNumber()) {

            binding.tilPhoneNumberCustomer.error = getString(R.string.not_your_own_number)
            return true
        }
        val nationalCode = binding.tieNationalCodeCustomer.getText()!!.trim().toString()
        // The national code is optional. An empty value passes, 1 to 9 characters fail (for
        // example "12345"), and 10 or more pass because no upper limit is checked here.
        if ((nationalCode.length > 0) && nationalCode.length < 10) {
            binding.tilNationalCodeCustomer.error =
                getString(R.string.error_invalid_national_code)
            return true
        }
        return false
    }

    private fun userHasEnteredHisOwnNumber(): Boolean {
        val partnerPhoneNumber =
            binding.tiePhoneNumberCustomer.getText().toString().trim().toValidPhoneNo()
        // Both numbers are compared after normalization, so the same number typed in another
        // format still matches the user's stored phone.
        return SharedPreferencesSettingFile.getphone(requireActivity()) == partnerPhoneNumber
    }

    private fun phoneIsValid(): Boolean{
        val phoneNo = binding.tiePhoneNumberCustomer.getTrimmedText()
        // The phone is optional: empty text counts as valid, and non-empty text must pass
        // isValidPhon.
        return if (phoneNo.length == 0) true
        else phoneNo.isValidPhon()
    }

    private fun nameIsValid(): Boolean {
        return binding.tieCustomerName.getText().toString().trim().length > 0
    }

    fun goTocustomerFragmentAfterCreatingPhonePartner(partner: Partner) {

        // The next screen receives the partner as JSON under "serializedPartner", converted to
        // SortablePartner first.
        val bundle = Bundle()
        val sortablePartnerItem = partner.toSortablePartner()
        bundle.putString(
            "serializedPartner",
            Gson().toJson(
                sortablePartnerItem,
                SortablePartnerItem::class.java
            )
        )
        binding.itemLoading.root.visibility = View.GONE
        ActivityUtils.hideKeyboard(requireActivity())
        safeNavigate(R.id.action_addCustomerFragment_to_customerFragment2, bundle)
    }

    private fun showDialogForInitialBalance(partner: Partner) {
        val userPhone = SharedPreferencesSettingFile.getphone(requireActivity())
        // The listener is given this fragment, the partner and the user's own phone, so it can act
        // once a balance is chosen.
        partnerInitialBalanceBottomSheet = InitialBalanceBottomSheet(
            partner,
            InitialBalanceListener(this, partner, userPhone)
        )
        // Not cancelable, so tapping outside or pressing back cannot skip the initial-balance
        // step.
        partnerInitialBalanceBottomSheet.isCancelable = false
        partnerInitialBalanceBottomSheet.show(
            childFragmentManager,
            "initial_balance"
        )
    }

    private fun fetchContact() {
        val intent: Intent =
            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // Setting the phone content type makes the picker return a phone data row, so the NUMBER
        // column is available in onActivityResult.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        // When no app can handle the pick intent, nothing happens and no error is shown.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            // The result arrives in onActivityResult and is matched by REQUEST_SELECT_CONTACT.
            startActivityForResult(intent, REQUEST_SELECT_CONTACT)
        }
    }

    @Deprecated("to remove lint error :)")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled picks are ignored.
        if (requestCode == REQUEST_SELECT_CONTACT && resultCode == Activity.RESULT_OK) {
            // Old field errors are cleared first so they don't linger next to the picked values.
            binding.tilCustomerName.error = null
            binding.tilPhoneNumberCustomer.error = null
            val contactUri = data!!.data
            // the phone number and the contact's display name
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME
            )

            val cursor = requireActivity().contentResolver
                .query(contactUri!!, projection, null, null, null)
            if (cursor != null) {
                cursor.moveToFirst()

                // Retrieve the phone number from the NUMBER column
                val column =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val originalPhone = cursor.getString(column)
                // The picked number is normalized and then validated. When it fails, a dialog is
                // shown and both fields keep their earlier text.
                val validPhoneNo = originalPhone.toValidPhoneNo()
                if (!validPhoneNo.isValidPhon()) {
                    val errorDialog = DialogShowError(
                        null,
                        "فقط شماره موبایل ایران",
                        "شماره ای که انتخاب کرده\u200cاید، نمیتواند به عنوان شماره مشتری ثبت شود",
                        false,
                        getString(R.string.understood),
                        null
                    )
                    errorDialog.show(
                        childFragmentManager, errorDialog.tag
                    )
                    // The cursor is closed here because the early return skips the close at the
                    // end.
                    cursor.close()
                    return
                }
                // The phone is set before the name. Setting the name fires the create-mode
                // watcher, which enables save.
                binding.tiePhoneNumberCustomer.setText(validPhoneNo)
                val cName =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                binding.tieCustomerName.setText(cName)
            }
            // Closes the cursor on the success path; on a null query result nothing is closed.
            cursor?.close()
        }
    }

    /**
     * Creates the partner in the given book, then asks for its initial balance.
     */
    suspend fun createPartnerAndGoForward(
        activeBookId: String, name: String, interNationalPhone: String?, nationalCode: String,
        postalCode: String, address: String
    ) {
        // The keyboard is hidden before the network call so the loading and bottom-sheet UI is not
        // covered.
        KeyboardHelper.hideKeyboard(requireActivity())
        // createPartner runs on IO, and the function resumes on the caller's Main dispatcher.
        val mayBePartner = withContext(Dispatchers.IO) {
            addCustomerViewModel.createPartner(
                activeBookId,
                name,
                interNationalPhone,
                nationalCode,
                postalCode,
                address
            )
        }
        // Success also requires non-null data. A LoadingState or a null payload falls through with
        // no visible feedback.
        if (mayBePartner is SuccessResult<*> && mayBePartner.data != null) {
            val customer = mayBePartner.data
            ActivityUtils.trackInMetrix(getString(R.string.metrix_event_partner_created))
            showDialogForInitialBalance(customer as Partner)
        } else if (mayBePartner is ErrorResult) {
            val errorMessage = mayBePartner.message
            // A message containing "No_internet_connection" gets the connection dialog. Any other
            // non-empty message goes through ErrorResponseHandlerBuilder. A null or empty message
            // shows nothing.
            if (errorMessage?.contains("No_internet_connection") == true)
                promptHelper.showCheckConnectionDialog(this.viewLifecycleOwner, Dialog(requireActivity()))
            else if(!errorMessage.isNullOrEmpty()) addCustomerViewModel.promptDialog.apply {
                dialog = Dialog(requireActivity())
                text = errorMessage
                listener = ApprovalListener()
            }.also { promptData -> ErrorResponseHandlerBuilder(promptData).translateError(this.viewLifecycleOwner)   }
        }
    }

    /**
     * @param updatedPartner the partner after editing
     */
    suspend fun navigateToCustomerFragmentAfterUpdate(updatedPartner: Partner) {
        // Switches to Main so the view update and navigation are safe even when called from
        // another dispatcher.
        withContext(Dispatchers.Main) {
            binding.itemLoading.root.visibility = View.GONE
            val sortablePartnerItem = updatedPartner.toSortablePartner()
            // The previous screen receives the updated partner as JSON under "serializedPartner",
            // and this screen closes.
            finishHoldingThisViewController(
                TAG,
                "serializedPartner",
                Gson().toJson(
                    sortablePartnerItem,
                    SortablePartnerItem::class.java
                )
            )
        }
    }

    /**
     * @param interNationalPhone phone number the partners are matched against
     */
    suspend fun getSimilarPartners(interNationalPhone: String?): List<SortablePartnerItem> =
        withContext(Dispatchers.IO) {
            // Runs the view model lookup on IO and returns its list unchanged.
            return@withContext addCustomerViewModel.fetchSimilarPartners(interNationalPhone)
        }


    /**
     * @param interNationalPhone phone no of newly creating partner
     */
    suspend fun isTherePartnerWiththisPhoneNumber(interNationalPhone: String?): Boolean = if (interNationalPhone == null) false
    else withContext(Dispatchers.IO) {
        return@withContext addCustomerViewModel.fetchSimilarPartners(interNationalPhone).isNotEmpty()
    }

    companion object {

        /**
         * Pairs fetchContact's launch with the check in onActivityResult.
         */
        const val REQUEST_SELECT_CONTACT = 13456

        /**
         * Builds a multi-line preview text. The name, the formatted balance and the phone are
         * bold, while the bill credit is formatted with AppHelpers.formatLong but left plain.
         * Fixed label lines surround these values.
         */
        fun getSampleSms(name: String, phone: String, billCredit: Long, balance: Long)
                : SpannableString {
            return SpannableStringBuilder()
                .append("رسید رقم")
                .append("\n")
                .append("\n")
                .append(AppHelpers.formatLong(billCredit) + " ")
                .append("تومان")
                .append("\n")
                .append("دریافت از ")
                .bold { append(name) }
                .append("\n")
                .append("\n")
                .append("بدهی شما:")
                .append("\n")
                .bold { append(AppHelpers.formatLong(balance)) }
                .append(" تومان")
                .append("\n")
                .append("\n")
                .bold { append(phone) }
                .append("\n")
                .append("\n")
                .append("جزییات و شماره کارت")
                .append("\n")
                .append("l.shortlink.example/details")
                .run {
                    // Converts the builder into a SpannableString that keeps the bold spans.
                    SpannableString.valueOf(this)
                }
        }
    }
}
