package net.galrevo.booking.ui.view.fragments.bill

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import hivatec.ir.hivatectools.helper.KeyboardHelper
import java.util.Locale
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.databinding.BillsListFragmentBinding
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersBillList
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.createEntryChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.BillsListFileCallback
import unnamed.FiltersBuilder
import unnamed.PdfReportType
import unnamed.SharedPreferenceLiveData

/**
 * The bills tab of the home screen: every bill of the active book, newest first, with the book's
 * balance for a date span, search, filter, sort and date-range chips and the book's bill report
 * as a PDF. A bill opens its partner's page at that bill.
 */
@AndroidEntryPoint
class BillsListFragment : Hilt_BillsListFragment() {

    private lateinit var binding: BillsListFragmentBinding
    val viewModel: BillsListViewModel by viewModels()
    private var pdfDownloaderDialog: DialogWaitingCreatePdfReport? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BillsListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = viewModel.billsAdapterPaging
        viewModel.billsAdapterPaging.clickListener = BillsListFileCallback(this)
        // The list follows the active book; a new book clears filters and search in the view model.
        SharedPreferenceLiveData<String>(
            SharedPreferencesSettingFile.getSharedPreferencesSetting(requireContext()),
            "active_book",
            ""
        ).observe(viewLifecycleOwner) { activeBookId ->
            viewModel.setActiveBookId(activeBookId.toString())
            binding.statusView.bookId = activeBookId.toString()
            filterBills("activeBook.observe")
        }
        binding.statusView.dateSpanStatusLiveData.observe(viewLifecycleOwner) { span ->
            viewModel.setDateSpan(span)
        }
        viewModel.getBillBalanceWithDateSpan().observe(viewLifecycleOwner) { result ->
            binding.statusView.totalNetBalance = result.bookBalance
            binding.statusView.totalPositiveBalance = result.bookPositiveBalance
            binding.statusView.totalNegativeBalance = result.bookNegativeBalance
        }
        observeListCount()
        setCustomSearchView()
        setReportButton()
        viewModel.isSearchEnabled().observe(viewLifecycleOwner) { active ->
            if (active) showSearchLayout() else closeSearch()
        }
        showSelectedFiltersAndSortsAsChips(
            viewModel.filterCurrentState.value ?: Pair(listOf(), listOf()),
            viewModel.filterCurrentDateRangeState.value
        )
    }

    /** The count line and the empty page follow the number of bills the filters leave. */
    private fun observeListCount() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getListCount().collect { count ->
                binding.layoutFilterSortSearch.tvItemCountInFilters.text = String.format(Locale.US, "%d مورد", count)
                val empty = count == 0
                binding.emptyPageLayout.visibility = if (empty) View.VISIBLE else View.GONE
                binding.emptyPageLayout.emptyPageStatus =
                    if (viewModel.thereIsNoFilter()) EmptyPageLayout.PageState.EMPTY else EmptyPageLayout.PageState.NOT_FOUND
            }
        }
    }

    private fun filterBills(from: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filterBillsList(
                viewModel.filterCurrentState.value,
                viewModel.filterCurrentDateRangeState.value,
                "[$TAG]($from)"
            )
        }
    }

    /** The report is made on the server from the current filters; the server may be switched off. */
    private fun setReportButton() {
        binding.layoutFilterSortSearch.btnReport.setOnClickListener {
            viewModel.incrementReportClickCount()
            if (!SharedPreferencesSettingFile.isServerAvailable(requireContext())) {
                Toast.makeText(requireContext(), "در حال حاضر در دسترس نیست", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            pdfDownloaderDialog = DialogWaitingCreatePdfReport.Builder()
                .setResponseDownloadReport(viewModel.responseDownloadReport)
                .setListener(BillsListFileCallback(this))
                .build(PdfReportType.BILLS)
            pdfDownloaderDialog?.show(childFragmentManager, null)
            viewModel.downloadBookBillsReportPdf()
        }
    }

    private fun setCustomSearchView() {
        with(binding.layoutFilterSortSearch) {
            imgFilter.setOnClickListener { prepareFilterBottomSheet().show(childFragmentManager, null) }
            edtSearch.setOnClickListener { viewModel.activateSearch() }
            ivClearText.setOnClickListener {
                edtSearch.setText("")
                viewModel.setSearchText("")
            }
            edtSearch.afterTextChaged { text ->
                if (edtSearch.hasFocus()) viewModel.setSearchText(text.trim().toString())
                if (text.isNotEmpty()) ivClearText.visible() else ivClearText.gone()
            }
            // The list already follows the text; the search key only hides the keyboard.
            edtSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardHelper.hideKeyboard(requireActivity())
                    true
                } else false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The back key first leaves the search field.
        binding.layoutFilterSortSearch.edtSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK &&
                binding.layoutFilterSortSearch.edtSearch.hasFocus()
            ) {
                viewModel.deactivateSearch()
                binding.layoutFilterSortSearch.edtSearch.clearFocus()
                true
            } else false
        }
    }

    private fun closeSearch() {
        KeyboardHelper.hideKeyboard(requireActivity())
        binding.layoutFilterSortSearch.edtSearch.setText("")
        binding.layoutFilterSortSearch.edtSearch.clearFocus()
    }

    private fun showSearchLayout() {
        val search = binding.layoutFilterSortSearch.edtSearch
        search.isFocusableInTouchMode = true
        search.isCursorVisible = true
        activity?.window?.decorView?.post {
            search.requestFocus()
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                ?.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /** Opens with the current filters, sorts and date range; applying them reloads the list. */
    private fun prepareFilterBottomSheet(): BottomSheetFiltersBillList {
        val range = viewModel.filterCurrentDateRangeState.value
        return BottomSheetFiltersBillList(FiltersBuilder().apply {
            states = viewModel.filterCurrentState.value ?: Pair(listOf(), listOf())
            stateDateRange = range
            startCustomDate = range?.startCustomDate
            endCustomDate = range?.endCustomDate
            filterListener = FiltersBuilder.Listener { filtersAndSorts, dateRange ->
                viewModel.filterCurrentState.value = filtersAndSorts
                viewModel.filterCurrentDateRangeState.value = dateRange
                showSelectedFiltersAndSortsAsChips(filtersAndSorts, dateRange)
                filterBills("prepareFilterBottomSheet")
            }
        })
    }

    fun showSelectedFiltersAndSortsAsChips(
        filterAndSort: Pair<List<SealedFilter>, List<SealedFilter>>,
        dateRange: SealedLocalDateRange?
    ) {
        val chipGroup = binding.layoutFilterSortSearch.cgActiveFilterAndSort
        chipGroup.removeAllViews()
        filterAndSort.first.forEach { filter ->
            chipGroup.createEntryChip(requireActivity(), filter.title, filter.hashCode()) { chip ->
                val current = viewModel.filterCurrentState.value ?: Pair(listOf(), listOf())
                viewModel.filterCurrentState.value = Pair(current.first - filter, current.second)
                onChipRemoved(chip as Chip, "onDeleteFilter")
            }
        }
        filterAndSort.second.forEach { sort ->
            chipGroup.createEntryChip(requireActivity(), sort.title, sort.hashCode()) { chip ->
                val current = viewModel.filterCurrentState.value ?: Pair(listOf(), listOf())
                viewModel.filterCurrentState.value = Pair(current.first, current.second - sort)
                onChipRemoved(chip as Chip, "onDeleteSort")
            }
        }
        dateRange?.let {
            chipGroup.createEntryChip(requireActivity(), it.getCorrespondingQueryAndTitle().first, it.itemId) { chip ->
                viewModel.filterCurrentDateRangeState.value = null
                onChipRemoved(chip as Chip, "onDeleteDateRange")
            }
        }
    }

    private fun onChipRemoved(chip: Chip, from: String) {
        binding.layoutFilterSortSearch.cgActiveFilterAndSort.removeView(chip)
        filterBills("showSelectedFiltersAndSortsAsChips)$from")
        binding.rv.scrollToPosition(0)
    }
}
