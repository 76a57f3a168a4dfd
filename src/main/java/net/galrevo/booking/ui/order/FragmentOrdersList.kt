/*
 * Shows a paged list of orders with a search box, a filter-and-sort bottom sheet and a row of
 * chips for the active choices. Search text and chip removals call viewModel.loadOrders with the
 * shared adapter, the current filter/sort pair and the search query. viewModel.filterAndSortState
 * holds that pair, filters first and sorts second, and every handler reads it. The adapter's load
 * states and viewModel.ordersCount both drive the refresh spinner, the empty page and the list
 * visibility. The binding inflated in onCreateView must exist before onViewCreated wires any
 * listener.
 */
package net.galrevo.booking.ui.order

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOrdersListBinding
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.ui.adapter.AdapterPagingOrders
import net.galrevo.booking.ui.adapter.OrderItemClickListener
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelOrdersList
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersOrder
import androidx.lifecycle.lifecycleScope
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.createEntryChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import hivatec.ir.hivatectools.helper.KeyboardHelper
import unnamed.LoadStateFooterAdapter
import unnamed.TextWatcherHolder
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FragmentOrdersList : Hilt_FragmentOrdersList() {

    /**
     * Assigned in onCreateView; every listener and observer below reads it, so none may fire
     * before inflation.
     */
    private lateinit var binding: FragmentOrdersListBinding
    /**
     * Null until the first coroutine launched in filterAndSortSetup builds it; it is rebuilt on
     * every filter tap so it reflects the latest state.
     */
    var filtersAndSortGeneral: BottomSheetFiltersOrder? = null

    val viewModel: ViewModelOrdersList by viewModels()

    /**
     * Passed to the paging adapter; the bottom sheet receives its own separate
     * OrdersFilterListenerImpl instance.
     */
    private var orderListener: OrderItemClickListener = OrdersFilterListenerImpl(this)
    /**
     * Lazy so one adapter instance serves the list, pull-to-refresh and every loadOrders call.
     */
    val adapterOrders: AdapterPagingOrders by lazy { AdapterPagingOrders(orderListener) }
    /**
     * The spinner stays on unless source refresh is NotLoading and prepend has reached its end;
     * e.g. after the first page loads with prepend endOfPaginationReached true, isRefreshing
     * becomes false. The empty page is marked NOT_FOUND and shown only when the adapter holds no
     * items and no refresh is running; the ordersCount observer also sets this view, so whichever
     * runs last decides.
     */
    private var loadStateListener = { loadStates: CombinedLoadStates ->
        // keep the refresh indicator until the first page is loaded and nothing is left to prepend
        val isRefreshing =
            !(loadStates.source.refresh is LoadState.NotLoading && loadStates.source.prepend.endOfPaginationReached)
        binding.swipeRefreshLayout.isRefreshing = isRefreshing
        if (loadStates.refresh is LoadState.Error) {
            // A refresh error overrides the computed state so the spinner stops instead of
            // spinning forever.
            binding.swipeRefreshLayout.isRefreshing = false
            shortToast("Error")
        }
        val itemCount = adapterOrders.itemCount
        loadStates.append.toString()
        loadStates.refresh.toString()
        loadStates.mediator.toString()
        loadStates.prepend.toString()
        loadStates.source.toString()
        if (loadStates.source.prepend is LoadState.NotLoading) {
            TAG
        }
        if (loadStates.source.append is LoadState.NotLoading && loadStates.source.append.endOfPaginationReached) {
            adapterOrders.toString()
        }
        binding.emptyPageLayout.emptyPageStatus = EmptyPageLayout.PageState.NOT_FOUND
        binding.emptyPageLayout.visibility = if (itemCount != 0 || isRefreshing) View.GONE else View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentOrdersListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Search wiring, then the bottom sheet build, then the adapter; the load-state listener is
        // registered inside setupAdapterList before the list receives data.
        searchSetup()
        filterAndSortSetup()
        setupAdapterList()

        // refresh the list when the partner details page reports a change
        parentFragmentManager.setFragmentResultListener(
            "KEY_SHARED_PARTNER_DETAILS",
            this,
        ) { requestKey, bundle ->
            if (bundle.getBoolean("update_list")) {
                // Bundle.getBoolean returns false for a missing key, so a result without
                // "update_list" leaves the list alone.
                refreshOrders()
            }
        }

        binding.layoutFilterAndSort.imgFilter.setOnClickListener {
            // Rebuilding before showing makes the sheet start from the current filterAndSortState,
            // including chip removals made since the last build.
            prepareFilterBottomSheetAndShow()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshOrders()
        }

        // A count of 0 shows the EMPTY page and makes the list INVISIBLE, keeping its layout
        // space; e.g. 5 gives a header of "5 " followed by the order string.
        viewModel.ordersCount.observe(viewLifecycleOwner) {
            binding.emptyPageLayout.emptyPageStatus = EmptyPageLayout.PageState.EMPTY
            binding.emptyPageLayout.visibility =
                if (it == 0) View.VISIBLE else View.GONE
            binding.rv.visibility =
                if (it != 0) View.VISIBLE else View.INVISIBLE
            binding.tvHeader.text = "$it ${getString(R.string.order)}"
        }
    }

    private fun setupAdapterList() {
        binding.let { binding ->
            val layoutManager = LinearLayoutManager(requireActivity())
            binding.rv.layoutManager = layoutManager
            // withLoadStateHeaderAndFooter returns a ConcatAdapter wrapping the paging adapter,
            // and the RecyclerView must receive that wrapper for the header and footer rows to
            // appear.
            val adapter = adapterOrders.let {
                it.addLoadStateListener(loadStateListener)

                val headerAdapter = LoadStateFooterAdapter()
                val footerAdapter = LoadStateFooterAdapter()
                it.withLoadStateHeaderAndFooter(
                    header = headerAdapter,
                    footer = footerAdapter
                )
            }
            binding.rv.adapter = adapter
        }
    }

    private fun filterAndSortSetup() {
        prepareFilterBottomSheetFirstTime()
    }

    private fun prepareFilterBottomSheetFirstTime() {
        // lifecycleScope belongs to the fragment, not its view, so this job is cancelled only when
        // the fragment itself is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            prepareFilterBottomSheet()
        }
    }

    private fun prepareFilterBottomSheet() {
        // The current state is read at build time and may be null before anything has been posted.
        filtersAndSortGeneral = BottomSheetFiltersOrder.Builder()
            .setCurrentState(viewModel.filterAndSortState.value)
            .setFilterListener(OrdersFilterListenerImpl(this@FragmentOrdersList))
            .build()
    }

    private fun prepareFilterBottomSheetAndShow() {
        lifecycleScope.launch(Dispatchers.Main) {
            prepareFilterBottomSheet()
            // The safe call skips showing if the build left the field null; the class's simple
            // name is the fragment tag.
            filtersAndSortGeneral?.show(
                childFragmentManager,
                BottomSheetFiltersOrder::class.java.simpleName
            )
        }
    }

    private fun refreshOrders() {
        // Invalidates the paging data; the listener then sees refresh as loading and turns the
        // spinner on.
        adapterOrders.refresh()
    }

    private fun onSearchIconClick(v: View) {
        // postValue delivers on the main thread later, and the observer set up in searchSetup then
        // calls onSearchActivatedChanged.
        viewModel.isSearchActivated.postValue(true)
        TAG
    }

    private fun onSearchQueryChanged(query: String?) {
        // Surrounding spaces are trimmed and null becomes an empty string, so e.g. "  ali "
        // queries "ali"; the last argument is only a label naming the caller.
        val searchQuery = query?.trim()
        viewModel.loadOrders(
            adapterOrders,
            viewModel.filterAndSortState.value,
            searchQuery.orEmpty(),
            "DebouncingQueryTextListener"
        )
    }

    /**
     * Every compound drawable is tinted primary while focused and neutral otherwise; empty
     * drawable slots are null and skipped.
     */
    private fun onSearchFocusChanged(v: View?, hasFocus: Boolean) {
        "onViewCreated: edtSearch.setOnFocusChangeListener. has focus? " +
            binding.layoutFilterAndSort.edtSearch.hasFocus()
        // Iterate over the drawables and set the tint if it exists
        val drawables = binding.layoutFilterAndSort.edtSearch.compoundDrawablesRelative
        for (drawable in drawables) {
            drawable?.setTint(
                if (hasFocus) resources.getColor(R.color.primary_500)
                else resources.getColor(R.color.neutral_200)
            )
        }
    }

    private fun onSearchActivatedChanged(isSearchActivated: Boolean) {
        "isSearchActivated: ".plus(isSearchActivated.toString())
        // Deactivation clears the field, and setText("") fires the text watchers before the stored
        // query is put back.
        if (isSearchActivated) {
            showSearchLayout()
        } else {
            closeSearch()
            // recover last searched text.
            if (viewModel.searchQuery.value?.isNotEmpty() == true) {
                // The field was just cleared, so append leaves exactly the stored query with the
                // cursor at its end.
                binding.layoutFilterAndSort.edtSearch.append(viewModel.searchQuery.value)
            }
        }
    }

    private fun onSearchTextUpdated(it: String) {
        // The clear icon is shown only while there is text to clear.
        binding.layoutFilterAndSort.ivClearText.run {
            if (it.isNotEmpty()) {
                visible()
            } else {
                gone()
            }
        }
    }

    private fun onSearchClearClick(v: View) {
        binding.layoutFilterAndSort.edtSearch.setText("")
    }

    private fun onSearchEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the search action after hiding the keyboard; any other action
        // returns false so the default handling still runs.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardHelper.hideKeyboard(requireActivity())
            true
        } else false
    }

    //region Search
    private fun closeSearch() {
        KeyboardHelper.hideKeyboard(requireActivity())
        binding.layoutFilterAndSort.edtSearch.setText("")
        binding.layoutFilterAndSort.edtSearch.clearFocus()
    }

    private fun showSearchLayout() {
        binding.layoutFilterAndSort.edtSearch.isFocusableInTouchMode = true
        binding.layoutFilterAndSort.edtSearch.isCursorVisible = true
        // FOCUS_BEFORE_DESCENDANTS lets the RecyclerView take focus ahead of its item views, so a
        // row does not keep focus away from the search field.
        binding.rv.descendantFocusability =
            ViewGroup.FOCUS_BEFORE_DESCENDANTS
        // showSoftInput acts on a focused view, so focus is requested first.
        binding.layoutFilterAndSort.edtSearch.requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.layoutFilterAndSort.edtSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun searchSetup() {
        binding.layoutFilterAndSort.edtSearch.hint = getString(R.string.search_in_name_phone)
        binding.layoutFilterAndSort.edtSearch.setOnClickListener { view -> onSearchIconClick(view) }
        binding.layoutFilterAndSort.ivClearText.setOnClickListener { view -> onSearchClearClick(view) }
        binding.layoutFilterAndSort.edtSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }
        binding.layoutFilterAndSort.edtSearch.setOnFocusChangeListener { v, hasFocus ->
            onSearchFocusChanged(
                v,
                hasFocus
            )
        }
        binding.layoutFilterAndSort.edtSearch.afterTextChaged { onSearchTextUpdated(it) }

        // TextWatcherHolder is given the fragment lifecycle, and each text it reports is passed to
        // onSearchQueryChanged as a new query.
        binding.layoutFilterAndSort.edtSearch.addTextChangedListener(
            TextWatcherHolder(lifecycle) { text ->
                onSearchQueryChanged(text)
            })

        viewModel.isSearchActivated.observe(viewLifecycleOwner) {
            onSearchActivatedChanged(it)
        }
    }

    //endregion

    //region Filter And Sort
    fun showSelectedFiltersAndSortsAsChips(filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>?) {

        // Clearing first lets repeated calls rebuild the row without duplicate chips.
        binding.layoutFilterAndSort.cgActiveFilterAndSort.removeAllViews()  // Clear previous chips

        filterAndSortState?.let { state ->
            val filters = state.first
            val sorts = state.second
            // NEWEST gets no chip, so it never appears as a removable sort; every entry in sorts
            // must be an OrderSorts or the cast throws ClassCastException.
            val sortsNotNewestSelected = sorts.filter {
                (it as RoomBooksQueryBuilder.OrderSorts).itemId != RoomBooksQueryBuilder.OrderSorts.NEWEST.itemId
            }

            // Iterate through the filters and sorts and add them as chips
            (filters).forEach { filter ->
                when (filter) {

                    is RoomBooksQueryBuilder.OrderVisitorFilters -> {
                        // Each chip carries the item's itemId and a removal callback that later
                        // reads the chip's view id.
                        binding.layoutFilterAndSort.cgActiveFilterAndSort.createEntryChip(
                            requireActivity(),
                            filter.title,
                            filter.itemId, ::onVisitorFilterChipClick
                        )
                    }

                    is RoomBooksQueryBuilder.OrderStateFilters -> {
                        binding.layoutFilterAndSort.cgActiveFilterAndSort.createEntryChip(
                            requireActivity(),
                            filter.title,
                            filter.itemId, ::onStateFilterChipClick
                        )
                    }

                    else -> {
                        // Filter types other than visitor and state filters get no chip.
                        TAG
                    }
                }
            }

            sortsNotNewestSelected.forEach { sort ->
                sort as RoomBooksQueryBuilder.OrderSorts
                binding.layoutFilterAndSort.cgActiveFilterAndSort.createEntryChip(
                    requireActivity(),
                    sort.title,
                    sort.itemId,
                    ::onSortChipClick
                )
            }
        }
    }

    private fun onStateFilterChipClick(chipView: View) {
        filterChipClick(chipView)
    }

    private fun onVisitorFilterChipClick(chipView: View) {
        filterChipClick(chipView)
    }

    private fun onSortChipClick(chipView: View) {
        // The chip's view id is taken as the itemId of the sort to remove.
        val current = removeSortWithId(viewModel.filterAndSortState.value, (chipView as Chip).id)
        current.second.forEach {
            it.title
        }
        current.first.size
        // postValue is asynchronous, so the reload below uses the local pair rather than reading
        // filterAndSortState.value back.
        viewModel.filterAndSortState.postValue(current)
        lifecycleScope.launch {
            viewModel.loadOrders(
                adapterOrders,
                current,
                viewModel.searchQuery.value.orEmpty(),
                "onSortChipClick"
            )
        }
        // The chip is removed right away without waiting for the new page to load.
        binding.layoutFilterAndSort.cgActiveFilterAndSort.removeView(chipView)
    }

    private fun filterChipClick(chipView: View) {
        // The chip's view id is taken as the itemId of the filter to remove; the sorts are kept
        // unchanged.
        val current = removeFilterWithId(viewModel.filterAndSortState.value, (chipView as Chip).id)
        current.first.forEach {
            it.title
        }
        current.first.size
        viewModel.filterAndSortState.postValue(current)
        lifecycleScope.launch {
            viewModel.loadOrders(
                adapterOrders,
                current,
                viewModel.searchQuery.value.orEmpty(),
                "filterChipClick"
            )
        }
        binding.layoutFilterAndSort.cgActiveFilterAndSort.removeView(chipView)
    }

    /**
     * A null state yields two empty lists; e.g. sorts NEWEST(3) and X(7) with id 7 leave only
     * NEWEST, and the filters pass through untouched.
     */
    private fun removeSortWithId(
        current: Pair<List<SealedFilter>, List<SealedFilter>>?,
        idToRemove: Int
    ): Pair<List<SealedFilter>, List<SealedFilter>> {
        return if (current != null) {
            val updatedCurrent = current
            val filteredSorts = (current.second.filter {
                (it as RoomBooksQueryBuilder.OrderSorts).itemId != idToRemove
            })
            updatedCurrent.first to filteredSorts
        } else (emptyList<SealedFilter>() to emptyList())
    }

    private fun removeFilterWithId(
        current: Pair<List<SealedFilter>, List<SealedFilter>>?,
        idToRemove: Int
    ): Pair<List<SealedFilter>, List<SealedFilter>> {
        return if (current != null) {
            val updatedCurrent = current
            // Visitor and state filters are both matched by itemId, so a shared id removes both
            // kinds; filters of any other type are always kept.
            val filteredSorts = (current.first.filter {
                if (it is RoomBooksQueryBuilder.OrderVisitorFilters) {
                    it.itemId != idToRemove
                } else {
                    if (it is RoomBooksQueryBuilder.OrderStateFilters) {
                        it.itemId != idToRemove
                    } else {
                        true
                    }

                }

            })
            filteredSorts to updatedCurrent.second
        } else (emptyList<SealedFilter>() to emptyList())
    }

    //endregion

}
