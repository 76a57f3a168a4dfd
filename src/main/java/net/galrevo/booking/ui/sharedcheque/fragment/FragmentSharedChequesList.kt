/*
 * Shows a paged list of shared cheques with a summary widget, a search field, and removable chips
 * for the active filters, sorts and date ranges. onCreateView looks up each required view and
 * wraps them in a SharedChequesListBinding. onViewCreated then wires view-model observers, the
 * paging adapter, its load-state listener and swipe-to-refresh, and onResume reloads the list and
 * the summary. Filter, sort and date-range state lives in the view model's LiveData fields. Each
 * change path (chip removal, search text, refresh) reads that state plus the trimmed search text
 * and passes it to both filterSharedChequesList and getSummary, so the list and the summary
 * describe the same query.
 */
package net.galrevo.booking.ui.sharedcheque.fragment

import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import jakarta.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusViewSharedCheque
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersCheque
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.createEntryChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import hivatec.ir.hivatectools.helper.KeyboardHelper
import net.galrevo.booking.databinding.LayoutFilterSortSearchBinding
import unnamed.ActionResult
import unnamed.BankDataSource
import unnamed.ErrorResult
import unnamed.FiltersChequeBuilder
import unnamed.LoadingState
import unnamed.SharedChequeListListener
import unnamed.SharedChequeWidgetSummary
import unnamed.SharedChequesListBinding
import unnamed.SharedChequesLoadStateHandler
import unnamed.SuccessResult
import unnamed.TextWatcherHolder

@AndroidEntryPoint
class FragmentSharedChequesList() : Hilt_FragmentSharedChequesList() {
    /**
     * Assigned only in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SharedChequesListBinding
    /**
     * Rebuilt by prepareFilterBottomSheet, so it reflects the filter state at the moment it was
     * last built, not later changes.
     */
    lateinit var filtersAndSortGeneral: BottomSheetFiltersCheque
    /**
     * Scoped to this fragment by viewModels(), so the filter, date-range and search state survives
     * view recreation.
     */
    val viewModel : net.galrevo.booking.ui.sharedcheque.viewmodel.ViewModelSharedChequesList by viewModels()

   /**
    * Hilt injects this before the fragment is created, and the lazy adapter below reads it, so the
    * adapter must not be touched earlier.
    */
   @Inject lateinit var bankRepository: BankDataSource

    /**
     * Created once on first access and kept for the fragment's life, so it outlives a destroyed
     * view and is re-attached to the new RecyclerView in onViewCreated.
     */
    val adapterChequesPaging by lazy {
        net.galrevo.booking.ui.adapter.AdapterPagingSharedCheque(bankRepository = bankRepository)
    }

    /**
     * A single stored instance, so onViewCreated can remove it and add it back without registering
     * it twice.
     */
    @Suppress("UNCHECKED_CAST")
    private var loadStateListener = SharedChequesLoadStateHandler(this) as (CombinedLoadStates) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_shared_cheques_list, container, false)
        // The nullable cast turns a view missing from the layout into null, and the null check
        // below catches it.
        val appBar = ViewBindings.findChildViewById(view, R.id.appbar) as AppBarLayout?
        val collapsingToolbar = ViewBindings.findChildViewById(view, R.id.collapsingToolbar) as CollapsingToolbarLayout?
        val emptyPageLayout = ViewBindings.findChildViewById(view, R.id.empty_page_layout) as net.galrevo.booking.ui.view.customView.EmptyPageLayout?
        val infoBanner = ViewBindings.findChildViewById(view, R.id.info_banner) as net.galrevo.booking.ui.view.customView.InfoBanner?
        val itemLoading = ViewBindings.findChildViewById(view, R.id.item_loading) as RelativeLayout?
        val layoutFilterAndSort = ViewBindings.findChildViewById(view, R.id.layout_filter_and_sort) as View?
        val rv = ViewBindings.findChildViewById(view, R.id.rv) as RecyclerView?
        val statusView = ViewBindings.findChildViewById(view, R.id.status_view) as OverallStatusViewSharedCheque?
        val swipeRefreshLayout = ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout) as SwipeRefreshLayout?

        if (appBar == null || collapsingToolbar == null || emptyPageLayout == null ||
            infoBanner == null || itemLoading == null || layoutFilterAndSort == null ||
            rv == null || statusView == null || swipeRefreshLayout == null) {
            // report the first missing view in layout order
            val missingId = when {
                appBar == null -> R.id.appbar
                collapsingToolbar == null -> R.id.collapsingToolbar
                emptyPageLayout == null -> R.id.empty_page_layout
                infoBanner == null -> R.id.info_banner
                itemLoading == null -> R.id.item_loading
                layoutFilterAndSort == null -> R.id.layout_filter_and_sort
                rv == null -> R.id.rv
                statusView == null -> R.id.status_view
                else -> R.id.swipe_refresh_layout
            }
            // Throwing ends view creation, so no half-filled binding is ever built;
            // getResourceName turns the int id into its readable name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return null
        }

        // The nested filter, sort and search layout gets its own binding from layoutFilterAndSort;
        // the other checked views are passed straight through.
        binding = SharedChequesListBinding(
            view as CoordinatorLayout,
            appBar,
            emptyPageLayout,
            LayoutFilterSortSearchBinding.bind(layoutFilterAndSort),
            rv,
            statusView,
            swipeRefreshLayout
        )
        // The root is the inflated view itself, cast above to CoordinatorLayout.
        return binding.rootLayout
    }
    override fun onResume() {
        super.onResume()
        // Set on each resume, and it replaces any earlier key listener on the field.
        binding.filterAndSort.edtSearch.setOnKeyListener { v, keyCode, event ->
            onBackKeyInSearch(v, keyCode, event)
        }
        fetchSharedChequeInfo("onResume")
    }

    /**
     * Consumes a one-shot SharedChequeId argument. If it holds "42", the view model is told to
     * open cheque 42 and the argument is overwritten with null, so later resumes and swipe
     * refreshes do not open it again.
     */
    private fun fetchSharedChequeInfo(from: String) {
        net.galrevo.booking.utilModule.app.allTextLogs(TAG, "Shared chqeue set from $from!")
        arguments?.getString("SharedChequeId")?.let {
            viewModel.setChequeIdToOpen(it)
            arguments?.putString("SharedChequeId" , null)
            net.galrevo.booking.utilModule.app.allTextLogs(TAG, "cheque open from $from! cheque_id:$it")
        }
        // Reloads the paged list with its current query; the summary is fetched separately from
        // the same view-model state and the current search text.
        adapterChequesPaging.refresh()
        viewModel.getSummary(
            filterAndSortState = viewModel.filterCurrentState.value,
            issueDateRange = viewModel.filterCurrentIssueDateRangeState.value,
            dueDateRange = viewModel.filterCurrentDueDateRangeState.value,
            searchText = currentSearchText()
        )
    }

    /**
     * Called once from fillViewsWithSharedChequeInfo, after the binding exists and while
     * viewLifecycleOwner is valid for the observer below.
     */
    private fun searchSetup() {
        binding.filterAndSort.edtSearch.apply {
            hint = getString(R.string.search_for_cheque)
            setOnClickListener { onSearchFieldClicked(it) }
        }

        binding.filterAndSort.ivClearText.setOnClickListener { clearSearchText(it) }

        binding.filterAndSort.edtSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }

        binding.filterAndSort.edtSearch.setOnFocusChangeListener { v, hasFocus ->
            onSearchFocusChanged(v, hasFocus)
        }

        // Runs on each text change and only toggles the clear icon; the list reload comes from the
        // watcher added next.
        binding.filterAndSort.edtSearch.afterTextChaged { text ->
            onSearchTextVisibilityChanged(text)
        }

        // TextWatcherHolder is tied to the fragment lifecycle and hands the query text to
        // onSearchQueryDebounced.
        binding.filterAndSort.edtSearch.addTextChangedListener(
            TextWatcherHolder(lifecycle) { query ->
                onSearchQueryDebounced(query)
            }
        )

        // Activation lives in the view model, so showing or closing the search bar is driven by
        // that LiveData, not by the click handlers directly.
        viewModel.isSearchActivated.observe(viewLifecycleOwner) {
            onSearchActivationChanged(it)
        }
    }

    private fun onFilterButtonClicked(it: View?) {
        prepareFilterBottomSheetAndShow()
    }

    /**
     * The query argument is only logged; refreshSharedChequesWithSummary reads the text from the
     * field itself.
     */
    private fun onSearchQueryDebounced(query: String) {
        net.galrevo.booking.utilModule.app.allTextLogs(TAG, "debouncingQueryTextListener: $query")
        refreshSharedChequesWithSummary()
    }

    private fun onSearchFieldClicked(it: View?) {
        viewModel.activateSearch()
        net.galrevo.booking.utilModule.app.allTextLogs(TAG, "inputFieldSearch-onClick")
    }

    /**
     * Only the search action is consumed, and it just hides the keyboard, because the text watcher
     * already applies the query; other actions return false and keep their default handling.
     */
    private fun onSearchEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardHelper.hideKeyboard(requireActivity())
            return true
        }
        return false
    }

    private fun onSearchFocusChanged(v: View?, hasFocus: Boolean) {
        net.galrevo.booking.utilModule.app.allTextLogs(TAG, "oofff ${binding.filterAndSort.edtSearch.hasFocus()}")
        // compoundDrawablesRelative holds the start, top, end and bottom slots, with null for
        // empty ones, which the safe call skips.
        for (drawable in binding.filterAndSort.edtSearch.compoundDrawablesRelative) {
            if (hasFocus) {
                drawable?.setTint(resources.getColor(R.color.primary_500))
            } else {
                drawable?.setTint(resources.getColor(R.color.neutral_200))
            }
        }
    }

    /**
     * With text "a" the clear icon shows; with "" it is removed from the layout.
     */
    private fun onSearchTextVisibilityChanged(text: String) {
        if (text.isNotEmpty()) {
            binding.filterAndSort.ivClearText.visible()
        } else {
            binding.filterAndSort.ivClearText.gone()
        }
    }

    /**
     * On deactivation, closeSearch empties the field, and then the query stored in the view model
     * is appended back. If "123" is stored, the field ends up showing "123". Both steps pass
     * through the text watchers set in searchSetup.
     */
    private fun onSearchActivationChanged(isActivated: Boolean) {
        net.galrevo.booking.utilModule.app.allTextLogs(TAG, "search state was sent viewModel: $isActivated")
        if (isActivated) {
            showSearchLayout()
        } else {
            closeSearch()
            val searchText = viewModel.currentSearchText.value
            if (!searchText.isNullOrEmpty()) {
                binding.filterAndSort.edtSearch.append(viewModel.currentSearchText.value)
            }
        }
    }

    /**
     * Acts only on the release of the back key. With focus in the field it closes the search;
     * without focus the event is still consumed. Any other key, and the back key's press event,
     * returns false.
     */
    private fun onBackKeyInSearch(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.filterAndSort.edtSearch.hasFocus()) {
                viewModel.deactivateSearch()
                binding.filterAndSort.edtSearch.clearFocus()
                net.galrevo.booking.utilModule.app.allTextLogs(TAG, "oo")
                return true
            } else {
            return true
        }
    }
        return false
    }

    /**
     * The chip's view id is matched against each filter's itemId. The sort list is kept as it is,
     * and both lists are copied into new ArrayLists before being stored. The list is then reloaded
     * and scrolled to the top, and only then is the chip removed.
     */
    private fun onFilterChipRemoved(v: View?) {
        val removedKey = (v as Chip).id
        val currentChequesFilter = removeFilterWithId(viewModel.filterCurrentState.value, removedKey)
        currentChequesFilter.first.forEach {
            net.galrevo.booking.utilModule.app.allTextLogs(TAG, "current filters list: ${it.title}")
        }
        net.galrevo.booking.utilModule.app.allTextLogs(TAG, "current filters list: ${currentChequesFilter.first.size}")
        viewModel.filterCurrentState.value = ArrayList(currentChequesFilter.first) to ArrayList(currentChequesFilter.second)
        refreshSharedChequesWithSummary()
        binding.rv.scrollToPosition(0)
        binding.filterAndSort.cgActiveFilterAndSort.removeView(v)
    }

    /**
     * Mirrors onFilterChipRemoved, but matches the chip id against sort itemIds and leaves the
     * filter list as it is.
     */
    private fun onSortChipRemoved(v: View?) {
        val removedKey = (v as Chip).id
        val currentChequesFilter = removeSortWithId(viewModel.filterCurrentState.value, removedKey)
        currentChequesFilter.second.forEach {
            net.galrevo.booking.utilModule.app.allTextLogs(TAG, "current sorts list: ${it.title}")
        }
        net.galrevo.booking.utilModule.app.allTextLogs(TAG, "current sorts list: ${currentChequesFilter.first.size}")
        viewModel.filterCurrentState.value = ArrayList(currentChequesFilter.first) to ArrayList(currentChequesFilter.second)
        refreshSharedChequesWithSummary()
        binding.rv.scrollToPosition(0)
        binding.filterAndSort.cgActiveFilterAndSort.removeView(v)
    }

    /**
     * Clearing the range to null drops the issue-date constraint from the next list and summary
     * queries.
     */
    private fun onIssueDateChipRemoved(v: View?) {
        viewModel.filterCurrentIssueDateRangeState.value = null
        refreshSharedChequesWithSummary()
        binding.rv.scrollToPosition(0)
        binding.filterAndSort.cgActiveFilterAndSort.removeView(v)
    }

    /**
     * Same as the issue-date case, for the due-date range.
     */
    private fun onDueDateChipRemoved(v: View?) {
        viewModel.filterCurrentDueDateRangeState.value = null
        refreshSharedChequesWithSummary()
        binding.rv.scrollToPosition(0)
        binding.filterAndSort.cgActiveFilterAndSort.removeView(v)
    }

    /**
     * Runs on each total-count update and calls visitChequesList each time. A count of 0 shows the
     * empty-page layout, and 12 hides it. A null count also hides it.
     */
    private fun onTotalCountChanged(it: Int?) {
        net.galrevo.booking.utilModule.app.allTextLogs(TAG, "total count updated : $it")
        viewModel.visitChequesList()
        binding.filterAndSort.tvItemCountInFilters.text = "$it مورد"
        if (it == 0) {
            binding.emptyPageLayout.visibility = View.VISIBLE
        } else {
            binding.emptyPageLayout.visibility = View.GONE
        }
    }

    /**
     * Blank input maps to null, so "  " becomes null and " ab " becomes "ab".
     */
    private fun currentSearchText(): String? {
        return binding.filterAndSort.edtSearch.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
    }

    /**
     * Null state yields two empty lists. Every filter item must be a SharedChequeFilter, or the
     * cast throws. With filter ids [3, 5] and idToRemove 5, the result is [3] paired with the
     * unchanged sorts.
     */
    private fun removeFilterWithId(
        filters: Pair<List<net.galrevo.booking.RoomDatabases.SealedFilter>, List<net.galrevo.booking.RoomDatabases.SealedFilter>>?,
        idToRemove: Int
    ): Pair<List<net.galrevo.booking.RoomDatabases.SealedFilter>, List<net.galrevo.booking.RoomDatabases.SealedFilter>> {
        return filters?.let {
            val (currentFilters, currentSorts) = it
            return currentFilters.filter { filterItem ->
                val index = (filterItem as net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder.SharedChequeFilter).itemId
                index != idToRemove
            } to currentSorts
        } ?: (emptyList<net.galrevo.booking.RoomDatabases.SealedFilter>() to emptyList<net.galrevo.booking.RoomDatabases.SealedFilter>())
    }

    /**
     * Same shape as removeFilterWithId, but drops the sorts whose itemId matches and keeps the
     * filters unchanged.
     */
    private fun removeSortWithId(
        filters: Pair<List<net.galrevo.booking.RoomDatabases.SealedFilter>, List<net.galrevo.booking.RoomDatabases.SealedFilter>>?,
        idToRemove: Int
    ): Pair<List<net.galrevo.booking.RoomDatabases.SealedFilter>, List<net.galrevo.booking.RoomDatabases.SealedFilter>> {
        return filters?.let {
            val (currentFilters, currentSorts) = it
            return currentFilters to currentSorts.filter { sortItem ->
                val index = (sortItem as net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder.SharedChequeSort).itemId
                index != idToRemove
            }
        } ?: (emptyList<net.galrevo.booking.RoomDatabases.SealedFilter>() to emptyList<net.galrevo.booking.RoomDatabases.SealedFilter>())
    }

    /**
     * setText("") fires the text watchers, which hides the clear icon and triggers the search
     * refresh path.
     */
    private fun clearSearchText(v: View) {
        binding.filterAndSort.edtSearch.apply {
            setText("")
        }
    }

    /**
     * Observers are registered before fillViewsWithSharedChequeInfo sets up the first query and
     * the search bar. The adapter and its load-state listener are attached afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        net.galrevo.booking.utilModule.app.allTextLogs(TAG, "ViewCreated ${arguments?.keySet()?.joinToString(", ")}")

        viewModel.totalCountLiveData.observe(viewLifecycleOwner) { onTotalCountChanged(it) }

        // The LiveData value is cast to ActionResult<*> for the type-based branching in
        // onSearchSummary.
        viewModel.summaryResponseLiveData.observe(viewLifecycleOwner) { onSearchSummary(it as ActionResult<*>) }

        fillViewsWithSharedChequeInfo()

        viewModel.openChequeDetailsFromDeepLink().observe(viewLifecycleOwner) {
            onDeepLinkChequeOpened(it)
        }
        binding.rv.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterChequesPaging
        }
        // The adapter outlives the view, so the listener is removed first to stop a second copy
        // being added on each view recreation.
        adapterChequesPaging.removeLoadStateListener(loadStateListener)
        adapterChequesPaging.addLoadStateListener(loadStateListener)
        adapterChequesPaging.setListener(SharedChequeListListener(this))

        binding.swipeRefresh.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    /**
     * A success with null data changes nothing, and a loading state is ignored. A success with
     * data updates the status widget and the view model.
     */
    private fun onSearchSummary(response: ActionResult<*>) {
        when(response) {
            is SuccessResult<*> -> {
                val summary = response.data as SharedChequeWidgetSummary?
                if (summary != null) {
                    fillSummary(summary)
                    viewModel.updateSharedCheuqeWidgetSummary(summary)
                }
            }
            is ErrorResult -> {
                // The view model's PromptDialogHolder is reused, but it gets a fresh Dialog and
                // the error's message on each error.
                val errorBuilder: PromptDialogHolder = viewModel.errorBuilder
                errorBuilder.dialog = Dialog(requireActivity())
                errorBuilder.text = response.message
                ErrorResponseHandlerBuilder(errorBuilder)
                    .translateError(viewLifecycleOwner)
            }
            is LoadingState -> {}
        }
    }

    private fun onDeepLinkChequeOpened(chequeId: String?) {
        net.galrevo.booking.utilModule.app.allTextLogs(TAG, "openChequeDetailsFromDeepLink: $chequeId")
        // A null id from the LiveData means nothing to open.
        chequeId?.let { openChequeBottomSheet(it) }
    }

    private fun onSwipeRefresh() {
        fetchSharedChequeInfo("swipeRefreshLayout")
    }

    /**
     * Sets the initial paged query from the stored state without search text. It then builds the
     * filter bottom sheet once, without showing it, so filtersAndSortGeneral is initialized.
     */
    private fun fillViewsWithSharedChequeInfo() {
        setFragmentTitle("چک ها")
        binding.status.alpha = 1f
        viewModel.filterSharedChequesList(
            adapterChequesPaging, viewModel.filterCurrentState.value,
            viewModel.filterCurrentIssueDateRangeState.value,
            viewModel.filterCurrentDueDateRangeState.value
        )
        binding.filterAndSort.imgFilter.setOnClickListener { onFilterButtonClicked(it) }
        searchSetup()
        prepareFilterBottomSheetFirstTime()
    }

    /**
     * Hands the summary to the status view, which renders it.
     */
    private fun fillSummary(summary: SharedChequeWidgetSummary) {
        binding.status.summary = summary
    }

    fun openChequeBottomSheet(chequeId: String) {
        // Turns on the swipe-refresh indicator.
        binding.swipeRefresh.isRefreshing = true
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * Expands the app bar again, hides the keyboard, then clears the text and the focus, so the
     * field is left empty and idle.
     */
    private fun closeSearch() {
        net.galrevo.booking.utilModule.app.allTextLogs(TAG, "search closed")
        binding.appBar.setExpanded(true, true)
        KeyboardHelper.hideKeyboard(requireActivity())
        binding.filterAndSort.edtSearch.setText("")
        binding.filterAndSort.edtSearch.clearFocus()
    }

    private fun showSearchLayout() {
        net.galrevo.booking.utilModule.app.allTextLogs(TAG, "search activated from livedata")
        // Collapses the app bar to give room to the search field and the results.
        binding.appBar.setExpanded(false, true)

        binding.filterAndSort.edtSearch.apply {
            isFocusableInTouchMode = true
            isCursorVisible = true
        }
        // FOCUS_BEFORE_DESCENDANTS lets the RecyclerView itself take focus before any of its rows.
        binding.rv.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.filterAndSort.edtSearch.requestFocus()
        // SHOW_IMPLICIT asks for the keyboard only as a non-forced request, and the safe call
        // skips it when no activity is attached.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(binding.filterAndSort.edtSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Reads the three state values and the search text once, so the list query and the summary
     * request get the same snapshot.
     */
    fun refreshSharedChequesWithSummary() {
        val currentChequesFilter = viewModel.filterCurrentState.value
        val currentIssueDateRange = viewModel.filterCurrentIssueDateRangeState.value
        val currentDueDateRange = viewModel.filterCurrentDueDateRangeState.value
        val searchText = currentSearchText()
        viewModel.filterSharedChequesList(
            adapterChequesPaging, currentChequesFilter,
            currentIssueDateRange, currentDueDateRange,
            searchText
        )
        viewModel.getSummary(
            currentChequesFilter,
            currentIssueDateRange,
            currentDueDateRange,
            searchText
        )
    }

    /**
     * Builds the filter and sort bottom sheet from the current filter state.
     */
    fun prepareFilterBottomSheet() {
        // Missing filter state falls back to two empty lists. Custom start and end dates are
        // copied from each range, so a null range gives null dates.
        val args = FiltersChequeBuilder().apply {
            states = viewModel.filterCurrentState.value ?: (arrayListOf<net.galrevo.booking.RoomDatabases.SealedFilter>() to arrayListOf<net.galrevo.booking.RoomDatabases.SealedFilter>())
            stateIssueDateRange = viewModel.filterCurrentIssueDateRangeState.value
            startCustomIssueDate = stateIssueDateRange?.startCustomDate
            endCustomIssueDate = stateIssueDateRange?.endCustomDate
            stateDueDateRange = viewModel.filterCurrentDueDateRangeState.value
            startCustomDueDate = stateDueDateRange?.startCustomDate
            endCustomDueDate = stateDueDateRange?.endCustomDate
            filterListener = SharedChequeListListener(this@FragmentSharedChequesList)
        }
        // Replaces the previous sheet, so an earlier instance is no longer referenced here.
        filtersAndSortGeneral = BottomSheetFiltersCheque(args)
    }

    /**
     * Runs on the main thread in the fragment's lifecycle scope, so it is cancelled if the
     * fragment is destroyed. The sheet is rebuilt from current state before it is shown.
     */
    private fun prepareFilterBottomSheetAndShow() {
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            prepareFilterBottomSheet()
            filtersAndSortGeneral.show(
                parentFragmentManager,
                "filterBottomSheet"
            )
        }
    }

    /**
     * Builds the sheet without showing it, so filtersAndSortGeneral is ready before the first
     * click.
     */
    private fun prepareFilterBottomSheetFirstTime() {
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            prepareFilterBottomSheet()
        }
    }

    /**
     * Clears the chip group and rebuilds it from the given state. The CLOSEST_DUE_DATE sort never
     * gets a chip, so it cannot be removed this way. Filters get chips before sorts, and
     * issue-date and due-date chips come last.
     */
    fun showSelectedFiltersAndSortsAsChips(
        filterAndSortState: Pair<List<net.galrevo.booking.RoomDatabases.SealedFilter>, List<net.galrevo.booking.RoomDatabases.SealedFilter>>?,
        issueDateRange: net.galrevo.booking.RoomDatabases.SealedIssueDateRange?,
        dueDateRange: net.galrevo.booking.RoomDatabases.SealedDueDateRange?,
    ) {
        binding.filterAndSort.cgActiveFilterAndSort.removeAllViews()
        filterAndSortState?.let {
            val (currentFilters, currentSortsI) = it
            val currentSorts = currentSortsI.filter {
                (it as net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder.SharedChequeSort).itemId != net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder.SharedChequeSort.CLOSEST_DUE_DATE.itemId
            }
            // Each filter becomes a title-to-itemId pair. A filter titled T with itemId 7 makes
            // chip T with key 7, which onFilterChipRemoved later reads back as the chip id.
            for ((key, value) in currentFilters.mapIndexed { _, filter -> (filter as net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder.SharedChequeFilter).title to filter.itemId }) {
                binding.filterAndSort.cgActiveFilterAndSort.createEntryChip(requireActivity(), key, value) { chip ->
                    onFilterChipRemoved(chip)
                }
            }
            for ((key, value) in currentSorts.mapIndexed { _, sort -> (sort as net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder.SharedChequeSort).title to sort.itemId }) {
                binding.filterAndSort.cgActiveFilterAndSort.createEntryChip(requireActivity(), key, value) { chip ->
                    onSortChipRemoved(chip)
                }
            }
        }
        // The chip text is the first part of the range's pair, with null turned into an empty
        // string.
        issueDateRange?.let { range ->
            binding.filterAndSort.cgActiveFilterAndSort.createEntryChip(
                requireActivity(),
                range.getCorrespondingNetworkQueryAndTitle().first.orEmpty(),
                range.itemId
            ) { onIssueDateChipRemoved(it) }
        }
        // Uses the due range's own itemId and title, and removing it clears only the due-date
        // state.
        dueDateRange?.let { range ->
            binding.filterAndSort.cgActiveFilterAndSort.createEntryChip(
                requireActivity(),
                range.getCorrespondingNetworkQueryAndTitle().first,
                range.itemId
            ) { onDueDateChipRemoved(it) }
        }
    }
}
