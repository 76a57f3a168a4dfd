/*
 * Shows a paged list of bank SMS transactions, with search, bank filter chips, pull-to-refresh and
 * SMS permission handling. The view model supplies paging data, counts, bank options, loading and
 * sync flags, permission state and sync-dialog state as flows or LiveData. onViewCreated observes
 * these, or collects them into the SmsAdapter, whose refresh load state then decides between the
 * list and the empty page. Tapping a record routes by what it is linked to: a partner opens a
 * customer screen, a category opens a category screen, and an unlinked SMS opens manual bill
 * entry. Results from bill entry and from the permission request feed back into the view model.
 * binding is assigned in onCreateView, so no view helper may run before it.
 */
package net.galrevo.booking.ui.view.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.ui.view.activities.LockScreenActivity
import net.galrevo.booking.ui.view.activities.ManualSmsBillInputActivity
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.change98to0
import net.galrevo.booking.utilModule.general.createFilterChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import hivatec.ir.hivatectools.helper.KeyboardHelper
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.BankFilterOption
import unnamed.BankSmsType
import unnamed.BookPickedCallback
import unnamed.BookSelectedListener
import unnamed.ChequeRecord
import unnamed.EmptyPageActionListener
import unnamed.BookDto
import unnamed.ChequeAmount
import unnamed.FragmentSmsTransactionsBinding
import unnamed.IncomeExpenseNavArgs
import unnamed.PagingListBookBuilder
import unnamed.SelectedBankSms
import com.google.gson.Gson
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.repositories.toSortablePartner
import unnamed.SmsAdapter
import unnamed.WrongPriceReportStore
import unnamed.DialogHelper as PromptHelper
import unnamed.SortablePartner as SortablePartnerItem

@AndroidEntryPoint
class SmsTransactionsFragment : Hilt_SmsTransactionsFragment() {

    companion object {
        /**
         * A getter, so each access builds a fresh array. The same two permissions are requested by
         * the empty-page button and checked in the permission result callback.
         */
        val smsPermissions: Array<String>
            get() = arrayOf(
                Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS,
            )
    }

    /**
     * Assigned in onCreateView; every view helper below reads it.
     */
    lateinit var binding: FragmentSmsTransactionsBinding
    @Inject lateinit var promptHelper: PromptHelper

    val viewModel: SmsTransactionsViewModel by viewModels()

    private var tvSyncStatus: TextView? = null
    private var tvBanksStatus: TextView? = null


    /**
     * Created on first access from the update-pattern observer and tied to viewLifecycleOwner, so
     * that first access has to happen while the view exists.
     */
    val dialog : Dialog by lazy{
        promptHelper.createProgressDialog(requireActivity(), viewLifecycleOwner, R.layout.layout_sync)
    }



    /**
     * Receives the result of ManualSmsBillInputActivity. Only RESULT_OK re-parses SMS and
     * refreshes the adapter, so a cancelled entry leaves the list as it was.
     */
    val createBillLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.checkAndParseNewSmsIfNeeded()
            listAdapter.refresh()
        }
    }

    val registerForActivityResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val permissionsToCheck = smsPermissions

        // True if either SMS permission is missing from the result map or not granted. For
        // example, READ granted and RECEIVE denied still counts as denied.
        val permissionDeniedList = permissionsToCheck.any { permission: String ->
            permissions[permission] != true
        }
        // On denial the stored state is switched off and the user is offered the app settings
        // page, because after repeated denials the system prompt may no longer appear.
        if (permissionDeniedList) {
            viewModel.setSmsAccessPermission(false)
            showSmsPermissionSettingsDialog()
        } else {
            viewModel.setSmsAccessPermission(true)
        }

    }

    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val wrongPriceReporterMemory: WrongPriceReportStore by lazy {
        WrongPriceReportStore(requireActivity())
    }

    /**
     * Seeded with the ids already in the wrong-price store, passed as a mutable list. Item clicks
     * come back through onSmsItemClicked.
     */
    val listAdapter: SmsAdapter by lazy {
        SmsAdapter(wrongPriceReporterMemory.getReportedIdList().toMutableList(), ::onSmsItemClicked)
    }

    private fun isSMSPermissionGranted() = viewModel.isSmsPermissionGranted()

    /**
     * Runs once from onViewCreated. Without permission it shows the plain empty page, whose button
     * requests the permissions. Otherwise it reports the granted state to the view model.
     */
    private fun checkSMSPermissionAndFetchSMS() {

        if (!isSMSPermissionGranted()) { // SMS permission not granted
            showEmptyLayout(true, false)
        } else { // SMS permission granted
            viewModel.setSmsAccessPermission(true)
        }

    }

    /**
     * The text is cleared while the field still has focus, so the afterTextChaged handler sends an
     * empty query to the view model before focus is dropped.
     */
    private fun closeSearch() {
        KeyboardHelper.hideKeyboard(requireActivity())
        binding.layoutFilterSortSearch.edtSearch.apply {
            setText("")
            clearFocus()
        }
    }

    /**
     * Decides the empty-page state after a load: a query or any checked bank chip turns an empty
     * result into NOT_FOUND instead of EMPTY.
     */
    fun hasActiveSearchOrFilter() =
        binding.layoutFilterSortSearch.edtSearch.text.isNotEmpty() ||
            binding.layoutFilterSortSearch.cgActiveFilterAndSort.checkedChipIds.isNotEmpty()

    /**
     * Checks run in a fixed order: deleted bill, deleted income/expense, linked partner, linked
     * category, then unlinked SMS. Each matching branch returns, so only one action happens per
     * tap.
     */
    fun onSmsItemClicked(smsItem: ChequeRecord) {
        // ── Deleted record: show toast and block further interaction ──
        if (smsItem.billDeleted == true) {
            shortToast("این تراکنش حذف شده است")
            return
        }
        // ── Deleted income/expense record ──
        if (smsItem.incomeExpense?.deleted == true) {
            shortToast("این رکورد حذف شده است")
            return
        }
        smsItem.partner?.let { partner ->
            viewLifecycleOwner.lifecycleScope.launch {
                // The book lookup suspends, so it runs in the view lifecycle scope. If no book is
                // found for the partner, the tap does nothing.
                val book = viewModel.getPartnerBook(partner.partnerId) ?: return@launch
                openConnectedBill(smsItem, partner, book)
            }
            return
        }
        smsItem.category?.let { chequeRecord ->
            openConnectedIncomeExpense(smsItem, chequeRecord)
            return
        }
        // An unlinked SMS is serialized to JSON and sent, together with the chosen book key, to
        // manual bill entry. The launch goes through createBillLauncher, so a successful save
        // refreshes the list.
        val manualSmsBillRecord = SelectedBankSms(smsItem.smsDetails)
        val context: Context = requireActivity()
        val fragmentManager = childFragmentManager
        val onBookSelected = BookSelectedListener { bookKey ->
            createBillLauncher.launch(
                Intent(requireContext(), ManualSmsBillInputActivity::class.java).apply {
                    putExtra("bookKey", bookKey)
                    putExtra("selectedSms", Gson().toJson(manualSmsBillRecord))
                }
            )
        }

        val activeBookKey = SharedPreferencesSettingFile.getActiveBookKey()

        // If an active book key is stored, the picker is skipped and entry opens for that book
        // directly.
        if (!activeBookKey.isNullOrEmpty())
            return onBookSelected.onSelected(activeBookKey)

        // No active book yet: let the user pick one first
        val selectedBookKey = SharedPreferencesSettingFile.getActiveBookKey()
        // Otherwise a book picker is shown; picking a book calls the same onBookSelected listener.
        val chooseBookDialog = PagingListBookBuilder()
        chooseBookDialog.listener = BookPickedCallback(3, null, onBookSelected)
        chooseBookDialog.titleText = context.getString(R.string.choose_active_book)
        chooseBookDialog.activeBookId = selectedBookKey
        chooseBookDialog.build().show(fragmentManager, "choose_book")
    }

    fun openConnectedBill(
        smsItem: ChequeRecord,
        partner: Partner,
        book: BookDto
    ) {
        // Both possible destinations get the same bundle: the partner as SortablePartnerItem JSON
        // and the SMS id as selectedBill.
        val bundle = Bundle().apply {
            putString(
                "serializedPartner",
                Gson().toJson(
                    partner.toSortablePartner(),
                    SortablePartnerItem::class.java
                )
            )
            putString("selectedBill", smsItem.smsDetails.smsId)
        }


        // The archived screen is used if the book is deleted, the partner's book is deleted, or
        // the partner is deleted. The toast names the book when a book condition holds, otherwise
        // the partner. Example: book.deleted false and partner.deleted true gives the partner
        // toast and the archived screen.
        val goToBook = book.deleted || partner.partnerBookDeleted
        val goToBookName = partner.deleted
        if (!goToBook && !goToBookName) {
            shortToast("در دفتر ${book.name} ثبت شده")
            safeNavigate(
                R.id.action_sms_fragment_to_customer_fragment,
                bundle
            )
        } else {
            shortToast(
                if (goToBook) "دفتر ${book.name} بایگانی شده!"
                else "طرف‌حساب ${partner.name} بایگانی شده!"
            )

            safeNavigate(
                R.id.action_sms_fragment_to_archived_customer_fragment,
                bundle
            )
        }
    }

    private fun openConnectedIncomeExpense(
        smsItem: ChequeRecord,
        category: ChequeAmount
    ) {
        // With a null category id nothing happens.
        val partner = category.id
        val goToArchiveTitle = category.name

        partner?.let {
            val partnerId = partner.toHexString()
            // A missing category type falls back on the SMS direction: DEPOSIT gives INCOME, and
            // any other type gives EXPENSE.
            val partnerRole = category.type
                ?: if (smsItem.smsDetails.bankSmsType == BankSmsType.DEPOSIT)
                    IncomeExpenseCategoryType.INCOME
                else IncomeExpenseCategoryType.EXPENSE

            // Only an explicit true counts as archived, so null means not archived. Navigation
            // goes to the same destination either way; the fromArchived flag tells the target
            // which case applies.
            val goToArchive = category.archived == true

            if (goToArchive)
                shortToast("دسته‌بندی $goToArchiveTitle بایگانی شده!")

            val args = IncomeExpenseNavArgs(
                categoryType = partnerRole.name,
                categoryId = partnerId,
                categoryName = category.name
            )


            safeNavigate(
                R.id.action_sms_fragment_to_singleIncomeExpenseCategoryFragment,
            Bundle().apply {
                putString("incomeExpenseNavArgs", Gson().toJson(args))
                putString("categoryName", goToArchiveTitle ?: "")
                // Prefers the linked income/expense record id and falls back to the SMS id.
                putString("recordId", smsItem.incomeExpense?.id?.toHexString()
                    ?: smsItem.smsDetails.smsId)
                putBoolean("fromArchived", goToArchive)
            })

        }
    }

    /**
     * Rebuilt from scratch on every emission. Chip ids are list indexes, so on each chip change
     * the checked ids map back to option values, and getOrNull drops any id out of range. Example:
     * with three options and ids [0, 2] checked, the values of the first and third options are
     * sent.
     */
    private fun populateBankChips(bankOptions: List<BankFilterOption>) {
        val chipGroup = binding.layoutFilterSortSearch.cgActiveFilterAndSort
        chipGroup.removeAllViews()
        // Show the chip row only when there are bank options
        binding.layoutFilterSortSearch.chipScrollview.visibleIf(bankOptions.isNotEmpty())
        // Populate chips with the options
        if (bankOptions.isNotEmpty()) {
            bankOptions.forEachIndexed { index, bankOption ->
                chipGroup.createFilterChip(
                    binding.root.context,
                    bankOption.label,
                    index,
                    bankOption.selected) { _ ->
                    viewModel.setBankNamesFilter(
                        chipGroup.checkedChipIds.mapNotNull {
                            bankOptions.getOrNull(it)?.value
                        }
                    )
                }
            }
        }
    }

    /**
     * The list is made invisible rather than gone. The filter bar hides only when the list is
     * empty and no search or filter is active, so the user can still clear them. Empty with a
     * search gives NOT_FOUND and a visible bar; empty without one gives EMPTY and no bar.
     */
    fun showEmptyLayout(listIsEmpty: Boolean, isSearch: Boolean = false) {
        binding.emptyPageLayout.visibleIf(listIsEmpty)
        binding.rvSms.isInvisible = listIsEmpty
        binding.layoutFilterSortSearch.root.isGone = listIsEmpty && !isSearch
        binding.emptyPageLayout.emptyPageStatus = (
            when {
                isSearch -> EmptyPageLayout.PageState.NOT_FOUND
                else -> EmptyPageLayout.PageState.EMPTY
            }
        )
    }

    /**
     * Called from onCreateView right after inflation, so the listeners exist before the first
     * layout.
     */
    private fun setCustomSearchView() {
        binding.layoutFilterSortSearch.edtSearch.hint =
            "جستجوی متن پیامک، نام بانک، طرف‌حساب و مبلغ"

        binding.layoutFilterSortSearch.edtSearch.setOnClickListener {
            showSearchLayout()

        }
        binding.layoutFilterSortSearch.ivClearText.setOnClickListener {
            binding.layoutFilterSortSearch.edtSearch.setText("")
            viewModel.setSearchText("")
        }
        // Reacts only to back key-up. Every back key-up reaching the field is consumed, and the
        // search is closed only if the field is focused.
        binding.layoutFilterSortSearch.edtSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK)
                return@setOnKeyListener false
            if (binding.layoutFilterSortSearch.edtSearch.hasFocus()) {
                closeSearch()
                binding.layoutFilterSortSearch.edtSearch.clearFocus()
            }
            true
        }

        // Only changes made while the field is focused reach the view model, so programmatic
        // clears from elsewhere are not sent from here. The query is trimmed and Persian digits
        // are replaced with English ones. The clear icon follows whether the text is empty.
        binding.layoutFilterSortSearch.edtSearch.afterTextChaged {
            if (binding.layoutFilterSortSearch.edtSearch.hasFocus()) {
                viewModel.setSearchText(
                    it.trim().toString().replacePersianDigitsWithEnglishDigits()
                )
            }

            if (it.isNotEmpty()) binding.layoutFilterSortSearch.ivClearText.visible()
            else binding.layoutFilterSortSearch.ivClearText.gone()
        }
        // The search key only hides the keyboard, because the query is already applied as the user
        // types.
        binding.layoutFilterSortSearch.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(requireActivity())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false

        }

        // Records an analytics event each time the field gains focus.
        binding.layoutFilterSortSearch.edtSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                ActivityUtils.trackInMetrix(
                    getString(R.string.metrix_event_clicked_search),
                    "what" to "search_sms"
                )
            }
        }
    }

    private fun showSearchLayout() {
        binding.layoutFilterSortSearch.edtSearch.isFocusableInTouchMode = true
        binding.layoutFilterSortSearch.edtSearch.isCursorVisible = true
        // The field is made focusable in touch mode before focus is requested, and then the soft
        // keyboard is asked for explicitly.
        binding.layoutFilterSortSearch.edtSearch.requestFocus()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            binding.layoutFilterSortSearch.edtSearch,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    private fun showSmsPermissionSettingsDialog() {
        AlertDialog.Builder(requireActivity()).setTitle("دسترسی به پیامک‌ها")
            .setMessage("دسترسی پیامک رد شده است. لطفاً از طریق تنظیمات برنامه آن را فعال کنید.")
            .setPositiveButton("تنظیمات") { dialog, _ ->
                dialog.dismiss()

                // Opens this app's details page in system settings, using a package URI built from
                // the app's own package name.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireContext().packageName, null)
                    putExtra(":settings:fragment_args_key", "permission_settings")

                    val bundle = Bundle().apply {
                        putString(":settings:fragment_args_key", "permission_settings")
                    }
                    putExtra(":settings:show_fragment_args", bundle)
                }
                startActivity(intent)
            }.setNegativeButton("لغو") { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun toolbarMenuSetup() {
        val menuHost = requireActivity()
        // Registers a provider that adds no items and handles none. It is tied to the view
        // lifecycle and active only while RESUMED.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentSmsTransactionsBinding.inflate(
                inflater,
                container, false
            )
        setCustomSearchView()
        return binding.root
    }
    override fun onResume() {
        super.onResume()
        // Permission is re-read on every resume so that a grant made in settings takes effect on
        // return. Then new SMS are checked for.
        viewModel.refreshSmsPermissionState()
        viewModel.checkAndParseNewSmsIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle lock screen logic from notification
        if (arguments?.getBoolean("fromNotification", false) == true) {
            // The flag is removed so that recreating the view does not open the lock screen again.
            // The lock screen opens only when a PIN is active.
            arguments?.remove("fromNotification")
            if (SharedPreferencesSettingFile.getActivePinCode(requireActivity())) {
                val intent = Intent(
                    requireActivity(),
                    LockScreenActivity::class.java
                )
                intent.putExtra("status", "continueApp")
                startActivity(intent)
            }
        }

        toolbarMenuSetup()
        binding.rvSms.adapter = listAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED. distinctUntilChanged on the
            // refresh state means the empty layout is updated once per state change. Loading
            // leaves the current UI; Error shows the plain empty page.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                listAdapter.loadStateFlow
                    .map { it.refresh }
                    .distinctUntilChanged()
                    .collectLatest { refreshState ->
                        when (refreshState) {
                            is LoadState.Loading -> { }
                            is LoadState.NotLoading -> {
                                showEmptyLayout(listAdapter.itemCount == 0, hasActiveSearchOrFilter())
                            }
                            is LoadState.Error -> showEmptyLayout(true)
                        }
                    }
            }
        }

        viewModel.smsCount.asLiveData().observe(viewLifecycleOwner) { count -> showCount(count) }

        viewModel.fetchBanksList().asLiveData().observe(viewLifecycleOwner) { bankOptions ->
            populateBankChips(bankOptions)
        }

        // isLoading: show the loading progress bar
        viewModel.isLoading.asLiveData().observe(viewLifecycleOwner) { isLoading ->
            updateLoading(isLoading)
        }

        // isSyncingSms: drive swipe-refresh spinner
        viewModel.isSyncingSms.asLiveData().observe(viewLifecycleOwner) { isSyncing ->
            updateRefreshing(isSyncing)
        }

        // Without permission the spinner is stopped at once. Otherwise it is driven by the
        // isSyncingSms observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (!isSMSPermissionGranted()) {
                binding.swipeRefreshLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            viewModel.checkAndParseNewSmsIfNeeded()
        }

        viewModel.isFlowSmsPermissionGranted.asLiveData().observe(viewLifecycleOwner) { isOn ->
            onSmsPermissionToggled(isOn)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer paging data arrives.
            viewModel.smsPagingData.collectLatest { pagingData ->
                listAdapter.submitData(pagingData)
            }
        }

        binding.infoSmsTransactions.setInfoText(
            buildString {
                append(" لیست پیامک‌ها فقط در همین دستگاه ذخیره و نمایش داده می‌شود و در دستگاه‌های دیگری که از حساب کاربری ")
                // Inserts the stored phone number, converted by change98to0, into the info text.
                append(
                    SharedPreferencesSettingFile.getphone(requireContext())?.change98to0()
                )
                append(" استفاده می‌کنند، در دسترس نیست")
            }
        )

        checkSMSPermissionAndFetchSMS()

        setFragmentTitle(getString(R.string.bank_messages))

        binding.emptyPageLayout.listener = object : EmptyPageActionListener {
            override fun onButtonClick() {
                // Requests both SMS permissions; the answer is handled by the
                // registerForActivityResult callback above.
                registerForActivityResult.launch(smsPermissions)
            }
        }

        // ── showUpdatePatternDialog → dialog open/close ─────────
        viewModel.showUpdatePatternDialog().asLiveData().observe(viewLifecycleOwner) { show ->
            if (show) {
                // The status views are captured when the dialog is shown. Until then they are
                // null, and updateSyncStatus and updateBanksStatus do nothing.
                tvSyncStatus = dialog.findViewById(R.id.tv_status)
                tvBanksStatus = dialog.findViewById(R.id.tv_status2)
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }

        viewModel.readingSmsStatusLive.observe(viewLifecycleOwner) { status ->
            updateSyncStatus(status)
        }

        viewModel.availableBanksLive.observe(viewLifecycleOwner) { banks ->
            updateBanksStatus(banks)
        }


    }

    private fun showCount(count: Int?) {
        // Locale.US keeps the count in Latin digits.
        binding.layoutFilterSortSearch.tvItemCountInFilters.text = String.format(Locale.US, "%d مورد", count)
    }

    private fun updateLoading(isLoading: Boolean) {
        binding.loadingSms.visibleIf(isLoading)
    }

    private fun updateRefreshing(isSyncing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = isSyncing
    }

    private fun onSmsPermissionToggled(isGranted: Boolean) {
        // Pull-to-refresh is only available while SMS permission is granted
        viewModel.onSmsPermissionStateChanged(isGranted)
        // Swipe refresh is enabled only while permission is granted, matching the check in the
        // refresh listener.
        binding.swipeRefreshLayout.isEnabled = isGranted
    }




    private fun updateSyncStatus(status: String) {
        // Uses safe calls because the view stays null until the sync dialog has been shown once.
        tvSyncStatus?.visible()
        tvSyncStatus?.text = status
    }

    private fun updateBanksStatus(banks: String) {
        tvBanksStatus?.visible()
        tvBanksStatus?.text = banks
    }
}
