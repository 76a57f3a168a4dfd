/*
 * Shows one product's stock records as a paged list with search, filter and sort chips, a PDF
 * report action, and a Compose summary header with date and subject selectors. onViewCreated wires
 * everything: it passes the product_id and product_name arguments to ProductRecordsViewModel, sets
 * up the list and search, starts the observers, and hosts the Compose header. The view model owns
 * the state: the records config, search flag, product, summary and action results. The fragment
 * sends user actions to it and redraws from its flows and LiveData. Entry and exit buttons open an
 * activity for result, and a RESULT_OK answer refreshes the paged adapter.
 */
package net.galrevo.booking.ui.view.fragments.record

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import net.galrevo.booking.utilModule.general.safeNavigate
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomProductRecordsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.compose.components.datepicker.jalaliToIsoUtc
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.ShamsiRangedDatePicker
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.ui.sharedpartner_compose.utils.DecimalOverallStatus
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersProducts
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.createEntryChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import net.galrevo.booking.utilModule.general.isServerBlocked
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import hivatec.ir.hivatectools.helper.KeyboardHelper
import unnamed.GalrevoTheme
import unnamed.BottomSheetFiltersProductsBuilder
import unnamed.RangedDate
import unnamed.DateSpan
import unnamed.DecimalOverallStatusSubOne
import unnamed.DecimalOverallStatusUiData
import unnamed.JalaliDate
import unnamed.InventoryType
import unnamed.FragmentProductRecordsBinding
import unnamed.SummaryType
import unnamed.DateSpanOptionFour
import unnamed.DateSpanOptionThree
import unnamed.DateSpanOptionTwo
import unnamed.NegativeLabel
import unnamed.NeutralColor
import unnamed.NeutralLabel
import unnamed.NeutralSurfaceColor
import unnamed.OverallStatusFilter
import unnamed.OverallStatusSubject
import unnamed.PositiveLabel
import unnamed.PrimaryColor
import unnamed.ProductRecordCreationBody
import unnamed.ProductRecordWithBill
import unnamed.ProductRecordsListener
import unnamed.PdfReportType
import unnamed.ProductSummary
import unnamed.RecordListAdapter
import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.SuccessResult
import unnamed.StatusLabel
import unnamed.SurfaceColor
import unnamed.bindReportClicks

/**
 * Hilt entry point for the product records screen. It keeps currentDateSpan and
 * productRecordCreationBody itself and reads every other piece of screen state from viewModel.
 */
@AndroidEntryPoint
class ProductRecordsFragment : Hilt_ProductRecordsFragment() {
    /**
     * Assigned by prepareFilterBottomSheet, which setUpSearchAndFilter calls before any filter
     * click can read it.
     */
    lateinit var filtersBottomSheet: BottomSheetFiltersProducts

    val viewModel: ProductRecordsViewModel by viewModels()

    lateinit var binding: FragmentProductRecordsBinding

    /**
     * Lazy at fragment level, so one adapter instance serves every view this fragment creates, and
     * onResume, the launcher callback and observers all refresh or fill that same instance.
     */
    val productRecordsPagingAdapter by lazy {
        RecordListAdapter(RecordListAdapter.DIFF_CALLBACK)
    }

    /**
     * The header's selected date span, mirrored from the Compose state so onResume and a
     * successful create can push it into overallStatusView.
     */
    private var currentDateSpan: DateSpan? = null

    /**
     * Held so setUpRecyclerView can remove the previous listener before adding a new one;
     * otherwise each setup would stack another listener on the shared adapter.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Body for addGreenEntry; it stays null until set and is cleared after a create succeeds, so
     * the same body is not sent twice.
     */
    private var productRecordCreationBody: ProductRecordCreationBody? = null

    /**
     * Injected holder whose dialog, text and listener are overwritten on each create error before
     * ErrorResponseHandlerBuilder reads it.
     */
    @Inject
    lateinit var errorResponseHandlerBuilder: PromptDialogHolder

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. Only RESULT_OK reloads the list; a cancelled edit leaves it
     * as it was.
     */
    val editBillLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            productRecordsPagingAdapter.refresh()
        }
    }

    /**
     * Without a connection it shows the connection dialog and launches nothing. Otherwise the view
     * model builds the intent for the given inventory type name (ENTER or EXIT) with the optional
     * extras, inside a coroutine.
     */
    fun launchEnterExitActivity(inventoryType: String, extraMap: Map<String, String>? = null) {
        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }

        lifecycleScope.launch {
            editBillLauncher.launch(viewModel.createEnterExitIntent(requireContext(), inventoryType, extraMap))
        }
    }

    /**
     * Does nothing when offline or when no creation body has been set.
     */
    private fun addGreenEntry() {
        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }

        lifecycleScope.launch {
            productRecordCreationBody?.let { viewModel.createProductRecord(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductRecordsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each resume reloads the purchase price and refreshes the list, so edits made elsewhere
     * appear on return. The key listener is also set again, replacing any earlier one.
     */
    override fun onResume() {
        super.onResume()

        viewModel.getPurchasePrice()
        binding.overallStatusView.dateSpanStatus = currentDateSpan

        // a released back key is consumed here and ends an active search
        binding.layoutFilterSortSearch.etSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // Search is ended only when the field has focus, but the event is consumed in both
                // cases.
                if (binding.layoutFilterSortSearch.etSearch.hasFocus()) {
                    viewModel.deactivateSearch()
                    binding.layoutFilterSortSearch.etSearch.clearFocus()
                }
                return@setOnKeyListener true
            }
            false
        }

        productRecordsPagingAdapter.refresh()
    }

    /**
     * Stopping ends search, so the screen comes back with the search field closed.
     */
    override fun onStop() {
        super.onStop()
        viewModel.deactivateSearch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu provider is tied to viewLifecycleOwner, so it is added again each time the view
        // is recreated.
        addMenuForEditProduct()

        binding.layoutFilterSortSearch.ivDownloadReport.visible()
        binding.layoutFilterSortSearch.tvDownloadReport.visible()

        // Gives the report and filter icons shared click handling: the stored click count with its
        // incrementer, a server-blocked check, and the PDF download action to run.
        bindReportClicks(
            this,
            binding.layoutFilterSortSearch.ivDownloadReport,
            binding.layoutFilterSortSearch.ivFilter,
            viewModel.getReportClickCount(),
            { viewModel.incrementReportClickCount() },
            { isServerBlocked(requireActivity()) },
            { downloadProductPdfReport() }
        )

        // The product id and name are passed to the view model before the coroutine and the
        // observers below start reading product state.
        arguments?.getString("product_id")?.let {
            viewModel.setProductId(it)
        }

        arguments?.getString("product_name")?.let { productName ->
            viewModel.setProductName(productName)
        }

        // Setup runs once, before collection starts. The collect never returns on its own, so
        // chips are rebuilt on every config emission until the view's lifecycleScope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            setUpRecyclerView()
            setUpSearchAndFilter()
            viewModel.getProductRecordsConfig().collect {
                showSelectedFiltersAndSortsAsChips()
            }
        }

        // A null count only updates the text. A count of 0 disables both report views at half
        // alpha, and any positive count enables them fully. The empty layout shows NOT_FOUND when
        // a filter is active and EMPTY otherwise.
        viewModel.getFilteredListCount().asLiveData().observe(viewLifecycleOwner) { recordCount ->
            binding.layoutFilterSortSearch.tvRecordCount.text = "$recordCount رکورد"
            if (recordCount != null) {
                val isEnabled = recordCount > 0
                val alpha = if (recordCount > 0) 1.0f else 0.5f
                binding.layoutFilterSortSearch.ivDownloadReport.isEnabled = isEnabled
                binding.layoutFilterSortSearch.ivDownloadReport.alpha = alpha
                binding.layoutFilterSortSearch.tvDownloadReport.isEnabled = isEnabled
                binding.layoutFilterSortSearch.tvDownloadReport.alpha = alpha
            }
            showEmptyLayout(recordCount == 0, !viewModel.thereIsNoFilter())
        }

        // Registered after the arguments are set, so product and paging observers see the right
        // product id.
        observers()

        binding.btnProductRecordGreenEntry.setOnClickListener {
            launchEnterExitActivity(InventoryType.ENTER.name)
        }

        // The empty page, adapter, filter sheet, error dialog and PDF dialog each get their own
        // ProductRecordsListener wrapping this fragment.
        binding.emptyPageLayout.listener = ProductRecordsListener(this)

        binding.btnProductRecordRedExit.setOnClickListener {
            launchEnterExitActivity(InventoryType.EXIT.name)
        }

        // Everything collected here stops with the lifecycle through collectAsStateWithLifecycle,
        // and showDatePicker is local to this composition.
        binding.overallStatusComposeView.setContent {
            val overallStatusUiState by viewModel.getOverallStatusUiState().collectAsStateWithLifecycle()
            val productState by viewModel.getProductState().collectAsStateWithLifecycle()
            val productSummary by viewModel.getProductSummary().collectAsStateWithLifecycle()
            var showDatePicker by remember { mutableStateOf(false) }

            // Keyed on Unit, so the product loads once each time this content enters composition.
            LaunchedEffect(Unit) {
                viewModel.loadProduct()
            }

            // Runs again whenever the date span, summary type or product id changes, so each
            // header selection reloads the summary for the new combination.
            LaunchedEffect(overallStatusUiState.selectedDateSpan, overallStatusUiState.summaryType, viewModel.getProductId()) {
                currentDateSpan = overallStatusUiState.selectedDateSpan
                viewModel.loadProductSummary()
            }

            val lastPurchasePrice by viewModel.getLastPurchasePrice().collectAsStateWithLifecycle()

            // The UI data is rebuilt only when the summary, summary type, separated flag or last
            // purchase price changes. A null price counts as 0, which hides the inventory value
            // label.
            val overallStatusUiData = remember(
                productSummary,
                overallStatusUiState.summaryType,
                overallStatusUiState.isSeparated,
                lastPurchasePrice
            ) {
                mapSummaryToUiData(
                    productSummary,
                    overallStatusUiState.summaryType,
                    overallStatusUiState.isSeparated,
                    lastPurchasePrice ?: 0L
                )
            }

            // The header is laid out left to right whatever the app's layout direction is.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Box(modifier = Modifier.fillMaxWidth().background(PrimaryColor)) {
                    if (showDatePicker) {
                        GalrevoTheme {
                            // The first lambda dismisses the picker. The second receives the
                            // chosen range, and each date is turned into an unpadded
                            // year/month/day title (month 3, day 7 gives ".../3/7") plus an ISO
                            // UTC string at hour 0, minute 0.
                            ShamsiRangedDatePicker({ showDatePicker = false }) { startDate, endDate ->
                                val startYear = startDate.year
                                val startMonth = startDate.month
                                val startDay = startDate.day
                                val startTitle = "$startYear/$startMonth/$startDay"
                                val endYear = endDate.year
                                val endMonth = endDate.month
                                val endDay = endDate.day
                                val endTitle = "$endYear/$endMonth/$endDay"
                                val startIso = jalaliToIsoUtc(JalaliDate(startYear, startMonth, startDay, 0, 0))
                                val endIso = jalaliToIsoUtc(JalaliDate(endYear, endMonth, endDay, 0, 0))
                                viewModel.onCustomRangeSelected(startTitle, startIso, endTitle, endIso)
                                showDatePicker = false
                            }
                        }
                    }

                    // With no stored start date the custom option shows a prompt; otherwise it
                    // shows the start and end titles joined by a hyphen.
                    val rangeTitle = if (overallStatusUiState.startDate.length == 0) {
                        "انتخاب بازه زمانی"
                    } else {
                        overallStatusUiState.startDate + "-" + overallStatusUiState.endDate
                    }

                    // The five date options pass indices 0 to 4 to onDateFilterSelected, and the
                    // three subject options pass indices 0 to 2 to onSubjectSelected. The trailing
                    // lambda forwards whatever subject index the component reports.
                    DecimalOverallStatus(
                        overallStatusUiData,
                        productState?.name ?: "",
                        listOf(
                            OverallStatusFilter("کل") { viewModel.onDateFilterSelected(0, null) },
                            OverallStatusFilter("ماه گذشته") { viewModel.onDateFilterSelected(1, DateSpanOptionFour) },
                            OverallStatusFilter("هفته گذشته") { viewModel.onDateFilterSelected(2, DateSpanOptionThree) },
                            OverallStatusFilter("امروز") { viewModel.onDateFilterSelected(3, DateSpanOptionTwo) },
                            OverallStatusFilter(rangeTitle) {
                                // When a custom range was already chosen, tapping it reselects
                                // index 4 with the stored UTC start. The picker opens in either
                                // case, so the range can be changed.
                                if (overallStatusUiState.startDateUtc.length > 0) {
                                    viewModel.onDateFilterSelected(4, RangedDate(overallStatusUiState.startDateUtc))
                                }
                                showDatePicker = true
                            }
                        ),
                        listOf(
                            OverallStatusSubject("مانده") { viewModel.onSubjectSelected(0) },
                            OverallStatusSubject("تفکیکی") { viewModel.onSubjectSelected(1) },
                            OverallStatusSubject("فروش و سود") { viewModel.onSubjectSelected(2) }
                        ),
                        overallStatusUiState.selectedFilterIndex,
                        overallStatusUiState.selectedDateSpanIndex
                    ) {
                        viewModel.onSubjectSelected(it)
                    }
                }
            }
        }
    }

    /**
     * Connects view model streams to views; all observers are tied to viewLifecycleOwner except
     * the paging submit coroutine.
     */
    fun observers() {
        // Each PagingData emission starts a coroutine in the fragment's lifecycleScope. It
        // suspends until the first non-null product exists, then submits the page.
        viewModel.pagingProductRecordsListWithFilterFlow().asLiveData()
            .observe(viewLifecycleOwner) { pagingData ->
                lifecycleScope.launch {
                    // The rows name the product's unit, so the adapter has the product before a page.
                    productRecordsPagingAdapter.product = viewModel.getProductState().filterNotNull().first()
                    productRecordsPagingAdapter.submitData(pagingData)
                }
            }

        // The title's label is the product_name argument; a name changed on the product's details
        // is written back into it, and into the title, when the product is read again.
        viewModel.getProductState().filterNotNull().asLiveData().observe(viewLifecycleOwner) { product ->
            arguments?.putString("product_name", product.name)
            // Up changes the destination (and the title) before the screen is taken down: a read arriving then is not ours.
            if (findNavController().currentDestination?.id == R.id.records_fragment)
                (requireActivity() as? AppCompatActivity)?.supportActionBar?.title = product.name
        }

        // Search state is driven only by the view model: activateSearch opens the layout and
        // deactivateSearch closes it.
        viewModel.isSearchActivated().observe(viewLifecycleOwner) {
            if (it) {
                showSearchLayout()
            } else {
                closeSearch()
            }
        }

        // An idle config shows the deactivated filter icon; any active filter or sort shows the
        // activated one.
        viewModel.isFilterIconIdle().asLiveData()
            .observe(viewLifecycleOwner) {
                binding.layoutFilterSortSearch.ivFilter.setImageResource(
                    if (it) R.drawable.ic_outline_filter_deactivated
                    else R.drawable.ic_outline_filter_activated
                )
            }

        // The progress bar tracks only the loading state. Errors open a prompt dialog through the
        // injected holder. Success records the event, clears the pending body and restores the
        // saved date span on the status view.
        viewModel.getResponseCreateProduct().observe(viewLifecycleOwner) { state ->
            binding.pbLoading.visibleIf(state is LoadingState)
            when (state) {
                is ErrorResult -> {
                    errorResponseHandlerBuilder.dialog = Dialog(requireContext())
                    errorResponseHandlerBuilder.text = state.message
                    errorResponseHandlerBuilder.listener = ProductRecordsListener(this)
                    ErrorResponseHandlerBuilder(errorResponseHandlerBuilder).translateError(viewLifecycleOwner)
                }

                is LoadingState -> Unit

                is SuccessResult<*> -> {
                    ActivityUtils.trackInMetrix(R.string.metrix_event_product_record_created)
                    productRecordCreationBody = null
                    binding.overallStatusView.dateSpanStatus = currentDateSpan
                }
            }
        }

        // Restore action results go to ProductRecordsEventCollector, which drives the loader,
        // shows a toast and pops the screen on success.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mUiEvent.collect(ProductRecordsEventCollector(this@ProductRecordsFragment))
        }

        // Navigation happens here, not in the menu handler. The product id is passed as hex, the
        // same key that onViewCreated reads.
        viewLifecycleOwner.lifecycleScope.launch {
            // The edit menu item's request opens the product's details screen, where it is edited.
            viewModel.productEditRequest.collect {
                findNavController().safeNavigate(R.id.product_details_fragment, Bundle().apply { putString("product_id", it.id.toHexString()) })
            }
        }
    }

    /**
     * Called once per view from the onViewCreated coroutine, before the config collection starts.
     */
    fun setUpRecyclerView() {
        binding.rvProductRecord.adapter = productRecordsPagingAdapter
        binding.rvProductRecord.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL, false
        )

        // Any listener from an earlier setup is removed first, so the shared adapter never keeps
        // more than one from this fragment.
        loadStateListener?.let { productRecordsPagingAdapter.removeLoadStateListener(it) }
        // The list counts as loaded only when refresh is NotLoading and prepend has reached its
        // end. A finished refresh with more items before it keeps the progress bar up and the list
        // INVISIBLE, not GONE.
        loadStateListener = { loadState: CombinedLoadStates ->
            val isRefreshDone = loadState.refresh is LoadState.NotLoading
            if (isRefreshDone) {
                productRecordsPagingAdapter.notifyDataSetChanged()
            }
            val isLoading = !(isRefreshDone && loadState.prepend.endOfPaginationReached)
            binding.pbLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.rvProductRecord.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        }.also { productRecordsPagingAdapter.addLoadStateListener(it) }

        productRecordsPagingAdapter.listener = ProductRecordsListener(this)
    }

    /**
     * A new sheet is built from the config's current value, so it opens with the filters and sorts
     * in effect at that moment.
     */
    private fun prepareFilterBottomSheet() {
        val builder = BottomSheetFiltersProductsBuilder()
        builder.productRecordsConfig = viewModel.getProductRecordsConfig().value
        builder.listener = ProductRecordsListener(this)

        filtersBottomSheet = builder.build()
    }

    //Setup search and filter layout
    fun setUpSearchAndFilter() {
        prepareFilterBottomSheet()

        // The sheet is built again on every click, because the one built at setup would show the
        // config as it was then.
        binding.layoutFilterSortSearch.ivFilter.setOnClickListener {
            prepareFilterBottomSheet()
            filtersBottomSheet.show(requireActivity().supportFragmentManager, null)
        }

        // The IME search key only hides the keyboard and consumes the event; the query itself is
        // sent from the text watcher below.
        binding.layoutFilterSortSearch.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(requireActivity())
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        binding.layoutFilterSortSearch.etSearch.hint = getString(R.string.search_in_desc_and_price)
        binding.layoutFilterSortSearch.etSearch.setOnClickListener {
            viewModel.activateSearch()
        }

        binding.layoutFilterSortSearch.ivClearSearch.setOnClickListener {
            binding.layoutFilterSortSearch.etSearch.setText("")
        }

        // Text goes to the view model only while the field has focus, which is why closeSearch
        // clears the text before clearing focus: the empty query still reaches the view model. The
        // clear icon is shown only while there is text.
        binding.layoutFilterSortSearch.etSearch.afterTextChaged {
            if (binding.layoutFilterSortSearch.etSearch.hasFocus()) {
                viewModel.setSearchText(it.trim().toString())
            }
            if (it.length > 0) {
                binding.layoutFilterSortSearch.ivClearSearch.visible()
            } else {
                binding.layoutFilterSortSearch.ivClearSearch.gone()
            }
        }

        // Compound drawables are tinted primary_500 while focused and neutral_200 otherwise; null
        // drawable slots are skipped.
        binding.layoutFilterSortSearch.etSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus: Boolean ->
            val compoundDrawablesRelative = binding.layoutFilterSortSearch.etSearch.compoundDrawablesRelative
            if (hasFocus) {
                for (drawable in compoundDrawablesRelative) {
                    drawable?.setTint(resources.getColor(R.color.primary_500))
                }
            } else {
                for (drawable in compoundDrawablesRelative) {
                    drawable?.setTint(resources.getColor(R.color.neutral_200))
                }
            }
        }
    }

    /**
     * Called only from the search observer. It collapses the app bar, makes the field focusable,
     * lets the list yield focus, and then asks for the soft keyboard.
     */
    private fun showSearchLayout() {
        ActivityUtils.trackInMetrix(
            getString(R.string.metrix_event_clicked_search),
            "what" to "search_product_records"
        )
        binding.appBarLayout.setExpanded(false, true)
        binding.layoutFilterSortSearch.etSearch.isFocusableInTouchMode = true
        binding.layoutFilterSortSearch.etSearch.isCursorVisible = true

        // to make sure the EditText will be focused.
        binding.rvProductRecord.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.layoutFilterSortSearch.etSearch.requestFocus()

        // to show keyboard
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.layoutFilterSortSearch.etSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Expands the app bar and hides the keyboard. The text is cleared while the field still has
     * focus, so the empty query is sent before focus is dropped.
     */
    private fun closeSearch() {
        binding.appBarLayout.setExpanded(true, true)
        KeyboardHelper.hideKeyboard(requireActivity())
        binding.layoutFilterSortSearch.etSearch.setText("")
        binding.layoutFilterSortSearch.etSearch.clearFocus()
    }

    private fun addMenuForEditProduct() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_produc_record_fragment, menu)
            }

            // Returning false for other items lets other menu providers handle them.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != R.id.menu_item_edit_product_in_product_record_fragment) return false
                navigateToProductEditBottomSheet()
                return true
            }
        }, viewLifecycleOwner)
    }

    /**
     * Only asks the view model for an edit; the productEditRequest collector in observers does the
     * navigation.
     */
    fun navigateToProductEditBottomSheet() {
        lifecycleScope.launch {
            viewModel.requestProductEdit()
        }
    }

    /**
     * Starts the download first and then shows a waiting dialog bound to the view model's download
     * response, titled with the product name from the config.
     */
    private fun downloadProductPdfReport() {
        viewModel.downloadProductRecordReportPdf()
        DialogWaitingCreatePdfReport.Builder().setResponseDownloadReport(viewModel.getResponseDownloadReport())
            .setListener(ProductRecordsListener(this))
            .build(PdfReportType.PRODUCT_RECORDS(viewModel.getProductRecordsConfig().value.productName))
            .show(childFragmentManager, null)
    }

    /**
     * In BALANCE mode the first label shows, in order of priority: the exit total when separated,
     * the inventory value when it is positive, and a neutral status label otherwise. The second
     * label is always the entry total.
     */
    private fun mapSummaryToUiData(
        summary: ProductSummary?,
        summaryType: SummaryType,
        isSeparated: Boolean,
        lastPurchasePrice: Long
    ): DecimalOverallStatusUiData {
        val firstLabel: StatusLabel
        val secondLabel: StatusLabel
        val isProfitMode: Boolean

        if (summaryType == SummaryType.BALANCE) {
            // Net quantity times last purchase price, floored to a whole number. For example 1.25
            // × 3 gives 3, and -1.25 × 3 gives -4. longValueExact throws if the product does not
            // fit in a Long.
            val inventoryValue = (summary?.netQuantity ?: BigDecimal.ZERO)
                .multiply(BigDecimal(lastPurchasePrice))
                .setScale(0, RoundingMode.FLOOR)
                .longValueExact()
            isProfitMode = false

            firstLabel = if (isSeparated) {
                NegativeLabel(CurrencyHelp.toTomanDelimited(summary?.totalExitPrice ?: 0L) + " تومان خروج")
            } else if (inventoryValue.isNotZeroOrNUll() && inventoryValue > 0L) {
                NeutralLabel("ارزش براساس اخرین قیمت خرید: " + CurrencyHelp.toTomanDelimited(inventoryValue) + " تومان")
            } else {
                NeutralLabel("وضعیت")
            }

            secondLabel = PositiveLabel(CurrencyHelp.toTomanDelimited(summary?.totalEntryPrice ?: 0L) + " تومان ورود")
        } else {
            // In the other mode the totalEntryPrice field is read as profit, and its sign alone
            // picks a positive, negative or neutral label.
            val profit = summary?.totalEntryPrice ?: 0L
            firstLabel = if (profit > 0L) {
                PositiveLabel("سود")
            } else if (profit < 0L) {
                NegativeLabel("سود")
            } else {
                NeutralLabel("سود")
            }

            secondLabel = NeutralLabel("فروش")
            isProfitMode = true
        }

        val netQuantity = summary?.netQuantity ?: BigDecimal.ZERO
        // In BALANCE mode the sub view gets the real entry and exit quantities. In the other mode
        // the same slots get totalExitPrice and totalEntryPrice, as exact BigDecimals.
        val entryQuantity = if (summaryType == SummaryType.BALANCE) summary?.totalEntryQuantity
            ?: BigDecimal.ZERO else BigDecimal.valueOf(summary?.totalExitPrice ?: 0L)
        val exitQuantity = if (summaryType == SummaryType.BALANCE) summary?.totalExitQuantity
            ?: BigDecimal.ZERO else BigDecimal.valueOf(summary?.totalEntryPrice ?: 0L)
        val descDecimal: DecimalOverallStatusSubOne =
            DecimalOverallStatusSubOne(netQuantity, exitQuantity, entryQuantity, firstLabel, secondLabel, isProfitMode)
        // PROFIT uses primary colors with the flag set, separated BALANCE uses neutral colors with
        // the flag set, and plain BALANCE uses primary with a surface color and the flag cleared.
        return if (summaryType == SummaryType.PROFIT) {
            DecimalOverallStatusUiData(descDecimal, PrimaryColor, PrimaryColor, PrimaryColor, true)
        } else if (isSeparated) {
            DecimalOverallStatusUiData(descDecimal, NeutralColor, NeutralSurfaceColor, NeutralColor, true)
        } else {
            DecimalOverallStatusUiData(descDecimal, PrimaryColor, PrimaryColor, SurfaceColor, false)
        }
    }

    /**
     * Rebuilt from scratch on every config emission. The NEWEST sort never gets a chip. The casts
     * throw if the config holds entries of any other sealed type.
     */
    fun showSelectedFiltersAndSortsAsChips() {
        binding.layoutFilterSortSearch.chipGroup.removeAllViews()

        val filtersMade = viewModel.getProductRecordsConfig().value.filters
        val sortsMade = viewModel.getProductRecordsConfig().value.sorts
            .filter {
                (it as RoomProductRecordsQueryBuilder.SealedProductSort).getItemId() !=
                    RoomProductRecordsQueryBuilder.SealedProductSort.NEWEST.getItemId()
            }

        for (filter in filtersMade) {
            filter as RoomProductRecordsQueryBuilder.SealedProductFilter

            binding.layoutFilterSortSearch.chipGroup.createEntryChip(requireActivity(), filter.title, filter.getItemId()) { view ->
                val chip = view as Chip
                // The current config is read at click time, not taken from the loop, so earlier
                // chip removals are kept. Each filter whose item id equals the clicked chip's id
                // is dropped.
                val remainingFilters = viewModel.getProductRecordsConfig().value.filters
                    .filter { (it as RoomProductRecordsQueryBuilder.SealedProductFilter).getItemId() != chip.id }
                viewModel.setFilter(remainingFilters)
                binding.layoutFilterSortSearch.chipGroup.removeView(view)
            }
        }

        for (sort in sortsMade) {
            sort as RoomProductRecordsQueryBuilder.SealedProductSort

            binding.layoutFilterSortSearch.chipGroup.createEntryChip(requireActivity(), sort.title, sort.getItemId()) { view ->
                val chip = view as Chip
                val remainingSorts = viewModel.getProductRecordsConfig().value.sorts
                    .filter { (it as RoomProductRecordsQueryBuilder.SealedProductSort).getItemId() != chip.id }
                viewModel.setSort(remainingSorts)
                binding.layoutFilterSortSearch.chipGroup.removeView(view)
            }
        }

        // A date range gets one chip titled from getCorrespondingQueryAndTitle; removing it sets
        // the range to null.
        val localDateRange = viewModel.getProductRecordsConfig().value.dateRange
        if (localDateRange != null) {
            binding.layoutFilterSortSearch.chipGroup.createEntryChip(
                requireActivity(),
                localDateRange.getCorrespondingQueryAndTitle().first,
                localDateRange.itemId
            ) { view ->
                viewModel.setDateRange(null)
                binding.layoutFilterSortSearch.chipGroup.removeView(view)
            }
        }
    }

    /**
     * Returns a new pair with matching filters dropped from the first list and the second list
     * passed through unchanged. Every element must be a SealedProductFilter or the cast throws.
     */
    fun removeFilterWithId(
        pair: Pair<List<SealedFilter>, List<SealedFilter>>,
        idToRemove: Int
    ): Pair<List<SealedFilter>, List<SealedFilter>> {
        val filters = pair.first
            .filter { (it as RoomProductRecordsQueryBuilder.SealedProductFilter).getItemId() != idToRemove }
        return Pair(filters, pair.second)
    }

    /**
     * Mirrors removeFilterWithId for the second list, whose elements must all be
     * SealedProductSort.
     */
    fun removeSortWithId(
        pair: Pair<List<SealedFilter>, List<SealedFilter>>,
        idToRemove: Int
    ): Pair<List<SealedFilter>, List<SealedFilter>> {
        val sorts = pair.second
            .filter { (it as RoomProductRecordsQueryBuilder.SealedProductSort).getItemId() != idToRemove }
        return Pair(pair.first, sorts)
    }

    /**
     * The record's book must be non-null, since !! throws otherwise. The active book changes, and
     * a toast names the new book, only when its hex id differs from the current active book.
     */
    fun changeActiveBookIfNeeded(productRecordWithOrder: ProductRecordWithBill) {
        val activeBook = viewModel.getActiveBook(requireActivity().getString(R.string.currency_symbol_rials))
        val bookId = productRecordWithOrder.book!!.bookId.toHexString()

        if (activeBook != bookId) {
            viewModel.setActiveBook(bookId)

            Toast.makeText(
                requireContext(),
                "دفتر فعال به ${productRecordWithOrder.book.name} تغییر کرد",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Runs in the fragment's lifecycleScope and returns its Job. The layout is hidden for a
     * non-empty list, and the page state is still set either way.
     */
    private fun showEmptyLayout(listIsEmpty: Boolean, isSearch: Boolean = false) = lifecycleScope.launch {
        binding.emptyPageLayout.visibleIf(listIsEmpty)
        binding.emptyPageLayout.emptyPageStatus =
            if (isSearch) EmptyPageLayout.PageState.NOT_FOUND else EmptyPageLayout.PageState.EMPTY
    }
}
