package net.galrevo.booking.ui.view.fragments.product

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import hivatec.ir.hivatectools.helper.KeyboardHelper
import java.util.Locale
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.databinding.FragmentProductsBinding
import net.galrevo.booking.ui.adapter.AdapterPagingProducts
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersStore
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.createEntryChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import unnamed.DateRangeSelection
import unnamed.LoadStateFooterAdapter
import unnamed.PdfReportType
import unnamed.ProductsFragmentListener

/**
 * The products tab: the stock summary, the paged product list with search, filter, sort and date
 * chips, the inventory PDF report, and an empty page that leads to adding a product. A product
 * opens its records. Built like ProductsArchivedFragment.
 */
@AndroidEntryPoint
class ProductsFragment : Hilt_ProductsFragment() {
    private lateinit var binding: FragmentProductsBinding
    val viewModel: ProductsViewModel by viewModels()
    private val listener by lazy { ProductsFragmentListener(this) }

    private val listAdapter by lazy {
        AdapterPagingProducts(listener)
    }
    private val listAdapterWithFooter by lazy { listAdapter.withLoadStateFooter(LoadStateFooterAdapter()) }
    lateinit var filtersAndSortGeneral: BottomSheetFiltersStore
    private var pdfDownloaderDialog: DialogWaitingCreatePdfReport? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyPageLayout.listener = listener
        binding.statusView.dateSpanClickListener = listener
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = listAdapterWithFooter
        setCustomSearchView()
        setReportButton()
        observers()
        viewModel.getAllProductsCount()
    }

    private fun observers() {
        viewModel.isSearchActivated().observe(viewLifecycleOwner) { active ->
            if (active) showSearchLayout() else closeSearch()
        }
        viewModel.pagingProductListWithFilterFlow().asLiveData().observe(viewLifecycleOwner) {
            listAdapter.submitData(lifecycle, it)
        }
        viewModel.getFilteredListCount().asLiveData().observe(viewLifecycleOwner) { count ->
            binding.layoutFilterSortSearch.tvItemCountInFilters.text = String.format(Locale.US, "%d محصول", count)
            showEmptyLayout(count == 0L, !viewModel.thereIsNoFilter())
        }
        viewModel.isFilterIconIdle().asLiveData().observe(viewLifecycleOwner) { idle ->
            binding.layoutFilterSortSearch.imgFilter.setImageResource(
                if (idle) R.drawable.ic_outline_filter_deactivated else R.drawable.ic_outline_filter_activated
            )
        }
        viewModel.getInventorySummary().asLiveData().observe(viewLifecycleOwner) { summary ->
            viewLifecycleOwner.lifecycleScope.launch { binding.statusView.fillSummaryView(summary) }
        }
    }

    private fun showEmptyLayout(listIsEmpty: Boolean, isSearch: Boolean) {
        binding.emptyPageLayout.visibility = if (listIsEmpty) View.VISIBLE else View.GONE
        // With a filter set the section stays, so its chips can still be removed.
        binding.layoutFilterSortSearch.root.visibility = if (listIsEmpty && !isSearch) View.GONE else View.VISIBLE
        binding.emptyPageLayout.emptyPageStatus =
            if (isSearch) EmptyPageLayout.PageState.NOT_FOUND else EmptyPageLayout.PageState.EMPTY
    }

    /** The report is made on the server from the current filters and opened or shared here. */
    private fun setReportButton() {
        binding.layoutFilterSortSearch.btnReport.setOnClickListener {
            viewModel.incrementReportClickCount()
            pdfDownloaderDialog = DialogWaitingCreatePdfReport.Builder()
                .setResponseDownloadReport(viewModel.getResponseDownloadReport())
                .setListener(listener)
                .build(PdfReportType.INVENTORY)
            pdfDownloaderDialog?.show(childFragmentManager, null)
            viewModel.downloadInventoryReportPdf()
        }
    }

    private fun setCustomSearchView() {
        prepareFilterBottomSheet()
        with(binding.layoutFilterSortSearch) {
            imgFilter.setOnClickListener {
                // Rebuilt on each click, so it shows the current filters.
                prepareFilterBottomSheet()
                filtersAndSortGeneral.show(requireActivity().supportFragmentManager, null)
            }
            edtSearch.hint = "جستجوی نام و معرفی محصول"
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

    private fun prepareFilterBottomSheet() {
        val config = viewModel.getInventoryConfig().value
        val selection = DateRangeSelection().apply {
            itemPair = config.filter to config.sort
            range = config.dateRange
            start = config.dateRange?.startCustomDate
            end = config.dateRange?.endCustomDate
            state = listener
        }
        filtersAndSortGeneral = BottomSheetFiltersStore(selection)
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

    /** Called by the filter sheet (through ProductsFragmentListener) and on the first show. */
    fun showSelectedFiltersAndSortsAsChips(
        filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>,
        dateRange: SealedLocalDateRange? = null
    ) {
        val chipGroup = binding.layoutFilterSortSearch.cgActiveFilterAndSort
        chipGroup.removeAllViews()
        filterAndSortState.first.forEach { filter ->
            val storeFilter = filter as RoomProductsQueryBuilder.SealedProductStoreFilters
            chipGroup.createEntryChip(requireActivity(), storeFilter.title, storeFilter.itemId) { chip ->
                viewModel.setFilter(viewModel.getInventoryConfig().value.filter
                    .filterNot { (it as RoomProductsQueryBuilder.SealedProductStoreFilters).itemId == (chip as Chip).id })
                chipGroup.removeView(chip)
            }
        }
        filterAndSortState.second.forEach { sort ->
            val storeSort = sort as RoomProductsQueryBuilder.SealedProductStoreSorts
            chipGroup.createEntryChip(requireActivity(), storeSort.title, storeSort.itemId) { chip ->
                viewModel.setSort(viewModel.getInventoryConfig().value.sort
                    .filterNot { (it as RoomProductsQueryBuilder.SealedProductStoreSorts).itemId == (chip as Chip).id })
                chipGroup.removeView(chip)
            }
        }
        dateRange?.let {
            chipGroup.createEntryChip(requireActivity(), it.getCorrespondingQueryAndTitle().first, it.itemId) { chip ->
                viewModel.setDateRange(null)
                chipGroup.removeView(chip)
            }
        }
    }
}
