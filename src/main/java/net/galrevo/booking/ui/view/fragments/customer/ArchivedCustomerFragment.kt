/*
 * Shows one archived partner's bills in a read-only paged list, with search, filter and sort
 * chips, a summary status box and a restore banner. onCreateView reads the partner from its JSON
 * argument and passes it to the activity-scoped view model and to the adapter. onViewCreated then
 * wires the menu, the list and the observers. Paging data flows from the view model into the
 * adapter, and the adapter's load-state listener swaps the progress bar for the list and, once
 * loading is done, scrolls to and flashes the bill given in the "selectedBill" argument. Search
 * state, bill count, filter state and the restore result return from the view model as observed
 * streams, and each one redraws its own part of the screen.
 */
package net.galrevo.booking.ui.view.fragments.customer

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.databinding.FragmentCustomerArchivedBinding
import net.galrevo.booking.ui.adapter.AdapterPagingBillsArchive
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.compose.components.archivedPartnerSorts
import net.galrevo.booking.entities.PartnerSummary
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersCustomers
import net.galrevo.booking.ui.viewModel.ArchivedCustomerViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.createEntryChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import hivatec.ir.hivatectools.helper.KeyboardHelper
import unnamed.SuccessResult
import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.ArchivedUiState
import unnamed.DateRangeSelectionListener
import unnamed.PartnerFullInfo2
import unnamed.CustomerFiltersBuilder
import unnamed.formatDate
import com.google.gson.Gson
import unnamed.LoadingState
import unnamed.DialogHelper as PromptHelper
import unnamed.SortablePartner as SortablePartnerItem

/**
 * Fragment whose promptHelper is field-injected by Hilt; the view binding is valid only between
 * onCreateView and onDestroyView.
 */
@AndroidEntryPoint
class ArchivedCustomerFragment : Hilt_ArchivedCustomerFragment() {

    lateinit var binding: FragmentCustomerArchivedBinding
    /**
     * Rebuilt by every prepareFilterBottomSheet call, so the sheet that is shown is seeded with
     * the view model's filters and date range at that moment.
     */
    private lateinit var filtersAndSortGeneral: BottomSheetFiltersCustomers
    @Inject
    lateinit var promptHelper: PromptHelper
    /**
     * Bill to scroll to and flash, taken from the arguments; flashSelectedBill clears it after the
     * first match, so the flash happens at most once.
     */
    private var selectedBillId: String? = null

    /**
     * Scoped to the host activity, so filter, search and restore state outlive this fragment's
     * view and are shared with other fragments of that activity.
     */
    val viewModel: ArchivedCustomerViewModel by activityViewModels()

    /**
     * Created lazily once per fragment instance, so it outlives each view; onDestroyView detaches
     * it from the RecyclerView.
     */
    val billsAdapterPaging by lazy { AdapterPagingBillsArchive(false) }

    /**
     * Kept as a field so the same instance can be removed in onDestroyView. The list counts as
     * loaded only when the source refresh is NotLoading and prepend has reached its end. For
     * example, refresh NotLoading with prepend still open keeps the progress bar visible and the
     * list invisible.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { combinedLoadState ->
        var refreshDone = false
        if (combinedLoadState.source.refresh is LoadState.NotLoading) {
            refreshDone = true
            billsAdapterPaging.notifyDataSetChanged()
        }
        val isLoaded =
            (refreshDone && combinedLoadState.source.prepend.endOfPaginationReached)
        // while loading, the progress bar is shown and the list keeps its space but stays hidden
        binding.pbLoading.visibility = if (!isLoaded) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (!isLoaded) View.INVISIBLE else View.VISIBLE

        if (isLoaded)
            flashSelectedBill()

        Log.d(TAG, combinedLoadState.append.toString())
        Log.d(TAG, combinedLoadState.refresh.toString())
        Log.d(TAG, combinedLoadState.mediator.toString())
        Log.d(TAG, combinedLoadState.prepend.toString())
        Log.d(TAG, combinedLoadState.source.toString())
        if (combinedLoadState.source.prepend is LoadState.Error && combinedLoadState.source.prepend.endOfPaginationReached) {
            Log.d(TAG, "prepend Error $billsAdapterPaging")
        }
    }

    /**
     * The provider is bound to viewLifecycleOwner at RESUMED, so the menu item is removed when the
     * view leaves that state and nothing leaks past onDestroyView.
     */
    private fun addMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_simple_settings, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != R.id.menu_item_archived_settings) return false
                // Clears any earlier restore result before leaving, so
                // onViewCreatedUnarchiveResult does not see a stale success again when this view
                // is recreated and navigate back a second time.
                viewModel.responseUnarchivePartner.value = null
                safeNavigate(R.id.action_archivedCustomerFragment_to_archivedCustomerDetailsFragment)
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    private fun closeSearch() {
        Log.d(TAG, "setUpUi")
        binding.appBarCustomerFragment.setExpanded(true, true)
        KeyboardHelper.hideKeyboard(requireActivity())
        binding.layoutFilterAndSort.etSearch.setText("")
        binding.layoutFilterAndSort.etSearch.clearFocus()
    }

    /**
     * Matches on the string form of each item's bill id. If the bill is not in the snapshot yet,
     * it returns without clearing selectedBillId, so a later load event tries again.
     */
    private fun flashSelectedBill() {
        val billId = selectedBillId ?: return  // early return if no bill is selected

        // 1. Find the position of the selected bill
        val posIndex = billsAdapterPaging.snapshot().indexOfFirst { item ->
            item?.bill?.billId.toString() == billId
        }

        if (posIndex < 0) return  // bill not found

        // We'll flash only once, so reset the billId:
        selectedBillId = null

        // 2. Scroll the RecyclerView
        binding.recyclerView.apply {
            val lm = layoutManager as? LinearLayoutManager
            // Puts the bill near the top of the list, offset by 20 pixels.
            lm?.scrollToPositionWithOffset(posIndex, 20)
        }

        // 3. After a short delay, find the ViewHolder and simulate press
        binding.recyclerView.postDelayed({
            val vh = binding.recyclerView.findViewHolderForAdapterPosition(posIndex)
            val view = vh?.itemView

            // 4. Simulate a press/flash
            ActivityUtils.simulateButtonPress(view)

        }, FLASH_DELAY_MILLIS)
    }

    companion object {
        private const val FLASH_DELAY_MILLIS = 500L
    }


    /**
     * Does nothing for a null partner. The subtitle holds the archive date taken from
     * partner.version, formatted in the system zone, and is empty when version is null. A deleted
     * partner gets a banner whose button calls viewModel.restorePartner; otherwise the banner is
     * hidden.
     */
    private fun onViewCreatedPartnerHeader(partner: PartnerFullInfo2?) {
        if (partner != null) {
            setFragmentTitle(partner.name ?: "!")
            setFragmentSubtitle(
                String.format(Locale.US, "تاریخ بایگانی: %s", partner.version?.let { LocalDateTime.ofInstant(it.date.toInstant(), ZoneId.systemDefault()).formatDate() }.orEmpty())
            )
            if (partner.deleted) {
                val infoText =
                    "<b>${partner.name}</b>  بایگانی شده است و فقط امکان مشاهده آن وجود دارد. برای اعمال تغییرات باید ابتدا آن را بازیابی کنید"
                binding.infoBanner.setInfoTextSpanned(infoText)
                binding.infoBanner.setInfoButtonText("بازیابی")
                binding.infoBanner.setListener { viewModel.restorePartner() }
            } else {
                lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    binding.infoBanner.gone()
                }
            }
        }
    }

    /**
     * The loading overlay is visible only while the state is LoadingState. On success the result
     * is cleared before going back, so the same success is not delivered again; any exception
     * there is sent to Sentry instead of crashing. On error only a toast is shown.
     */
    private fun onViewCreatedUnarchiveResult(unarchivePartnerState: ActionResult<*>?) {
        binding.itemLoading.root.visibleIf(unarchivePartnerState is LoadingState)
        if (unarchivePartnerState is SuccessResult) {
            shortToast("طرف‌حساب با موفقیت بازیابی شد")
            try {
                viewModel.responseUnarchivePartner.value = null
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } catch (e: Exception) {
                e.captureBySentry()
            }
        } else if (unarchivePartnerState is ErrorResult) {
            shortToast("خطا در بازیابی طرف‌حساب")
        }
    }

    /**
     * Search focuses the field and shows the keyboard. Idle expands the app bar, hides the
     * keyboard and drops focus but keeps the typed text.
     */
    private fun onSearchStateChanged(searchState: ArchivedUiState) {
        when (searchState) {
            ArchivedUiState.Search -> {
                showSearchLayout()
            }

            ArchivedUiState.Idle -> {
                Log.d(TAG, "setUpUi")
                binding.appBarCustomerFragment.setExpanded(true, true)
                KeyboardHelper.hideKeyboard(requireActivity())
                binding.layoutFilterAndSort.etSearch.clearFocus()
            }
        }
    }

    /**
     * The pair is the bill count and the current search text. For example, (0, "ab") shows the
     * NOT_FOUND empty page and keeps the app bar collapsed, while (0, "") shows the plain EMPTY
     * page.
     */
    private fun onBillCountChanged(changedPair: Pair<Int, String>) {
        val (count, searchText) = changedPair
        Log.d(TAG, "bills $count")
        binding.layoutFilterAndSort.tvResultCount.text = "$count مورد "
        showEmptyLayout(count == 0,searchText.isNotBlank())
    }


    /**
     * Rebuilds every chip from scratch on each emission. The sort chip is skipped when the sort
     * equals the first entry of archivedPartnerSorts. Each chip's close action only tells the view
     * model, whose next filter state then removes the chip here.
     */
    private fun onFilterStateChanged(filterWrapper: FilterState) {
        Log.d(TAG, "onChangeListener ${filterWrapper}  ")
        binding.layoutFilterAndSort.chipGroupFilters.removeAllViews()
        filterWrapper.filter.forEach {
            binding.layoutFilterAndSort.chipGroupFilters.createEntryChip(requireActivity(), it.name, it.order) { view -> removeFilterChip(view) }
        }
        if (filterWrapper.sort != null && filterWrapper.sort != archivedPartnerSorts[0])
            binding.layoutFilterAndSort.chipGroupFilters.createEntryChip(requireActivity(), filterWrapper.sort.name, filterWrapper.sort.order) { removeSortChip(it) }
        if (filterWrapper.dateSpan != null)
            binding.layoutFilterAndSort.chipGroupFilters.createEntryChip(requireActivity(), filterWrapper.dateSpan.name, filterWrapper.dateSpan.order) { removeDateRangeChip(it) }
    }

    /**
     * Passes the chip's view id to the view model as the filter to remove.
     */
    private fun removeFilterChip(chip: View) {
        val chip = chip as Chip
        viewModel.removeFilterWithId(chip.id)
    }

    private fun removeSortChip(chip: View) {
        viewModel.removeSort()
    }

    private fun removeDateRangeChip(chip: View) {
        viewModel.removeDateRange()
    }


    /**
     * Seeds the builder with the view model's current filter and sort lists, or two empty lists
     * when there are none, plus the current date range. The sheet's callback passes the chosen
     * filters and range back to the view model.
     */
    private fun prepareFilterBottomSheet(settledDate: String?) {
        filtersAndSortGeneral =
            BottomSheetFiltersCustomers(CustomerFiltersBuilder().apply {
                lists =
                    viewModel.getCurrentFilterAndSortPair() ?: Pair(mutableListOf<SealedFilter>(), mutableListOf<SealedFilter>())
                viewModel.getDateRange().let {
                    dateRange = it
                    startDateTime = it?.startCustomDate
                    endDateTime = it?.endCustomDate
                }
                title = settledDate
                mode = DateRangeSelectionListener { filterAndSort, dateRange ->
                    @Suppress("UNCHECKED_CAST")
                    viewModel.setFilterAndSort(filterAndSort as Pair<List<SealedFilter>, List<SealedFilter>>, dateRange)
                }
            })
    }

    /**
     * Rebuilds the sheet before showing it, so selections made since the last build are shown.
     */
    private fun prepareFilterBottomSheetAndShow() {
        prepareFilterBottomSheet(
            settledDate = null
        )
        filtersAndSortGeneral.show(requireActivity().supportFragmentManager, null)
    }

    private fun setCustomSearchView() {
        binding.layoutFilterAndSort.etSearch.hint = getString(R.string.search_in_desc_and_price)
        binding.layoutFilterAndSort.etSearch.setOnClickListener {
            viewModel.activateSearch()
            Log.d(TAG, "open search")
        }
        binding.layoutFilterAndSort.ivClearSearch.setOnClickListener { binding.layoutFilterAndSort.etSearch.setText("") }
        // Every text change, including clearing, goes to onSearchTextChanged.
        binding.layoutFilterAndSort.etSearch.afterTextChaged(::onSearchTextChanged)
    }

    /**
     * The view model is updated in a coroutine on the fragment's lifecycleScope. The clear icon
     * shows only when there is text, so clearing the field also hides it.
     */
    private fun onSearchTextChanged(text: String) {
        lifecycleScope.launch {
            Log.d(TAG, "afterTextChaged $text")
            viewModel.searchText(text)
        }
        if (text.length > 0) binding.layoutFilterAndSort.ivClearSearch.visible() else binding.layoutFilterAndSort.ivClearSearch.gone()
    }

    /**
     * Also attaches the adapter and its load-state listener before onViewCreated starts collecting
     * paging data.
     */
    private fun setUpUi() {
        binding.layoutFilterAndSort.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // The search key only hides the keyboard and consumes the action, because the
                // query is already sent on each text change.
                EditorInfo.IME_ACTION_SEARCH -> {
                    KeyboardHelper.hideKeyboard(requireActivity())
                    true
                }
                else -> false
            }
        }
        prepareFilterBottomSheet(
            settledDate = null
        )
        binding.layoutFilterAndSort.ivFilter.setOnClickListener {
            prepareFilterBottomSheetAndShow()
        }
        setCustomSearchView()
        binding.layoutFilterAndSort.etSearch.setOnFocusChangeListener { view, b -> onSearchFocusChanged(view, b) }
        binding.recyclerView.adapter = billsAdapterPaging
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        billsAdapterPaging.addLoadStateListener(loadStateListener)
        viewModel.getPartnerSummary().observe(viewLifecycleOwner) { updatePartnerSummary(it) }
    }

    /**
     * Tints all of the search field's compound drawables, primary_500 when focused and neutral_200
     * when not.
     */
    private fun onSearchFocusChanged(view: View?, hasFocus: Boolean) {
        Log.d(TAG, "ccd,g sset $hasFocus ${binding.layoutFilterAndSort.etSearch.hasFocus()}")
        (binding.layoutFilterAndSort.etSearch).compoundDrawablesRelative.forEach {
            it?.setTint(
                resources.getColor(
                    if (hasFocus) R.color.primary_500 else R.color.neutral_200
                )
            )
        }
    }


    /**
     * The book id comes from the view model's page state rather than from the summary, and is null
     * when no partner is loaded yet.
     */
    private fun updatePartnerSummary(it: PartnerSummary) {
        val bookId = viewModel.pageState.value.partner?.bookId
        binding.statusView.bookId = bookId?.toHexString()
        binding.statusView.greenBoxStatus = it.getPositiveCountDescriptive(requireContext())
        binding.statusView.redBoxStatus = it.getNegativeCountDescriptive(requireContext())
        binding.statusView.greenBoxSum = it.getPositiveSumDescriptive(requireContext())
        binding.statusView.redBoxSum = it.getNegativeSumDescriptive(requireContext())
        binding.statusView.totalNetBalance = it.totalBalance
    }

    /**
     * The app bar stays expanded only when the list has items and no search is active.
     */
    private fun showEmptyLayout(listIsEmpty: Boolean, isSearch: Boolean = false) {
        Log.d(TAG, "showEmptyLayout $isSearch")
        binding.emptyPageLayout.visibility = if (listIsEmpty) View.VISIBLE else View.GONE
        binding.appBarCustomerFragment.setExpanded(!listIsEmpty && !isSearch, false)
        binding.recyclerView.visibility = if (!listIsEmpty) View.VISIBLE else View.GONE
        binding.emptyPageLayout.emptyPageStatus =
            if (isSearch) {
                EmptyPageLayout.PageState.NOT_FOUND
            } else {
                EmptyPageLayout.PageState.EMPTY
            }
    }

    /**
     * Switches the RecyclerView to FOCUS_BEFORE_DESCENDANTS, gives the field focus and then asks
     * the input method to show the keyboard for it.
     */
    private fun showSearchLayout() {
        Log.d(TAG, "setUpUi")
        ActivityUtils.trackInMetrix(
            getString(R.string.metrix_event_clicked_search),
            "what" to "search_customer_bills"
        )
        binding.appBarCustomerFragment.setExpanded(
            false,
            true
        )
        binding.layoutFilterAndSort.etSearch.isFocusableInTouchMode = true
        binding.layoutFilterAndSort.etSearch.isCursorVisible = true
        binding.recyclerView.descendantFocusability =
            ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.layoutFilterAndSort.etSearch.requestFocus()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            binding.layoutFilterAndSort.etSearch,
            InputMethodManager.SHOW_IMPLICIT
        )
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no argument the JSON is null, Gson returns null, and the partner setup below is
        // skipped.
        val partnerJson = arguments?.getString("serializedPartner")
        selectedBillId = arguments?.getString("selectedBill")
        val partner = Gson().fromJson(partnerJson, SortablePartnerItem::class.java) as SortablePartnerItem?
        if (partner != null) {
            viewModel.setCurrentPartner(partner, requireContext())
            billsAdapterPaging.selectedPartner = partner
        }
        return inflater.inflate(R.layout.fragment_customer_archived, container, false).also {
            binding = FragmentCustomerArchivedBinding.bind(it)
        }
    }

    /**
     * setUpUi must run before the paging collector so the adapter and its listener are attached
     * when data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addMenu()
        setUpUi()
        viewModel.getCurrentPartnerFlow().asLiveData().observe(viewLifecycleOwner) {
            onViewCreatedPartnerHeader((it as? SuccessResult<PartnerFullInfo2>)?.data)
        }
        viewModel.responseUnarchivePartner.observe(viewLifecycleOwner, ::onViewCreatedUnarchiveResult)
        // Waits 500 ms and then asks the view model to prepare the jump to the bill; the
        // load-state listener does the actual scroll and flash.
        selectedBillId?.let {
            viewLifecycleOwner.lifecycleScope.launch {
                Log.d(TAG, "flashSelectedBill $it,")
                delay(500)
                viewModel.prepareJumpToBill(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an earlier submitData once a newer PagingData arrives.
            viewModel.getBillsPaging().collectLatest { billsAdapterPaging.submitData(it) }
        }
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner, ::onSearchStateChanged)
        viewModel.getBillsCount().asLiveData().observe(viewLifecycleOwner, ::onBillCountChanged)
        viewModel.getFilterStateFlow().asLiveData().observe(viewLifecycleOwner, ::onFilterStateChanged)
    }

    /**
     * The adapter outlives the view and the listener writes to the binding, so both are detached
     * before the view is destroyed.
     */
    override fun onDestroyView() {
        billsAdapterPaging.removeLoadStateListener(loadStateListener)
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

}
