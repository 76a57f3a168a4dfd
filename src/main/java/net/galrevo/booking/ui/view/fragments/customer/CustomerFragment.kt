/*
 * Shows one trading partner's bills and balance and lets the user search, filter, remind, message
 * and add bills or invoices for that partner. onCreateView must run first: it reads the partner
 * from the "serializedPartner" argument as JSON, hands it and the paging adapter to
 * CustomerViewModel, and binds the layout. onViewCreated then wires the views (setUpUi),
 * subscribes to the view model's LiveData (observers), builds the Compose balance summary and
 * attaches the click handlers (setListener). Data flows from the view model's LiveData into the
 * views, and user choices flow back through view-model setters, after which the adapter is
 * refreshed or paged again. Results from the bill screen come back through the two activity-result
 * launchers, which refresh the list and reload the balance.
 */
package net.galrevo.booking.ui.view.fragments.customer

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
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
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.core.text.scale
import androidx.core.text.toSpannable
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.compose.components.datepicker.jalaliToIsoUtc
import net.galrevo.booking.compose.components.datepicker.jalaliToIsoUtc
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.ShamsiRangedDatePicker
import net.galrevo.booking.ui.catalog.ActivityCatalog
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.OverallStatus
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView
import net.galrevo.booking.ui.view.dialog.BottomSheetDoubleButtons
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersCustomers
import net.galrevo.booking.ui.view.dialog.BottomSheetVitrineShare
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import net.galrevo.booking.ui.viewModel.CustomerViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.createEntryChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isServerBlocked
import net.galrevo.booking.utilModule.general.toSortablePartner
import net.galrevo.booking.utilModule.general.visible
import hivatec.ir.hivatectools.helper.KeyboardHelper
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ActionResult
import unnamed.BookPickedCallback
import unnamed.AppColors
import unnamed.AppExecutors
import unnamed.GalrevoTheme
import unnamed.BalanceSummary
import unnamed.BalanceStatus as BalanceTrend
import unnamed.BillPaymentType
import unnamed.BillTransactionModel
import unnamed.BookSelectedListener
import unnamed.PagingListBookBuilder
import unnamed.DateRangeSelectionListener
import unnamed.CustomerFiltersBuilder
import unnamed.CustomerFragmentListener
import unnamed.OverallStatusFilter as DateSpanOption
import unnamed.FragmentCustomerBinding
import unnamed.InvoiceType
import unnamed.JalaliDate
import unnamed.OnDoubleButtonClickListener
import unnamed.OverallStatusData
import unnamed.OverallStatusState
import net.galrevo.booking.ui.adapter.AdapterPagingBills
import unnamed.PartnerDto2 as Partner
import unnamed.PartnerBillsReport
import unnamed.PartnerFullInfo2 as PartnerFullInfo
import net.galrevo.booking.entities.ReminderItem as ReminderEntity
import net.galrevo.booking.entities.isFuture
import net.galrevo.booking.entities.isToday
import unnamed.SharedPreferenceLiveData
import unnamed.SmsSettings
import unnamed.SuccessResult
import unnamed.OverallStatusSubject as SummaryOption
import unnamed.SummaryType
import unnamed.formatDate
import unnamed.formatTime
import unnamed.parseDateTimeLenient
import unnamed.bindReportClicks
import unnamed.ReminderDetailsLauncher
import unnamed.DialogHelper as PromptHelper
import unnamed.SortablePartner as SortablePartnerItem

/**
 * Hilt needs this entry-point annotation to inject promptHelper and to supply the view models
 * obtained with viewModels().
 */
@AndroidEntryPoint
class CustomerFragment : Hilt_CustomerFragment() {
    @Inject
    lateinit var promptHelper : PromptHelper

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentCustomerBinding

    /**
     * Starts as the partner parsed from the arguments. It is replaced on each
     * activePartnerMutableLivadata emission and on each "serializedPartner" fragment result, and
     * every intent, navigation and share built later reads the value current at that moment.
     */
    lateinit var partner : SortablePartnerItem
    /**
     * Copied from the "selectedBill" argument in onCreateView; it stays null when that argument is
     * absent.
     */
    var selectedBillId : String? = null
    /**
     * A snapshot of the adapter's itemCount, taken each time calculateBillsCount runs.
     */
    var partnerTotalBillsCount = 0

    /**
     * Rebuilt by every prepareFilterBottomSheet call, so the sheet always opens from the view
     * model's current filter, sort and date range rather than from an older copy.
     */
    lateinit var filtersAndSortGeneral : BottomSheetFiltersCustomers

    /**
     * Scoped to this fragment, so the view model and its paging state outlive view recreation and
     * configuration changes.
     */
    val customerViewModel : CustomerViewModel by viewModels()
    /**
     * Compose state read inside the SMS sheet's composition; changing it recomposes
     * remainingSmsSheet and shows or removes the sheet.
     */
    private val showSmsSheet = mutableStateOf(false)
    /**
     * Created on first use and kept for the life of the fragment object, across view recreation.
     * That is why onDestroyView detaches it from the old RecyclerView.
     */
    val billsAdapterPaging by lazy {
        AdapterPagingBills()
    }

    /**
     * Prints the stack trace of an uncaught coroutine exception. It only takes effect for
     * coroutines started with it in their context.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }
    /**
     * Kept as one stored object so that addLoadStateListener and removeLoadStateListener receive
     * the same instance; a fresh lambda at each call could never be removed.
     */
    private var loadStateListener = object : (CombinedLoadStates) -> Unit {
        override fun invoke(loadStates: CombinedLoadStates) {
            // Only the refresh state drives the bar, so loading more pages at either end never
            // shows it.
            binding.pbLoading.visibility =
                if (loadStates.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }

    private fun calculateBillsCount() {
        // Reads the count on the main thread when the coroutine runs. After a refresh() that has
        // not delivered its new page yet, it can still hold the old count.
        lifecycleScope.launch(Dispatchers.Main) {
            partnerTotalBillsCount = billsAdapterPaging.itemCount
        }
    }

    private fun checkInconsistentBalance(
        info: PartnerFullInfo,
        isTesting: Boolean = false
    ) {
        val partnerBalance = customerViewModel.partnerBalance.value
        val balanceSummary = customerViewModel.partnerBalanceSummary.value
    }

    /**
     * Called on the disk executor from onViewCreated, so the deletes stay off the main thread.
     * listFiles returns null when the directory can't be read, and the safe calls then skip the
     * work.
     */
    private fun clearProofsCache() {
         val dir = File(requireActivity().applicationContext.cacheDir.path)
         // Only the loose files (crop outputs); the image and attachment caches' folders stay.
         dir.listFiles()?.filter { it.isFile }?.forEach { it.delete() }
    }

    /**
     * Returns the screen to its non-search state. Setting the text to "" fires afterTextChaged, so
     * onSearchTextChanged runs with an empty query and hides the clear icon.
     */
    private fun closeSearch() {
        binding.appBarCustomerFragment.setExpanded(true, true)
        KeyboardHelper.hideKeyboard(requireActivity())
        binding.layoutFilterAndSort.etSearch.setText("")
        binding.layoutFilterAndSort.etSearch.clearFocus()
    }


    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. The same launcher serves both the bill and the invoice
     * screens.
     */
    val createBillLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Handle the successful result
            isNewBillCreated = true
           // Reloads the paged bills from the first page so the newly created bill shows up.
           billsAdapterPaging.refresh()
            customerViewModel.loadPartnerBalance(partner.partnerId.toHexString())
            // Waits 500 ms so the refresh can deliver its first page before the list is scrolled
            // to position 0. The flag ensures this scroll happens once per successful result.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isNewBillCreated) {
                    val layoutManager = binding.recyclerView.layoutManager
                    // The cast relies on setUpUi having installed a LinearLayoutManager.
                    if (layoutManager != null) {
                        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    }
                    isNewBillCreated = false
                }
            }, 500)
            // Runs straight away, so the count may be read before the refreshed page arrives.
            calculateBillsCount()
        }
    }

    /**
     * Same refresh and balance reload as after creating a bill, but with no scroll to the top, so
     * the user keeps their place in the list.
     */
    val editBillLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Handle the successful result
            billsAdapterPaging.refresh()
            customerViewModel.loadPartnerBalance(partner.partnerId.toHexString())
            calculateBillsCount()
        }
    }
    /**
     * Set to true by a successful create result and cleared by the delayed scroll in
     * createBillLauncher.
     */
    private var isNewBillCreated = false

    private fun downloadPartnerBillsPdfReport() {
        // Starts the download first. The waiting dialog is then given the same
        // responseDownloadReport that the view model fills, so it follows this download's
        // progress.
        customerViewModel.downloadPartnerBillReportPdf()
        DialogWaitingCreatePdfReport.Builder()
            .setResponseDownloadReport(customerViewModel.responseDownloadReport)
            .setListener(CustomerFragmentListener(this, 1))
            .build(PartnerBillsReport(partner.name))
            .show(childFragmentManager, null) }

    /**
     * Reading .value inside setContent subscribes that composition to the state, so
     * setShowSmsSheet recomposes the sheet.
     */
    private fun getShowSmsSheet(): Boolean {
        return showSmsSheet.value
    }

    /**
     * Builds one listener that opens the bill screen for a given book key. If a non-empty active
     * book key is saved, the listener runs at once; otherwise the book chooser opens and calls the
     * same listener with the book the user picks. For billColor "bill_color_red" the extra is
     * PAID; any other value, including null or "bill_color_green", gives RECEIVE.
     */
    fun goToBillActivity(billColor: String?) {
        val context: Context = requireActivity()
        val fragmentManager = childFragmentManager
        val onActiveBookReady = BookSelectedListener { activeBookKey ->
            val intent = Intent(requireActivity(), BillInvoiceActivity::class.java)
            // The bill screen reads the direction as "billType" (red: paid, as MainActivity's
            // button gives it) and the partner as "billTransaction", as the invoice button passes it.
            intent.putExtra("billType", if (billColor == "bill_color_red") BillPaymentType.PAID.name else BillPaymentType.RECEIVE.name)
            intent.putExtra("activeBookKey", activeBookKey)
            // The partner goes as JSON. The balance can be null when loadPartnerBalance has not
            // produced a value yet.
            intent.putExtra("billTransaction", Gson().toJson(BillTransactionModel(partnerName = partner.name,
                partnerId = partner.partnerId.toHexString(), balance = customerViewModel.partnerBalance.value, partnerPhoneNumber = partner.phone)))
            // The result comes back to createBillLauncher, which refreshes the list and scrolls to
            // the top.
            createBillLauncher.launch(intent)
        }
        val activeBookKey = SharedPreferencesSettingFile.getActiveBookKey()
        // Both null and an empty string count as "no active book".
        if (!activeBookKey.isNullOrEmpty()) {
            onActiveBookReady.onSelected(activeBookKey)
            return
        }
        // No active book yet: ask the user to choose one first
        val chooseBookDialog = PagingListBookBuilder()
        // onActiveBookReady is passed on, so picking a book leads to the same intent as the direct
        // path above.
        chooseBookDialog.listener = BookPickedCallback(3, null, onActiveBookReady)
        chooseBookDialog.titleText = context.getString(R.string.choose_active_book)
        // Set to the same saved value that was just found to be null or empty.
        chooseBookDialog.activeBookId = SharedPreferencesSettingFile.getActiveBookKey()
        chooseBookDialog.build().show(fragmentManager, "choose_book")
    }

    /**
     * "invoice_color_red" maps to SALE, and every other value, null included, maps to BUY. The
     * partner is sent under "createInvoiceTransaction", not "billTransaction".
     */
    fun goToInvoiceActivity(invoiceColor: String?) {
        val invoiceType = if (invoiceColor == "invoice_color_red") {
            InvoiceType.SALE
        } else {
            InvoiceType.BUY
        }
        val intent = Intent(requireActivity(), BillInvoiceActivity::class.java)
        intent.putExtra("invoiceType", invoiceType.name)
        intent.putExtra(
            "createInvoiceTransaction",
            Gson().toJson(
                BillTransactionModel(
                    partnerName = partner.name,
                    partnerId = partner.partnerId.toHexString(),
                    balance = customerViewModel.partnerBalance.value,
                    partnerPhoneNumber = partner.phone
                )
            )
        )
         // Uses the bill launcher, so a finished invoice also refreshes the list and scrolls to
         // the top.
         createBillLauncher.launch(intent)
    }

    /**
     * The note screen receives only the partner's id as a hex string.
     */
    fun goToNoteCreationFragment() {
        val args = Bundle()
        args.putString(
            "partnerId",
            partner.partnerId.toHexString()
        )
        safeNavigate(R.id.action_customer_fragment_to_note_creation_fragment, args)
    }

    /**
     * Takes the phone number from the view model's active partner, not from the partner field.
     * ACTION_DIAL opens the dialer with the number filled in and places no call itself.
     */
    private fun goToPhoneIntent() {
        val sortablePartnerItem = customerViewModel.activePartnerMutableLivadata.value
        val phoneNumber = sortablePartnerItem?.phone
        // Only null is rejected here; an empty string still goes through and dials "tel:".
        if (phoneNumber != null) {
            try {
                ActivityUtils.trackInMetrix(
                    getString(R.string.metrix_event_customer_tools_call)
                )
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$phoneNumber")
                )
                startActivity(intent)
            } catch (th: ActivityNotFoundException) {
                Toast.makeText(
                    requireContext(),
                    "مشکلی پیش آمده، دستگاه شما قابلیت برقراری تماس دارد؟",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // A partner with no number gets a toast and no intent is started.
            Toast.makeText(
                requireContext(),
                getString(R.string.no_saved_number_for_partner),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Does nothing unless there is an active partner with a phone number. It prepares the view
     * model and installs the sheet's content, but does not change showSmsSheet itself, so the
     * sheet appears only once setShowSmsSheet(true) runs.
     */
    fun goToSmsIntent() {
        val partnerMutableLivadata = customerViewModel.activePartnerMutableLivadata.value
        if (partnerMutableLivadata != null) {
            // An unloaded balance counts as zero. The two flags are computed once, when this
            // method runs; for example, -2500 gives hasZeroBalance false and hasMinusBalance true.
            val orElse: Long = customerViewModel.partnerBalance.value ?: 0L
            val hasZeroBalance: Boolean = (orElse == 0L)
            val hasMinusBalance: Boolean = (orElse < 0L)
            val phoneNumber = partnerMutableLivadata.phone
            if (phoneNumber != null) {
                customerViewModel.prepareSmsSheet()
                // This replaces any earlier content of remainingSmsSheet, so calling the method
                // again rebuilds the sheet with the latest partner and balance.
                binding.remainingSmsSheet.setContent {
                    if (getShowSmsSheet()) {
                        // Null until the view model posts its first template state, and nothing is
                        // drawn until then.
                        val remainingSmsTemplateState by customerViewModel.remainingSmsTemplateState.observeAsState()
                        remainingSmsTemplateState?.let { state ->

                            RemainingSmsSheet(
                                state.inputElements,
                                state.defaultElements,
                                phoneNumber,
                                {
                                    // Closing sets the flag to false, which removes the sheet from
                                    // the composition.
                                    setShowSmsSheet(false)
                                },
                                { list ->
                                    customerViewModel.saveSmsTemplate(list)
                                    shortToast("الگو با موفقیت دخیره شد")
                                },
                                {
                                    // Sets the template fields back to the view model's defaults.
                                    customerViewModel.resetInputElements()
                                },
                                { keys, values ->
                                    customerViewModel.setInputElements(keys, values)
                                },
                                state.price,
                                state.partnerName,
                                state.accountName,
                                hasZeroBalance,
                                hasMinusBalance,
                                state.showProgress,
                                state.isLoading,
                                {
                                    // Sends for the partner captured when goToSmsIntent ran, even
                                    // if the active partner has changed since then.
                                    customerViewModel.sendSmsRequest(
                                        partnerMutableLivadata.partnerId.toHexString()
                                    )
                                },
                                state.remainingCount,
                                SmsSettings(),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The only writer of showSmsSheet; composition reads it through getShowSmsSheet.
     */
    fun setShowSmsSheet(showSmsSheet : Boolean ) {
        this.showSmsSheet.value = showSmsSheet
    }

    /**
     * Each of these three handlers only sets the status. The LaunchedEffect keyed on dateSpan then
     * passes it to the view model.
     */
    private fun onOverallAllSelected(status: MutableState<OverallStatusCustomView.DateSpanStatus>) {
        status.value = OverallStatusCustomView.DateSpanStatus.All
    }
    private fun onThisMonthSelected(status: MutableState<OverallStatusCustomView.DateSpanStatus>) {
        status.value = OverallStatusCustomView.DateSpanStatus.ThisMonth
    }

    private fun onTodaySelected(status: MutableState<OverallStatusCustomView.DateSpanStatus>) {
        status.value = OverallStatusCustomView.DateSpanStatus.Today
    }

    /**
     * If a range was already chosen, the summary switches back to Ranged at once; either way the
     * picker opens. The first time, both ISO values are empty, so the status stays as it was until
     * a range is picked.
     */
    private fun onRangeDatesChanged(startDateIso: MutableState<String>, endDateIso: MutableState<String>, status: MutableState<OverallStatusCustomView.DateSpanStatus>,showJalaliDatePicker: MutableState<Boolean>,) {
        if (startDateIso.value.isNotEmpty() && endDateIso.value.isNotEmpty()) {
            status.value= OverallStatusCustomView.DateSpanStatus.Ranged
        }
        showJalaliDatePicker.value=true
    }

    /**
     * Called by the picker with the chosen Jalali start and end. It fills the display texts and
     * the ISO values, marks the span as Ranged and closes the picker.
     */
    private fun onJalaliRangeSelected(
        startDateText: MutableState<String>,
        endDateText: MutableState<String>,
        startDateIso: MutableState<String>,
        endDateIso: MutableState<String>,
        status: MutableState<OverallStatusCustomView.DateSpanStatus>,
        showJalaliDatePicker: MutableState<Boolean>,
        rangeStartDate: JalaliDate,
        rangeEndDate: JalaliDate,
    ) {

            val startYear = rangeStartDate.year
            val startMonth = rangeStartDate.month
            val startDay = rangeStartDate.day

            // Update the UI with the formatted start date
            startDateText.value= "$startYear/$startMonth/$startDay"

            val endYear = rangeEndDate.year
            val endMonth = rangeEndDate.month
            val endDay = rangeEndDate.day

            // Update the UI with the formatted end date
            endDateText.value = "$endYear/$endMonth/$endDay"

            // Both ends are converted at hour 0 and minute 0. Changing these values, or dateSpan,
            // restarts the LaunchedEffect in onViewCreated, which calls setDateSpan.
            startDateIso.value = jalaliToIsoUtc(JalaliDate(startYear, startMonth, startDay, 0, 0))
            endDateIso.value = jalaliToIsoUtc(JalaliDate(endYear, endMonth, endDay, 0, 0))

            status.value= OverallStatusCustomView.DateSpanStatus.Ranged
            showJalaliDatePicker.value=false
    }

    /**
     * An empty access token refuses straight away, with no navigation. A limited account passes
     * only while its remaining bill count is above zero; at zero or below, it is sent to the
     * subscription purchase screen when the fragment is attached. An account that is not limited
     * always passes. For example, limited with 1 remaining returns true, and limited with 0
     * remaining opens the purchase screen and returns false.
     */
    fun userCanCreateBill(): Boolean {

        if (App.getInstance().accessToken == "")
            return false

        if (
            SharedPreferencesSettingFile.getIsLimited(requireContext())
        ) {
            if (SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(requireContext()) > 0) {
                return true
            } else {
                if (isAdded)
                    safeNavigate(R.id.action_customerFragment_to_fragmentSubscriptionPurchase)
                return false
            }

        } else {
            return true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Inflates through the activity's inflater. This method runs only because onViewCreated
        // calls setHasOptionsMenu(true).
        requireActivity().menuInflater.inflate(R.menu.new_main, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Same key as SORTABLE_PARTNER_KEY.
        val partnerJSONString = arguments?.getString(
            "serializedPartner"
        )
        // Same key as SELECTED_BILL_ID.
        val selectedBillId = arguments?.getString(
            "selectedBill"
        )
        val partnerItem: SortablePartnerItem = Gson().fromJson(
            partnerJSONString,
            SortablePartnerItem::class.java
        )
        // partner must be set before the view-model calls below, because they read its id.
        partner = partnerItem
        selectedBillId?.let {
            this.selectedBillId = it
        }
        customerViewModel.setPartnerActiveMutableLiveData(partner)
        // The adapter is handed over so that the view model can feed it pages for this partner.
        customerViewModel.setActivePartnerId(partner.partnerId.toHexString(), billsAdapterPaging)
        // Starts as true so that onBannerObserved shows the list before any real answer arrives.
        customerViewModel.hasBills.value = true
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val inflate = layoutInflater.inflate(R.layout.fragment_customer, viewGroup, false)
        binding = FragmentCustomerBinding.bind(inflate)
        return binding.root
    }

    /**
     * Returns true for every item, unknown ones included, so none of them is passed on for further
     * handling.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        if (itemId == android.R.id.home) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else if (itemId == R.id.setting) {
            val bundle = Bundle()
            bundle.putString("partnerId", partner.partnerId.toHexString())
            // The edit screen receives both the id and the whole partner as JSON under
            // PARTNER_TO_DETAILS.
            bundle.putString(
                PARTNER_TO_DETAILS,
                Gson().toJson(partner, SortablePartnerItem::class.java)
            )
            safeNavigate(R.id.action_customerFragment_to_editCustomer, bundle)
        } else if (itemId == R.id.call) {
            goToPhoneIntent()
        }
        return true
    }


    override fun onPause() {
        super.onPause()
        // Removes any click listener on the activity's toolbar while this fragment is not in
        // front.
        requireActivity().findViewById<View>(R.id.toolbar_default_on_main_activity)
            .setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()

        // Action 1 is ACTION_UP and key 4 is KEYCODE_BACK. Releasing back while the box has focus
        // ends the search; the back event is consumed whether or not the box had focus.
        binding.layoutFilterAndSort.etSearch.setOnKeyListener{ _: View?, i: Int, keyEvent: KeyEvent ->
            if (keyEvent.action == 1 && i == 4) {
                if (binding.layoutFilterAndSort.etSearch.hasFocus()) {
                    customerViewModel.deactivateSearch()
                    binding.layoutFilterAndSort.etSearch.clearFocus()
                }
                true
            } else {
                false
            }
        }
        // Removing first keeps repeated onResume calls, and the listener setUpUi added, from
        // registering it twice.
        billsAdapterPaging.removeLoadStateListener(loadStateListener)
        billsAdapterPaging.addLoadStateListener(loadStateListener)
    }

    /**
     * The search and the filter are reset every time the fragment stops, for example while the
     * bill screen started from here covers it. The load listener is removed until the next
     * onResume.
     */
    override fun onStop() {
        super.onStop()
        customerViewModel.deactivateSearch()
        customerViewModel.resetFilter()
        billsAdapterPaging.removeLoadStateListener(loadStateListener)
    }

    override fun onDestroyView() {
        // Cleared before super so that the adapter, which outlives the view, drops its hold on the
        // old RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setHasOptionsMenu(true)
        // The views and adapter are set up before observers() subscribes, so the first LiveData
        // values find them ready.
        setUpUi()
        observers()
        customerViewModel.loadPartnerBalance(partner.partnerId.toHexString())


        // Builds the balance summary inside the custom status view. The remembered state lasts
        // across recompositions but not across view recreation, because each onViewCreated creates
        // a new composition.
        binding.customerStatusView.binding.composeOverallStatus.setContent {
            val summaryType = remember { mutableStateOf(SummaryType.BALANCE) }
            val dateSpan = remember { mutableStateOf(OverallStatusCustomView.DateSpanStatus.All) }
            val showJalaliDatePicker = remember { mutableStateOf(false) }
            val startDateText = remember { mutableStateOf("") }
            val startDateIso = remember { mutableStateOf("") }
            val endDateText = remember { mutableStateOf("") }
            val endDateIso = remember { mutableStateOf("") }
            // Both indices start at 0, matching the first entries of dateOptions ("All") and
            // summaryOptions (BALANCE).
            val selectedDateIndex = remember { mutableIntStateOf(0) }
            val selectedSummaryIndex = remember { mutableIntStateOf(0) }

            // Runs once with All, BALANCE and empty dates, and again whenever any of the four keys
            // changes.
            LaunchedEffect(summaryType.value, dateSpan.value, startDateIso.value, endDateIso.value) {
                customerViewModel.setDateSpan(
                    dateSpan.value,
                    summaryType.value,
                    startDateIso.value,
                    endDateIso.value
                )
            }

            val balanceSummary by customerViewModel.partnerTripleBalanceWithDateSpan.observeAsState()
            // Recomputed only when a new summary object arrives. summaryType is read here but is
            // not a key, so the trend follows the mode in effect when the latest summary arrived.
            val overallStatusData = remember(balanceSummary) {
                // In profit mode the sign decides the trend, otherwise any non-zero amount is shown as negative
                val balanceTrend = if (summaryType.value == SummaryType.PROFIT) {
                    // In profit mode, a positiveSum of 500 gives Positive, -200 gives Negative,
                    // and 0 or null gives Neutral.
                    if ((balanceSummary?.positiveSum ?: 0L) > 0L) {
                        BalanceTrend.Positive
                    } else if ((balanceSummary?.positiveSum ?: 0L) < 0L) {
                        BalanceTrend.Negative
                    } else {
                        BalanceTrend.Neutral
                    }
                } else {
                    if ((balanceSummary?.positiveSum ?: 0L) == 0L) BalanceTrend.Neutral else BalanceTrend.Negative
                }
                // The total is the sum of both amounts; for example, positiveSum 800 and
                // negativeSum -300 give 500.
                val paidAmount = balanceSummary?.positiveSum ?: 0L
                val receivedAmount = balanceSummary?.negativeSum ?: 0L
                OverallStatusState(
                    OverallStatusData(paidAmount + receivedAmount, paidAmount, receivedAmount, balanceTrend)
                )
            }
            // Remembered once, so the label fields set by the summary options survive data
            // reloads. The effect below copies only the new balance into the held state, and
            // leaves outgoingTitle, rightTitle, rightColor and isOutgoing as the last option set
            // them.
            val overallStatusState = remember { mutableStateOf(overallStatusData) }
            // Keyed on the data object, so a new summary replaces only the amounts and leaves the
            // labels set by the options as they were.
            LaunchedEffect(overallStatusData) {
                overallStatusState.value = overallStatusState.value.copy(amounts = overallStatusData.amounts)
            }

            // Lays the summary out left to right whatever direction the app's locale uses.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Box(modifier = Modifier.fillMaxWidth().background(AppColors.Primary)) {
                    // The picker is shown only while the flag is true. Dismissing it clears the
                    // flag without changing the dates.
                    if (showJalaliDatePicker.value) {
                        GalrevoTheme {
                            ShamsiRangedDatePicker({
                                showJalaliDatePicker.value = false
                            }) { rangeStartDate, rangeEndDate ->
                                onJalaliRangeSelected(
                                    startDateText,
                                    endDateText,
                                    startDateIso,
                                    endDateIso,
                                    dateSpan,
                                    showJalaliDatePicker,
                                    rangeStartDate,
                                    rangeEndDate
                                )
                            }
                        }
                    }
                    // Shows a fixed label until both texts are set, after which it reads, for
                    // example, "1402/7/5-1402/7/9".
                    val rangeTitle = if (startDateText.value.isEmpty() || endDateText.value.isEmpty()) {
                        "انتخاب بازه زمانی"
                    } else {
                        "${startDateText.value}-${endDateText.value}"
                    }
                    // The order must match selectedDateIndex, whose default 0 points to the first
                    // option.
                    val dateOptions = listOf(
                        DateSpanOption("کل") { onOverallAllSelected(dateSpan) },
                        DateSpanOption("ماه جاری") { onThisMonthSelected(dateSpan) },
                        DateSpanOption("امروز") { onTodaySelected(dateSpan) },
                        DateSpanOption(rangeTitle) {
                            // The range option passes the ISO values, not the display texts, so
                            // the "already chosen" check looks at what was sent to the view model.
                            onRangeDatesChanged(startDateIso, endDateIso, dateSpan, showJalaliDatePicker)
                        },
                    )
                    // The first option clears only isOutgoing and keeps the titles left by
                    // whichever option was used before. The first two options both ask for
                    // BALANCE, and only the third asks for PROFIT.
                    val summaryOptions = listOf(
                        SummaryOption("مانده") {
                            overallStatusState.value = overallStatusState.value.copy(isOutgoing = false)
                            summaryType.value = SummaryType.BALANCE
                        },
                        SummaryOption("تفکیکی") {
                            overallStatusState.value = overallStatusState.value.copy(
                                outgoingTitle = "خواهید داد",
                                rightTitle = "خواهید گرفت",
                                rightColor = AppColors.Secondary,
                                isOutgoing = true
                            )
                            summaryType.value = SummaryType.BALANCE
                        },
                        SummaryOption("فروش و سود") {
                            overallStatusState.value = overallStatusState.value.copy(
                                outgoingTitle = "فروش",
                                rightTitle = "سود",
                                rightColor = AppColors.Primary,
                                isOutgoing = true
                            )
                            summaryType.value = SummaryType.PROFIT
                        },
                    )
                    // The selected indices live in this composition; the two click callbacks
                    // update them so the highlighted options follow the user's taps.
                    OverallStatus(
                        overallStatusState.value,
                        dateOptions,
                        summaryOptions,
                        selectedSubject = selectedSummaryIndex.intValue,
                        selectedFilter = selectedDateIndex.intValue,
                        clickCurrencyFilter = { selectedDateIndex.intValue = it },
                        clickSubject = { selectedSummaryIndex.intValue = it },
                    )
                }
            }
        }
        // Attached after the summary, once binding and partner are both in place.
        setListener()
        // If the cleanup cannot be queued, the failure is reported and the rest of the view setup
        // still runs.
        try {
            AppExecutors.getInstance().diskIO.execute {
                clearProofsCache()
            }
        } catch (th: Exception) {
            th.captureBySentry()
        }
        calculateBillsCount()
        // Observed with the view's lifecycle, so updates stop when the view is destroyed. The text
        // is the count followed by a fixed Persian word.
        customerViewModel.listCount.asLiveData().observe(
            viewLifecycleOwner
        ) {
            binding.layoutFilterAndSort.tvResultCount.text = "$it مورد"
        }
        // Uses the fragment, not the view, as lifecycle owner, so the listener survives view
        // recreation. The result replaces only the partner field and is not passed to the view
        // model.
        parentFragmentManager.setFragmentResultListener("serializedPartner", this) { _, bundle ->
            val partnerString = bundle.getString(SORTABLE_PARTNER_KEY)
            val sortablePartnerItem: SortablePartnerItem =
                Gson().fromJson(partnerString, SortablePartnerItem::class.java)
            partner = sortablePartnerItem
        }
    }

    /**
     * Each text change launches a new search in lifecycleScope against the same adapter. The clear
     * icon is visible only while the text is not empty.
     */
    private fun onSearchTextChanged(searchText: String) {
        lifecycleScope.launch {
            customerViewModel.searchText(billsAdapterPaging, searchText)
        }
        if (searchText.isNotEmpty()) {
            binding.layoutFilterAndSort.ivClearSearch.visible()
        } else {
            binding.layoutFilterAndSort.ivClearSearch.gone()
        }
    }

    private fun onSearchActivateClicked(view: View?) {
        // Tapping the box only flags the search as active; the isSearchActivated observer then
        // opens the search layout.
        customerViewModel.activateSearch()
    }

    private fun onSearchClearClicked(view: View?) {
        // Emptying the text fires afterTextChaged, which runs an empty search and hides the clear
        // icon.
        binding.layoutFilterAndSort.etSearch.setText("")
    }

    /**
     * The search key only hides the keyboard, because the query already runs on every text change;
     * true consumes the action.
     */
    private fun onSearchEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardHelper.hideKeyboard(requireActivity())
            return true
        }
        return false
    }

    private fun onSearchFocusChanged(view: View?, isFocused: Boolean) {
        // Tints each of the box's relative drawables: primary_500 while the box has focus,
        // neutral_200 otherwise. Null drawable slots are skipped.
        val drawables = binding.layoutFilterAndSort.etSearch.compoundDrawablesRelative
        for (drawable in drawables) {
            drawable?.setTint(
                if (isFocused) resources.getColor(R.color.primary_500) else resources.getColor(
                    R.color.neutral_200
                )
            )
        }
    }

    /**
     * Builds a fresh sheet from the current state and shows it, so each opening reflects filters
     * changed through chips in the meantime.
     */
    private fun prepareFilterBottomSheetAndShow() {
        lifecycleScope.launch(Dispatchers.Main) {
            prepareFilterBottomSheet(null)
            filtersAndSortGeneral.show(childFragmentManager, null)
        }
    }

    /**
     * Builds the sheet without showing it, so filtersAndSortGeneral holds a value early on.
     */
    private fun prepareFilterBottomSheetFirstTime() {
        lifecycleScope.launch(Dispatchers.Main) {
            prepareFilterBottomSheet(null)
        }
    }

    /**
     * Copies the view model's current filter and sort pair, or two empty lists, and its date range
     * into a new builder. When the sheet reports a choice, both view-model states are overwritten
     * and the bills are paged again for this partner. Every call in this class passes null as
     * settledDate.
     */
    fun prepareFilterBottomSheet(settledDate: String?) {
        val filtersBuilder = CustomerFiltersBuilder()
        val filterAndSortState = customerViewModel.filterCurrentState.value

        filtersBuilder.lists = filterAndSortState ?: Pair(
            ArrayList<SealedFilter>(),
            ArrayList<SealedFilter>()
        )
        val dateRange = customerViewModel.filterCurrentDateRangeState.value
        filtersBuilder.dateRange = dateRange
        filtersBuilder.startDateTime = dateRange?.startCustomDate
        filtersBuilder.endDateTime = dateRange?.endCustomDate
        filtersBuilder.title = settledDate
        // The sheet hands over its choice; the view model keeps it and the bills are paged again with it.
        filtersBuilder.mode = DateRangeSelectionListener { filterAndSort, range ->
            @Suppress("UNCHECKED_CAST")
            customerViewModel.filterCurrentState.value = filterAndSort as Pair<List<SealedFilter>, List<SealedFilter>>
            customerViewModel.filterCurrentDateRangeState.value = range
            // Reads partner at the moment the sheet reports, so the latest partner id is used.
            lifecycleScope.launch { customerViewModel.filterBillsList(billsAdapterPaging, partner.partnerId.toHexString(), filterAndSort, range) }
        }
        filtersAndSortGeneral = BottomSheetFiltersCustomers(
            filtersBuilder,
        )
    }

    private fun setUpUi() {
        binding.layoutFilterAndSort.etSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(
                v,
                actionId,
                event
            )
        }
        // Launched on the main dispatcher, so the sheet is built on a later main-loop pass, not
        // before setUpUi returns.
        prepareFilterBottomSheetFirstTime()

        binding.layoutFilterAndSort.ivFilter.setOnClickListener { v -> prepareFilterBottomSheetAndShow() }
        setCustomSearchView()

        binding.layoutFilterAndSort.etSearch.onFocusChangeListener = View.OnFocusChangeListener { v, b ->
            onSearchFocusChanged(v, b)
        }
        // The same adapter instance is attached again after each view recreation.
        binding.recyclerView.adapter = billsAdapterPaging
        // Must remain a LinearLayoutManager, because createBillLauncher casts to that type to
        // scroll.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // onResume removes and re-adds this same listener, so it ends up registered once.
        billsAdapterPaging.addLoadStateListener(loadStateListener)


        billsAdapterPaging.setClickListener(CustomerFragmentListener(this, 3))

        // Keeps the layout's default currency text when no book currency symbol is set.
        CurrencyHelp.bookCurrencySymbol?.let {
            binding.customerStatusView.currencyText = it
        }

        // Locale.US keeps the formatting rules the same whatever the device locale.
        binding.btnCatalog.setBannerTitle(
            String.format(
                Locale.US,
                getString(
                    R.string.catalog_toolbar_title_template
                ),
                partner.name
            )
        )
        binding.btnCatalog.setBannerSubTitle(
            String.format(
                Locale.US,
                "لیست محصولات %s را ببینید و به سرعت سفارش ثبت کنید",
                partner.name
            )
        )
    }

    private fun setCustomSearchView() {
        binding.layoutFilterAndSort.etSearch.setHint(getString(R.string.search_in_desc_and_price))
        binding.layoutFilterAndSort.etSearch.setOnClickListener {
            onSearchActivateClicked(
                it
            )
        }

        binding.layoutFilterAndSort.ivClearSearch.setOnClickListener { v -> onSearchClearClicked(v) }
        binding.layoutFilterAndSort.etSearch.afterTextChaged { searchText ->
            onSearchTextChanged(searchText)
        }
    }

    private fun setListener() {
        // Without a connection, the connection dialog is shown instead of opening the catalog.
        binding.btnCatalog.setOnBannerClick {
            if (!isConnected()) {
                showDialogCheckConnection()
            } else {
                ActivityCatalog.start(requireActivity(), partner.phone)
            }
        }
        binding.infoBannerIsObserver.setListener(CustomerFragmentListener(this, 2))
        // Shows or hides the bill list whenever the view model's hasBills changes.
        customerViewModel.hasBills.observe(viewLifecycleOwner) {
            onBannerObserved(it)
        }
        binding.btnNewBill.setOnClickListener { v ->
            onBillsAddClicked(
                v
            )
        }
        binding.btnNewInvoice.setOnClickListener { v -> onInvoiceButtonClick(v) }
        // The report views are made visible here; their clicks are wired by bindReportClicks.
        binding.layoutFilterAndSort.ivReport.visible()
        binding.layoutFilterAndSort.tvReport.visible()
        // Receives the view model's click counter plus three callbacks: one to increment it, one
        // to check whether the server is blocked, and one to start the PDF report.
        bindReportClicks(
            this,
            binding.layoutFilterAndSort.ivReport,
            binding.layoutFilterAndSort.ivFilter,
            customerViewModel.reportClickCount,
            { onIncrementReportClicked() },
            { isServerBlocked(requireActivity()) },
            { onPdfReportClicked() }
        )

        binding.customerStatusView.listener = CustomerFragmentListener(this, 0)

    }

    private fun onInvoiceButtonClick(view: View?){
        // Offers the two invoice directions in a bottom sheet; each button then opens the invoice
        // screen with its colour name.
        val doubleButtonsDialogBottomSheet = BottomSheetDoubleButtons()
        doubleButtonsDialogBottomSheet.transactionType = "invoice"
        // The colour names are the ones the invoice screen reads ("invoice_color_red" / "_green").
        doubleButtonsDialogBottomSheet.callback = object : OnDoubleButtonClickListener {
            override fun onClickBackgroundColorRed() = goToInvoiceActivity("invoice_color_red")
            override fun onClickBackgroundColorGreen() = goToInvoiceActivity("invoice_color_green")
        }
        doubleButtonsDialogBottomSheet.show(childFragmentManager, null)
    }


    private fun onBillsAddClicked(view : View?) {
        // A limited account with no bills left goes to the purchase screen instead.
        if (!userCanCreateBill()) return
        val doubleButtonsDialogBottomSheet = BottomSheetDoubleButtons()
        doubleButtonsDialogBottomSheet.transactionType = "bill"
        // goToBillActivity turns the colour names ("bill_color_red" / "_green") into the bill type.
        doubleButtonsDialogBottomSheet.callback = object : OnDoubleButtonClickListener {
            override fun onClickBackgroundColorRed() = goToBillActivity("bill_color_red")
            override fun onClickBackgroundColorGreen() = goToBillActivity("bill_color_green")
        }
        doubleButtonsDialogBottomSheet.show(childFragmentManager, null)
    }


    /**
     * A true value shows the bill list and a false value hides it.
     */
    private fun onBannerObserved(it: Boolean) {
        when (it) {
            true -> binding.recyclerView.visible()
            false -> binding.recyclerView.gone()
        }
    }

    private fun onPdfReportClicked() {
        downloadPartnerBillsPdfReport()
    }

    private fun onIncrementReportClicked() {
        customerViewModel.incrementReportClickCount()
    }
    /**
     * Subscribes all screen state to the view's lifecycle. The observer banner needs two inputs:
     * the view model's isShowBanner and a stored setting that defaults to true. Each observer
     * combines its new value with the other's last value.
     */
    fun observers(){
        customerViewModel.partnerFullInfoLiveData.observe(viewLifecycleOwner) {
            onPartnerFullInfoObserved(it)
        }

        val context = requireContext()
        val observerBannerSetting = SharedPreferenceLiveData<Boolean>(
            SharedPreferencesSettingFile.getSharedPreferencesSetting(context),
            context.getString(R.string.banner_partner_is_observer),
            true
        )
        // Does nothing until isShowBanner has a value; that value's own observer then applies the
        // combination.
        observerBannerSetting.observe(viewLifecycleOwner) { isObserverBannerEnabled ->
            customerViewModel.isShowBanner.value?.let { isShowBanner ->
                onBalanceVisibilityChanged(isShowBanner, isObserverBannerEnabled)
            }
        }
        customerViewModel.isShowBanner.observe(viewLifecycleOwner) { isShowBanner ->
            onBalanceVisibilityChanged(isShowBanner, observerBannerSetting.value ?: true)
        }
        customerViewModel.activePartnerMutableLivadata.observe(viewLifecycleOwner) {
            onPartnerObserved(it)
        }

        customerViewModel.partnerBalance.observe(viewLifecycleOwner) {
            onTotalBalanceObserved(it)
        }

        customerViewModel.partnerBalanceSummary.observe(viewLifecycleOwner) {
            onBalanceSummaryObserved(it)
        }

        customerViewModel.filterCurrentState.observe(viewLifecycleOwner) {
            onFilterStateObserved(it)
        }

        customerViewModel.currentSearchText.observe(viewLifecycleOwner) {
        }

        customerViewModel.isSearchActivated.observe(viewLifecycleOwner) {
            onSearchActivationObserved(it)
        }

        customerViewModel.reminders.observe(viewLifecycleOwner){
            onRemindersObserved(it)
        }
        // Draws the chips once, from the filter and date-range state current when this coroutine
        // runs.
        lifecycleScope.launchWhenCreated {
            showSelectedFiltersAndSortsAsChips(
                customerViewModel.filterCurrentState.value,
                customerViewModel.filterCurrentDateRangeState.value
            )
        }
    }

    /**
     * Only a success result with non-null data is used. With visit tracking on, the subtitle
     * depends on calendar days between the last visit and now: the same date shows the time, a
     * difference of 1 shows the "yesterday" text, and any other value shows the date. A visit at
     * 23:59 yesterday, seen at 00:01 today, counts as 1.
     */
    private fun onPartnerFullInfoObserved(it : ActionResult<*>? ){
        if (it is SuccessResult<*>) {
            val partnerFullInfo = it.data as PartnerFullInfo?
            if (partnerFullInfo != null) {
                if (partnerFullInfo.isVisitTrackingEnabled) {
                    val lastBillVisit = partnerFullInfo.latestVisitByObserverAt
                    val subtitle = if (lastBillVisit == null) {
                        "تاکنون بازدید نکرده است"
                    } else {
                        val now = LocalDateTime.now()
                        val visitTime = lastBillVisit.parseDateTimeLenient()
                        val daysBetween = ChronoUnit.DAYS.between(visitTime.toLocalDate(), now.toLocalDate())
                        if (daysBetween == 0L) {
                            " آخرین بازدید از صورتحساب " + visitTime.formatTime()
                        } else if (daysBetween == 1L) {
                            "آخرین بازدید از صورتحساب: دیروز"
                        } else {
                            " آخرین بازدید از صورتحساب " + visitTime.formatDate()
                        }
                    }
                    setFragmentSubtitle(subtitle)
                }
                checkInconsistentBalance(partnerFullInfo)
                // The catalog button is shown only when the catalog exists and is active; a null
                // catalog hides it.
                binding.btnCatalog.visibility =
                    if (partnerFullInfo.catalog?.isActive == true) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onPartnerObserved(it : Partner ){
        // A null name becomes "", so the title and guides still build.
        val partnerName = it.name ?: ""
        setFragmentTitle(partnerName)
        binding.infoBannerIsObserver.setInfoText(
            String.format(
                Locale.US,
                getString(R.string.info_details_customer_prompt_template),
                partnerName
            )
        )
        // Keeps partner in step with the view model, so later intents and navigation use the
        // newest data.
        partner = it.toSortablePartner()
        val billGuide = SpannableStringBuilder()
            .bold { append("دریافت و پرداخت\u200cها ") }
            .append("با $partnerName را از اینجا ثبت کنید")
            .toSpannable()
        val invoiceGuide = SpannableStringBuilder()
            .bold { append("خرید و فروش\u200cها ") }
            .append("با $partnerName را از اینجا ثبت کنید")
            .toSpannable()
        binding.tvNewBillGuide.text = billGuide
        binding.tvNewInvoiceGuide.text = invoiceGuide
    }

    private fun onTotalBalanceObserved(it : Long?) {
        // A null balance is passed on unchanged to the status view.
        binding.customerStatusView.totalNetBalance = it
    }

    private fun onBalanceSummaryObserved(it: BalanceSummary?) {
        if (it != null) {
            val receivedStatus = SpannableStringBuilder()
                .color(resources.getColor(R.color.green)) {
                    // A missing count is shown as "0", coloured like a real count.
                    it.receivedCount?.let { count -> append(count.toLong().toString()) } ?: append("0")
                }
                .append(" دریافت")
                .toSpannable()
            binding.customerStatusView.greenBoxStatus = SpannableString(receivedStatus)

            val paidStatus = SpannableStringBuilder()
                .color(resources.getColor(R.color.red_500)) {
                    it.paidCount?.let { count -> append(count.toLong().toString()) } ?: append("0")
                }
                .append(" پرداخت")
                .toSpannable()
            binding.customerStatusView.redBoxStatus = SpannableString(paidStatus)

            val receivedSum = SpannableStringBuilder()
                .color(resources.getColor(R.color.green)) {
                    append(CurrencyHelp.toBookCurrencyDelimited(it.receivedAmount!!))
                }
                .scale(0.6f) { }
                .toSpannable()
            binding.customerStatusView.greenBoxSum = SpannableString(receivedSum)

            val paidSum = SpannableStringBuilder()
                .bold {
                    color(resources.getColor(R.color.red_500)) {
                        // The paid amount is shown as its absolute value, so -1500 is displayed as
                        // 1500 in red.
                        append(CurrencyHelp.toBookCurrencyDelimited(it.paidAmount?.let { amount -> abs(amount) }!!))
                    }
                    scale(0.6f) { }
                }
                .toSpannable()
            binding.customerStatusView.redBoxSum = SpannableString(paidSum)
        }
    }
     private fun onRemindersObserved(it: List<ReminderEntity>){
         updateReminderBadge(it)
    }

    /**
     * On deactivation, closeSearch first empties the box, which runs an empty search, and the
     * saved search text is then appended back, which runs that query again. Emptying first keeps
     * the text from being doubled.
     */
    private fun onSearchActivationObserved(it: Boolean) {
        when (it) {
            true -> showSearchLayout()
            false -> {
                closeSearch()
                val currentSearchText = customerViewModel.currentSearchText.value
                if (!currentSearchText.isNullOrEmpty()) {
                    binding.layoutFilterAndSort.etSearch.append(customerViewModel.currentSearchText.value)
                }
            }
        }
    }

    // The filter icon looks inactive only while no filter and at most the default sort is selected
    private fun onFilterStateObserved(it: Pair<List<SealedFilter>, List<SealedFilter>>) {
        val sorts = it.second
        // For example, no filters with sorts [NEWEST] counts as default, while [NEWEST, another
        // sort] or any filter shows the activated icon.
        val isDefaultState = it.first.isEmpty() && (sorts.isEmpty() ||
                (sorts.size == 1 && sorts[0] is RoomBillsQueryBuilder.SealedCustomerSort.NEWEST))
        binding.layoutFilterAndSort.ivFilter.setImageResource(
            if (isDefaultState) R.drawable.ic_outline_filter_deactivated
            else R.drawable.ic_outline_filter_activated
        )
    }

    /**
     * The observer banner is visible only when both arguments are true.
     */
    private fun onBalanceVisibilityChanged(isActive: Boolean, hasBill: Boolean) {
        when (isActive && hasBill) {
            true -> {
                binding.infoBannerIsObserver.visibility = View.VISIBLE
            }
            else -> {
                binding.infoBannerIsObserver.visibility = View.GONE
            }
        }
    }

    /**
     * With no reminders, it shows the add-alert icon, the plain label and no badge. Otherwise the
     * badge appears only when a reminder is due today, and the count covers today's and future
     * reminders; past ones are left out. For example, 2 today, 1 future and 3 past give a badge
     * and the label "3" followed by the reminder word. If every reminder is past, the count is 0
     * and the plain label is shown.
     */
    private fun updateReminderBadge(remindersList: List<ReminderEntity>) {
        if (remindersList.isEmpty()) {
            binding.customerStatusView.btnReminderDrawable = ContextCompat.getDrawable(App.getInstance(), R.drawable.baseline_add_alert_24)
            binding.customerStatusView.btnReminder?.text = getString(R.string.reminder)
            binding.customerStatusView.btnReminderBadgeVisible = false
            return
        } else {
            binding.customerStatusView.btnReminderDrawable = ContextCompat.getDrawable(App.getInstance(), R.drawable.outline_notifications_24)
            val todaysReminder = remindersList.filter { it.dueAt.isToday() }.sortedBy {  it.dueAt }
            if (todaysReminder.isNotEmpty()) binding.customerStatusView.btnReminderBadgeVisible = true
            else binding.customerStatusView.btnReminderBadgeVisible = false

            val remainedDaysReminder = remindersList.filter { it.dueAt.isFuture() }.sortedBy { it.dueAt }
            val totalCount = remainedDaysReminder.size + todaysReminder.size
            // When btnReminder is null, finalText is null and the label is left untouched.
            val finalText =binding.customerStatusView.btnReminder?.let {
                if (totalCount < 1) getString(R.string.reminder)
                else "$totalCount ${getString(R.string.reminder)}"
            }
            binding.customerStatusView.btnReminder?.text = finalText
        }
        return
    }

    private fun showSearchLayout() {
        ActivityUtils.trackInMetrix(getString(R.string.metrix_event_clicked_search), Pair("what", "search_customer_bills"))
        // Collapses the app bar, focuses the box and opens the keyboard for typing.
        binding.appBarCustomerFragment.setExpanded(
            false,
            true
        )
        binding.layoutFilterAndSort.etSearch.isFocusableInTouchMode = true
        binding.layoutFilterAndSort.etSearch.isCursorVisible = true
        // Lets the RecyclerView take focus before its children, which keeps a focused bill row
        // from holding on to focus.
        binding.recyclerView.descendantFocusability =
            ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.layoutFilterAndSort.etSearch.requestFocus()
        val systemService = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        systemService.showSoftInput(binding.layoutFilterAndSort.etSearch, 1)

    }

    /**
     * Clears the chip group and rebuilds it. There is one chip per filter, one per sort other than
     * NEWEST, which is the default and gets no chip, and one for the date range. Each chip's id is
     * the item's itemId, so its close action can remove the matching entry, rebuild the sheet from
     * the new state and drop the chip view.
     */
    fun showSelectedFiltersAndSortsAsChips(
        filterAndSortState: Pair<List<SealedFilter>?, List<SealedFilter>>?,
        dateRange: SealedLocalDateRange?
    ) {
        binding.layoutFilterAndSort.chipGroupFilters.removeAllViews()
        filterAndSortState?.let {
            val filterChips = it.first
            val sorts = it.second
            val selectedSorts = sorts.filter { sort ->
                (sort as RoomBillsQueryBuilder.SealedCustomerSort).itemId !=
                        RoomBillsQueryBuilder.SealedCustomerSort.NEWEST.itemId
            }

            filterChips?.forEach { filter ->
                val customerFilter = filter as RoomBillsQueryBuilder.SealedCustomerFilter
                binding.layoutFilterAndSort.chipGroupFilters.createEntryChip(requireActivity(), customerFilter.title, customerFilter.itemId) { view ->
                    val chip = view as Chip
                    val updatedState = removeFilterWithId(
                        customerViewModel.filterCurrentState.value,
                        chip.id
                    )
                    // Writing the state also fires onFilterStateObserved, which updates the filter
                    // icon.
                    customerViewModel.filterCurrentState.value = updatedState
                    lifecycleScope.launchWhenCreated { prepareFilterBottomSheet(null) }
                    binding.layoutFilterAndSort.chipGroupFilters.removeView(view)
                }
            }
            selectedSorts.forEach { sort ->
                val customerSort = sort as RoomBillsQueryBuilder.SealedCustomerSort
                binding.layoutFilterAndSort.chipGroupFilters.createEntryChip(requireActivity(), customerSort.title, customerSort.itemId) { view ->
                    val chip = view as Chip
                    val updatedState = removeSortWithId(
                        customerViewModel.filterCurrentState.value,
                        chip.id
                    )
                    customerViewModel.filterCurrentState.value = updatedState
                    lifecycleScope.launchWhenCreated { prepareFilterBottomSheet(null) }
                    binding.layoutFilterAndSort.chipGroupFilters.removeView(view)
                }
            }
        }

        dateRange?.let {
            binding.layoutFilterAndSort.chipGroupFilters.createEntryChip(requireActivity(), it.getCorrespondingQueryAndTitle().first, it.itemId) { view ->
                customerViewModel.filterCurrentDateRangeState.value = null
                lifecycleScope.launchWhenCreated { prepareFilterBottomSheet(null) }
                binding.layoutFilterAndSort.chipGroupFilters.removeView(view)
            }
        }

    }

    /**
     * Returns a new pair without filters whose itemId matches; the sorts are kept. For example,
     * filters with ids [3, 5] and idToRemove 5 leave [3]. A null pair gives two empty lists. Every
     * filter is cast to SealedCustomerFilter, so any other kind would throw ClassCastException.
     */
    fun removeFilterWithId(
        pair: Pair<List<SealedFilter>, List<SealedFilter>>?,
        idToRemove: Int
    ): Pair<List<SealedFilter>, List<SealedFilter>> {
        if (pair != null) {
        val updatedFilters = pair.first.filter { (it as RoomBillsQueryBuilder.SealedCustomerFilter).itemId != idToRemove }
        return Pair(updatedFilters, pair.second)
        }
        return Pair(emptyList(), emptyList())
    }

    /**
     * Same as removeFilterWithId, but for the sorts list, casting each entry to SealedCustomerSort
     * and keeping the filters.
     */
    fun removeSortWithId(
        pair: Pair<List<SealedFilter>, List<SealedFilter>>?,
        idToRemove: Int
    ): Pair<List<SealedFilter>, List<SealedFilter>> {
        if (pair != null) {
            val updatedSorts = pair.second.filter { (it as RoomBillsQueryBuilder.SealedCustomerSort).itemId != idToRemove }
            return Pair(pair.first, updatedSorts )
        }
        return Pair(emptyList(), emptyList())
    }

    private fun openCatalogShareFragment() {
       val botsom = BottomSheetVitrineShare()

        // The share sheet receives the partner current at the time of the call.
        botsom.vitrine = partner

        botsom.show(childFragmentManager, botsom.tag)
    }

    companion object {
        /**
         * SORTABLE_PARTNER_KEY and SELECTED_BILL_ID match the argument keys read in onCreateView;
         * the former is also the fragment-result key.
         */
        const val PARTNER_TO_EDIT = "partner_to_edit"
        const val PARTNER_TO_DETAILS = "partner_to_details"
        const val SORTABLE_PARTNER_KEY = "serializedPartner"
        const val SELECTED_BILL_ID = "selectedBill"
    }

    fun startNewReminderDialog() {
        // The enter and exit animations slide in from and out to the sides; the pop animations use
        // the app's own slide resources.
        val navOpt: NavOptions = NavOptions.Builder()
            .setEnterAnim(android.R.anim.slide_in_left)
            .setExitAnim(android.R.anim.slide_out_right)
            .setPopEnterAnim(R.anim.slide_in_right)
            .setPopExitAnim(R.anim.slide_out_left)
            .build()

        val arg = Bundle().apply {
            putString("partnerId", partner.partnerId.toHexString())
        }
        safeNavigate(R.id.create_update_reminder_fragment, arg, navOpt)
    }

    fun startShowReminderDialog(item: ReminderEntity) {
        val fragmentActivity = requireActivity()
        // After the details view reports back, the badge is rebuilt from the view model's current
        // reminders, or from an empty list when there are none.
        ReminderDetailsLauncher.showDetailsView(item, fragmentActivity, partner, true) { _, _ ->
            updateReminderBadge(customerViewModel.reminders.value.orEmpty())
        }
    }

    private fun testInconsistentBalance(){
        // Acts only on a success result whose data is not null, and then calls
        // checkInconsistentBalance with isTesting set to true.
        val result = customerViewModel.partnerFullInfoLiveData.value
        if (result is SuccessResult<*>) {
            val partnerFullInfo = result.data as PartnerFullInfo?
            if (partnerFullInfo != null) {
                checkInconsistentBalance(partnerFullInfo, true)
            }
        }
    }

    /**
     * Moves the first matching element to index 0 and keeps the others in order; for example, [a,
     * b, c] with a predicate matching c gives [c, a, b]. With no match, the same list is returned.
     * It is a member extension, so it is usable only inside this fragment.
     */
    fun <T> List<T>.moveItemToFirstPosition(predicate: (T) -> Boolean): List<T> {
        val index = this.indexOfFirst(predicate)
        if (index != -1) {
            val mutableList = this.toMutableList()
            val item = mutableList.removeAt(index)
            mutableList.add(0, item)
            return mutableList.toList()
        }
        return this
    }

    // Waits for the first layout pass when the view has not been measured yet
    fun <T : View> T.width(function: (Int) -> Unit) {
        // The registered listener is not removed, so function runs again on every later layout
        // pass of this view.
        if (this.width == 0) {
            viewTreeObserver.addOnGlobalLayoutListener {
                function(this.width)
            }
            return
        }
        function(this.width)
    }
}
