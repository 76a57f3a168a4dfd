/*
 * Shows one bank account's name and description, lets the user edit them, and lets the user
 * archive the account, all through a view model keyed by an id from the fragment arguments.
 * onViewCreated hands the id to the view model, wires the click listeners, and then observes the
 * view model's LiveData. The archived flag locks editing and hides the archive action. Edit
 * changes toggle the save button. The update and archive response streams drive a loading overlay,
 * success toasts, navigation and error dialogs. Errors whose message contains a no-connection
 * marker open a connection dialog, and other non-empty errors go to the view model's error
 * builder.
 */
package net.galrevo.booking.ui.view.fragments.bankAccount

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveBankAccount
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.BankNameListener
import unnamed.DialogHelper
import unnamed.ErrorResult
import unnamed.ErrorResponseListener
import unnamed.FragmentBankDetailsBinding
import unnamed.LoadingState
import unnamed.SingleLineBottomSheetBuilder
import unnamed.SuccessResult
import unnamed.UnitSelectionListener

@AndroidEntryPoint
class BankDetailsFragment : Hilt_BankDetailsFragment() {

    companion object {
        /**
         * Argument key for the bank id string; if the arguments or this key are missing, setBankId
         * is never called.
         */
        const val BANK_ID_KEY = "bank_id_key"
    }

    /**
     * Assigned in onCreateView; being lateinit, any read before that throws.
     */
    lateinit var binding: FragmentBankDetailsBinding

    @Inject
    lateinit var promptHelper: DialogHelper

    val viewModel: BankDetailsViewModel by viewModels()

    // Reports uncaught coroutine errors on the main thread
    val handler = CoroutineExceptionHandler { _, exception ->
        lifecycleScope.launch(Dispatchers.Main) {
            // requireActivity throws if the fragment is no longer attached when this block runs.
            Toast.makeText(requireActivity(), exception.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBankDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before listeners and observers are attached, so the id is set before any observer
        // is registered.
        arguments?.getString(BANK_ID_KEY)?.let {
            viewModel.setBankId(it)
        }
        listeners()
        observers()
        // An archived account hides the archive action and makes both rows non-editable; the row
        // click listeners also check the archived flag, reading it from editBankAccountStateFlow
        // instead.
        viewModel.isArchived().observe(viewLifecycleOwner) { isArchived ->
            binding.actionItemDeleteBank.visibleIf(!isArchived)
            binding.listItemBankName.setEditable(!isArchived)
            binding.listItemBankDesc.setEditable(!isArchived)
        }
    }

    private fun observers() {
        viewModel.originalBankAccountInfo().observe(viewLifecycleOwner) {
            setFragmentTitle("جزئیات ${it?.name}")
            binding.actionItemDeleteBank.setActionText("بایگانی ${it?.name}")
        }
        viewModel.onBankNameChange().observe(viewLifecycleOwner) {
            // Current name and description are shown as the rows' hint text.
            binding.listItemBankName.setHintText(it)
        }
        viewModel.onBankDescriptionChange().observe(viewLifecycleOwner) {
            binding.listItemBankDesc.setHintText(it)
        }
        // Only true shows the save button; both null and false hide it.
        viewModel.onDataChange().observe(viewLifecycleOwner) {
            if (it == null) {
                binding.btnSaveProductDetails.gone()
            } else {
                if (it) {
                    binding.btnSaveProductDetails.visible()
                } else {
                    binding.btnSaveProductDetails.gone()
                }
            }
        }
        viewModel.deleteBankAccountResponse.observe(viewLifecycleOwner) {
            // The overlay is visible only for LoadingState; any success or error result hides it
            // again.
            binding.itemLoadingFragmentProductDetails.root.visibleIf(it is LoadingState)
            if (it is SuccessResult<*>) {
                Toast.makeText(
                    requireActivity(),
                    "حساب با موفقیت بایگانی شد",
                    Toast.LENGTH_SHORT
                ).show()
                // The accounts-list destination is popped inclusively and then navigated to, so
                // one new copy of the list replaces the old one on the back stack.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.navigation_bankAccountsFragment, true)
                    .build()
                safeNavigate(R.id.navigation_bankAccountsFragment, navOptions = navOptions)
            } else if (it is ErrorResult) {
                val error = it.message
                if (error != null) {
                    // The marker is matched as a substring of the message; a null or empty message
                    // shows no dialog at all.
                    if (error.contains("No_internet_connection")) {
                        promptHelper.showCheckConnectionDialog(viewLifecycleOwner,Dialog(requireActivity()))
                    } else {
                        if (error.isNotEmpty()) {
                            // If errorBuilder is null, nothing is shown; each error gets a new
                            // Dialog bound to the current activity.
                            viewModel.errorBuilder?.apply {
                                dialog = Dialog(requireActivity())
                                text = error
                                listener = ErrorResponseListener()
                            }?.translateError(viewLifecycleOwner)
                        }
                    }
                }
            }
        }
        viewModel.updateBankAccountResponse.observe(viewLifecycleOwner) {
            binding.itemLoadingFragmentProductDetails.root.visibleIf(it is LoadingState)
            if (it is SuccessResult<*>) {
                // Hides the save button, vibrates and toasts, then leaves the screen through the
                // back dispatcher.
                binding.btnSaveProductDetails.gone()
                ActivityUtils.vibrateDevice(requireActivity())
                Toast.makeText(
                    requireActivity(),
                    "تغییرات با موفقیت ذخیره شد",
                    Toast.LENGTH_SHORT
                ).show()
                // Goes through the activity's back dispatcher, so any registered back callbacks
                // run as they would for a real back press.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else if (it is ErrorResult) {
                val error = it.message
                if (error != null) {
                    if (error.contains("No_internet_connection")) {
                        promptHelper.showCheckConnectionDialog(viewLifecycleOwner,Dialog(requireActivity()))
                    } else {
                        if (error.isNotEmpty()) {
                            viewModel.errorBuilder?.apply {
                                dialog = Dialog(requireActivity())
                                text = error
                                listener = ErrorResponseListener()
                            }?.translateError(viewLifecycleOwner)
                        }
                    }
                }
            }
        }
    }

    private fun listeners() {
        binding.listItemBankName.setOnListItemClick {
            // A null state value or a null original record counts as not archived, so the row
            // stays editable.
            val isArchived =
                viewModel.editBankAccountStateFlow.value?.original?.deleted == true
            if (!isArchived) {
                addEditName()
            }
        }

        binding.listItemBankDesc.setOnListItemClick {
            val isArchived =
                viewModel.editBankAccountStateFlow.value?.original?.deleted == true
            if (!isArchived) {
                addEditDescription()
            }
        }

        // The outcome arrives through updateBankAccountResponse, observed above.
        binding.btnSaveProductDetails.setOnClickListener {
            viewModel.saveChanges()
        }

        // A short tap only shows a hint toast; archiving needs a long press.
        binding.actionItemDeleteBank.setOnClickListener {
            Toast.makeText(
                requireActivity(),
                "برای بایگانی حساب دکمه را نگه\u200cدارید",
                Toast.LENGTH_SHORT
            ).show()
        }

        // Checks connectivity before offering the archive prompt and returns true to consume the
        // event, so the short-click toast does not also fire.
        binding.actionItemDeleteBank.setOnLongClickListener {
            if (!isConnected()) {
                showDialogCheckConnection()
            } else {
                showProductDeletionDialog()
            }
            true
        }
    }

    /**
     * The validator returns false for null, empty or whitespace-only text; the confirmed name goes
     * to BankNameListener with this fragment.
     */
    private fun addEditName() {
        val singleLineBottomSheet =
            SingleLineBottomSheetBuilder().
            setDefaultInputText(viewModel.getCurrentBankName()).
            setBottomSheetTitle("نام حساب را وارد کنید").
            setSingleLineItemHintText("نام حساب").
            setInputValidator { text -> !text.isNullOrBlank() }.
            setSingleLineItemListener(
            BankNameListener(this))
            .build()
        singleLineBottomSheet.boxTitle = "نام حساب"
        // Shown on the activity's fragment manager, while the archive sheet below uses this
        // fragment's childFragmentManager.
        singleLineBottomSheet.show(
            requireActivity().supportFragmentManager,
            "singleLineBottomSheet")
    }

    private fun addEditDescription() {
        val singleLineBottomSheet =
            SingleLineBottomSheetBuilder().
            setDefaultInputText(viewModel.getCurrentBankDescription()).
            setSingleLineItemHintText("شرح حساب").
            setInputValidator { true }.
            setSingleLineItemListener(object :
                UnitSelectionListener {
                override fun onPositiveClicked(text: String?) {
                    // Both null and "" become null, so clearing the field stores no description;
                    // whitespace-only text is passed through unchanged, since the validator
                    // accepts everything.
                    val finalDesc = if (text == null) {
                        null
                    } else if (text.isEmpty()) {
                        null
                    } else {
                        text
                    }
                    viewModel.setBankDescription(finalDesc)
                }
            })
            .build()
        singleLineBottomSheet.boxTitle = "حساب"
        singleLineBottomSheet.show(
            requireActivity().supportFragmentManager,
            "singleLineBottomSheet")
    }

    private fun showProductDeletionDialog() {
        // Prefilled with the current name; confirmation is handled by the same BankNameListener
        // type used for name edits.
        val bottomSheetAskArchiveBankAccount = BottomSheetAskArchiveBankAccount.Builder()
            .setBankName(viewModel.getCurrentBankName())
            .setListener(BankNameListener(this))
            .build()
        // Shown without a tag.
        bottomSheetAskArchiveBankAccount.show(childFragmentManager, null)
    }
}
