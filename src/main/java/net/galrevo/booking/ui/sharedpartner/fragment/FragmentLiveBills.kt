package net.galrevo.booking.ui.sharedpartner.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import hivatec.ir.hivatectools.helper.KeyboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.databinding.FragmentLiveBillsBinding
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.adapter.AdapterPagingSharedBills
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelLiveBills
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersLiveBills
import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedInvoice
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.captureView
import net.galrevo.booking.utilModule.general.createEntryChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import net.galrevo.booking.utilModule.general.visible
import unnamed.DateRangeFilter
import unnamed.ErrorResult
import unnamed.LiveBillsActionHandler
import unnamed.LiveBillsInfoAction
import unnamed.SharedBill2
import unnamed.SharedPartnerSummary3
import unnamed.SuccessResult
import unnamed.TextWatcherHolder

/**
 * The bills a shared partner wrote in their books about this user ("SharedPartnerId" from the
 * shared partner list): filters, sorts, a date range and search, a bill or invoice sheet per row,
 * and the partner's settings and phone in the menu.
 */
@AndroidEntryPoint
class FragmentLiveBills : Hilt_FragmentLiveBills() {

    lateinit var binding: FragmentLiveBillsBinding
    lateinit var filtersAndSortGeneral: BottomSheetFiltersLiveBills
    val viewModel: ViewModelLiveBills by viewModels()

    /** Created once per fragment and kept across view recreations; a row opens its bill. */
    val adapterBillsPaging by lazy { AdapterPagingSharedBills() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveBillsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarMenuSetup()
        binding.infoBanner.setInfoText(getString(R.string.info_details_live_bills))
        binding.infoBanner.setListener(LiveBillsInfoAction(this))
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = adapterBillsPaging
        // A bill row's tap opens its sheet through this handler (the adapter's lateinit listener).
        adapterBillsPaging.clickListener = LiveBillsActionHandler(this)
        binding.swipeRefresh.setOnRefreshListener { refreshBills() }
        binding.filterButton.setOnClickListener { prepareFilterBottomSheetAndShow() }
        searchSetup()

        viewModel.totalCountLiveData.observe(viewLifecycleOwner) { count ->
            viewModel.visitBillList()
            binding.resultCount.text = "$count مورد"
            binding.emptyPageLayout.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
        // The summary comes first: the bill list is asked for with the partner id it holds.
        viewModel.summaryResponseLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is SuccessResult<*> -> {
                    (result.data as SharedPartnerSummary3?)?.let { summary ->
                        setFragmentTitle(summary.user.name?.ifBlank { null } ?: (summary.user.phone ?: "").toValidPhoneNo())
                        viewModel.updateSharedPartnerSummary(summary)
                        refreshBills()
                    }
                }
                is ErrorResult -> showError(result)
                else -> {}
            }
        }
        viewModel.unArchivePartnerResponseLiveData.observe(viewLifecycleOwner) { result ->
            if (result is SuccessResult<*>) refreshBills()
            else if (result is ErrorResult) showError(result)
        }
        viewModel.openBillDetailsFromDeepLink().observe(viewLifecycleOwner) { billId ->
            billId?.let { openBillBottomSheet(it) }
        }
        arguments?.getString("SharedPartnerId")?.let { viewModel.getSummary(it) }
        arguments?.getString("SharedBillId")?.let {
            viewModel.setBillIdToOpen(it)
            arguments?.putString("SharedBillId", null)
        }
        prepareFilterBottomSheetFirstTime()
    }

    private fun toolbarMenuSetup() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_live_bills, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_item_settings -> {
                        // The details screen reads the summary as JSON under "SharedPartner".
                        val bundle = Bundle()
                        bundle.putString(
                            "SharedPartner",
                            Gson().toJson(viewModel.sharedPartnerSummary, SharedPartnerSummary3::class.java)
                        )
                        safeNavigateSharedPartners(R.id.action_shared_live_bills_to_shared_partner_details, bundle)
                    }
                    // ACTION_DIAL only fills in the number; the user places the call.
                    R.id.menu_item_call -> startActivity(
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (viewModel.sharedPartnerSummary.user.phone ?: "")))
                    )
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun searchSetup() {
        binding.searchInput.setOnClickListener { viewModel.activateSearch() }
        binding.clearSearch.setOnClickListener { binding.searchInput.setText("") }
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            // The list already follows the text; the search key only hides the keyboard.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(requireActivity())
                true
            } else false
        }
        binding.searchInput.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK &&
                binding.searchInput.hasFocus()
            ) {
                viewModel.deactivateSearch()
                binding.searchInput.clearFocus()
                true
            } else false
        }
        binding.searchInput.afterTextChaged { text ->
            if (text.isNotEmpty()) binding.clearSearch.visible() else binding.clearSearch.gone()
        }
        binding.searchInput.addTextChangedListener(TextWatcherHolder(lifecycle) { query ->
            viewModel.currentSearchText.value = query.trim()
            refreshBills()
        })
        viewModel.isSearchActivated().observe(viewLifecycleOwner) { active ->
            if (active) showSearchLayout() else closeSearch()
        }
    }

    private fun showSearchLayout() {
        binding.searchInput.isFocusableInTouchMode = true
        binding.searchInput.isCursorVisible = true
        binding.searchInput.requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun closeSearch() {
        KeyboardHelper.hideKeyboard(requireActivity())
        binding.searchInput.setText("")
        binding.searchInput.clearFocus()
    }

    /** The list is asked for with one snapshot of the filters, date range and search text. */
    fun refreshBills() {
        val text = binding.searchInput.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        viewModel.filterSharedBillsList(
            adapterBillsPaging,
            viewModel.filterCurrentState.value,
            viewModel.filterCurrentDateRangeState.value,
            text
        )
        binding.swipeRefresh.isRefreshing = false
    }

    /** Called by the filter sheet (through LiveBillsActionHandler) with the chosen filters. */
    fun onFiltering(filterAndSort: Pair<List<SealedFilter>, List<Any>>, range: SealedLocalDateRange?) {
        viewModel.filterCurrentState.value = Pair(filterAndSort.first.toMutableList(), filterAndSort.second.toMutableList())
        viewModel.filterCurrentDateRangeState.value = range
        showSelectedFiltersAndSortsAsChips(viewModel.filterCurrentState.value, range)
        refreshBills()
        binding.rv.scrollToPosition(0)
    }

    fun prepareFilterBottomSheet() {
        val args = DateRangeFilter().apply {
            range = viewModel.filterCurrentState.value
            rangeType = viewModel.filterCurrentDateRangeState.value
            startDate = rangeType?.startCustomDate
            endDate = rangeType?.endCustomDate
            filter = LiveBillsActionHandler(this@FragmentLiveBills)
        }
        // Rebuilt on every open, so the sheet starts from the current state.
        filtersAndSortGeneral = BottomSheetFiltersLiveBills(args)
    }

    private fun prepareFilterBottomSheetAndShow() {
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            prepareFilterBottomSheet()
            filtersAndSortGeneral.show(requireActivity().supportFragmentManager, null)
        }
    }

    private fun prepareFilterBottomSheetFirstTime() {
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            prepareFilterBottomSheet()
            showSelectedFiltersAndSortsAsChips(
                viewModel.filterCurrentState.value,
                viewModel.filterCurrentDateRangeState.value
            )
        }
    }

    fun showSelectedFiltersAndSortsAsChips(
        filterAndSort: Pair<List<SealedFilter>, List<Any>>?,
        range: SealedLocalDateRange?
    ) {
        binding.chipGroup.removeAllViews()
        filterAndSort?.let { (filters, sorts) ->
            filters.forEach { f ->
                val filter = f as RoomBillsQueryBuilder.SharedBillFilter
                binding.chipGroup.createEntryChip(requireActivity(), filter.title, filter.itemId) { chip ->
                    onFilterChipRemoved(chip)
                }
            }
            // The default NEWEST sort gets no chip.
            sorts.map { it as RoomBillsQueryBuilder.SharedBillSort }
                .filter { it.itemId != RoomBillsQueryBuilder.SharedBillSort.NEWEST.itemId }
                .forEach { sort ->
                    binding.chipGroup.createEntryChip(requireActivity(), sort.title, sort.itemId) { chip ->
                        onSortChipRemoved(chip)
                    }
                }
        }
        range?.let {
            binding.chipGroup.createEntryChip(
                requireActivity(), it.getCorrespondingNetworkQueryAndTitle().first, it.itemId
            ) { chip -> onDateRangeChipRemoved(chip) }
        }
    }

    private fun onFilterChipRemoved(chip: View) {
        val (filters, sorts) = viewModel.filterCurrentState.value!!
        filters.removeAll { (it as RoomBillsQueryBuilder.SharedBillFilter).itemId == (chip as Chip).id }
        viewModel.filterCurrentState.value = Pair(filters, sorts)
        onChipRemoved(chip)
    }

    private fun onSortChipRemoved(chip: View) {
        val (filters, sorts) = viewModel.filterCurrentState.value!!
        sorts.removeAll { (it as RoomBillsQueryBuilder.SharedBillSort).itemId == (chip as Chip).id }
        viewModel.filterCurrentState.value = Pair(filters, sorts)
        onChipRemoved(chip)
    }

    private fun onDateRangeChipRemoved(chip: View) {
        viewModel.filterCurrentDateRangeState.value = null
        onChipRemoved(chip)
    }

    private fun onChipRemoved(chip: View) {
        refreshBills()
        binding.rv.scrollToPosition(0)
        binding.chipGroup.removeView(chip)
    }

    /** Loads the bill with its partner's details, then opens the bill or invoice sheet. */
    fun openBillBottomSheet(billId: String) {
        binding.swipeRefresh.isRefreshing = true
        // The owner is read here, on Main: once the view is gone, reading it from the IO thread throws.
        val owner = viewLifecycleOwner
        owner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val result = viewModel.getSharedBillDetails(billId)
            owner.lifecycle.whenStarted {
                binding.swipeRefresh.isRefreshing = false
                when (result) {
                    is SuccessResult<*> -> {
                        val bill = result.data as SharedBill2?
                        // Any other type (an order) opens nothing.
                        if (bill?.type == "bill") showBillDetails(bill)
                        else if (bill?.type == "invoice") showInvoiceDetails(bill)
                    }
                    is ErrorResult -> showError(result)
                    else -> {}
                }
            }
        }
    }

    fun showBillDetails(bill: SharedBill2) {
        BottomSheetViewSharedBill.Builder()
            .setSharedBillX(bill)
            .setListener(LiveBillsActionHandler(this))
            .setAttachmentRepository(viewModel.getAttachmentsRepository())
            .build()
            .show(childFragmentManager, null)
    }

    fun showInvoiceDetails(bill: SharedBill2) {
        BottomSheetViewSharedInvoice.Builder()
            .setInvoice(bill)
            .setRunningBalance(viewModel.sharedPartnerSummary.balance)
            .setAttachmentRepository(viewModel.getAttachmentsRepository())
            .build()
            .show(childFragmentManager, null)
    }

    private fun showError(result: ErrorResult) {
        binding.swipeRefresh.isRefreshing = false
        val errorBuilder = viewModel.errorBuilder
        errorBuilder.dialog = Dialog(requireActivity())
        errorBuilder.text = result.message
        ErrorResponseHandlerBuilder(errorBuilder).translateError(viewLifecycleOwner)
    }

    /** Shares a picture of the given view (the bill list header) as an image. */
    fun shareScreenshot(view: View) {
        val uri = ShareHelper.saveBitmap(
            view.captureView(),
            "live_bills_${System.currentTimeMillis()}.png",
            requireContext()
        )
        ShareHelper.shareImage(uri, requireActivity(), null)
    }
}
