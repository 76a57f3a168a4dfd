package net.galrevo.booking.ui.view.fragments.book

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SealedBooksFilters
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SealedBooksSorts
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.compose.components.ListItemToggleButton
import net.galrevo.booking.ui.adapter.ListAdapterBooks
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersBooks
import net.galrevo.booking.ui.viewModel.ViewModelBookArchived
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.createEntryChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import hivatec.ir.hivatectools.helper.KeyboardHelper
import unnamed.BookFragmentCallback
import unnamed.FragmentBookArchivedPartnersBinding
import unnamed.FragmentMenuProvider
import unnamed.ListPairHolder
import unnamed.divider
import unnamed.toSearchQuery

@AndroidEntryPoint
class BookArchivedPartnersFragment : Hilt_BookArchivedPartnersFragment() {

    val viewModel: ViewModelBookArchived by activityViewModels()
    val listAdapter: ListAdapterBooks by lazy {
        ListAdapterBooks(BookFragmentCallback(this, 1))
    }
    lateinit var binding: FragmentBookArchivedPartnersBinding
    lateinit var filtersAndSortGeneral: BottomSheetFiltersBooks

    private var interactedWithSearchInAllBooksOnce = false

    private fun addMenu(){
        requireActivity().addMenuProvider(
            FragmentMenuProvider(this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }
    private fun closeSearch(){
        with(binding){
            // Blocking descendants keeps the search field from taking focus again until
            // showSearchLayout switches this back to FOCUS_BEFORE_DESCENDANTS.
            searchContainer.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            viewSwitcher.setMode(
                buttonsAndTitleIsVisible = true,
                searchIsVisible = true,
                search2IsVisible = true
            )
            KeyboardHelper.hideKeyboard(requireActivity())
            // Clearing the text fires the afterTextChaged listener, which sends an empty query to
            // the view model and hides the clear button.
            searchBar.searchEditText.setText("")
            searchBar.searchEditText.clearFocus()
            // The "search all books" toggle stays visible after closing if that option is still
            // checked, so the user can still see it is on.
            if (!viewModel.isSearchAllBooksValue()){
                searchBar.searchAllBooksToggle.gone()
            }
        }
    }

    private fun observeSearchAllBooksVisibility() {
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The toggle and the switcher modes follow either source: they show while search
                // is activated or while "search all books" is checked.
                combine(
                    viewModel.isSearchActivated().asFlow(),
                    viewModel.observeSearchAllBooks()
                ) { isActivated, isChecked ->
                    isActivated || isChecked
                }.collectLatest { shouldBeVisible ->
                    if (shouldBeVisible){
                        binding.searchBar.searchAllBooksToggle.visible()
                    } else {
                        binding.searchBar.searchAllBooksToggle.gone()
                    }
                    // collectLatest cancels an older block when a new value arrives, so a
                    // cancelled block does not apply its mode.
                    if (isActive){
                        binding.viewSwitcher.setMode(
                            buttonsAndTitleIsVisible = shouldBeVisible,
                            searchIsVisible = shouldBeVisible,
                            search2IsVisible = shouldBeVisible
                        )
                    }
                }
            }
        }
    }

    private fun prepareFilterBottomSheet(){
        filtersAndSortGeneral = BottomSheetFiltersBooks(
            initialFilterAndSort = ListPairHolder<SealedFilter, SealedFilter>().also { filterAndSort ->
                filterAndSort.setLists(viewModel.getCurrentFilterAndSort())
                // When the sheet reports a chosen filter and sort pair, the chips are redrawn from
                // it.
                filterAndSort.owner = { showSelectedFiltersAndSortsAsChips(it) }
            },
            null
        )
    }

    private fun setCustomSearchView() {
        binding.searchBar.searchEditText.hint = getString(R.string.search_in_name_phone)
        binding.searchBar.searchEditText.setOnClickListener { viewModel.activateSearch() }
        binding.searchBar.clearSearchButton.setOnClickListener {
            binding.searchBar.searchEditText
                .setText("")
        }
        binding.searchBar.searchEditText
            .afterTextChaged { text ->
                updateSearchAllBooksVisibility(isSearchAllBooks = viewModel.isSearchAllBooksValue())
                // Text is trimmed before conversion, so whitespace-only input gives the same query
                // as an empty field.
                viewModel.setSearchText(text.trim().toSearchQuery())
                if (text.isNotEmpty()) binding.searchBar.clearSearchButton.visible()
                else binding.searchBar.clearSearchButton.gone()
            }

        binding.searchBar.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(requireActivity())
                // Returning true consumes the search action. The query is already applied on every
                // text change, so only the keyboard needs hiding.
                true
            } else false
        }
    }

    private fun setListener() {
        binding.searchBar.searchEditText.setOnFocusChangeListener { _, _ ->
            updateSearchAllBooksVisibility(isSearchAllBooks = viewModel.isSearchAllBooksValue())
        }

    }

    private fun setupSearchAllBooksToggle() {
        binding.searchBar.searchAllBooksToggle.apply {
            setContent {
                val isSearchAllBooks by viewModel.observeSearchAllBooks().collectAsState(false)
                LaunchedEffect(isSearchAllBooks) {
                }
                HorizontalDivider(thickness = 0.5.dp, color = divider)
                ListItemToggleButton(
                    text = getString(R.string.search_in_all_books_archived),
                    checked = isSearchAllBooks,
                    onCheckedChange = {
                        interactedWithSearchInAllBooksOnce = true
                        viewModel.setSearchAllBooks(it)
                    },
                    modifier = Modifier.padding(bottom = 2.dp)
                )
            }
        }
    }

    /**
     * After the user has touched the "search all books" toggle once, buttons and title stay hidden
     * whatever the list state is.
     */
    fun showEmptyLayout(listIsEmpty: Boolean, isSearch: Boolean = false) {
        binding.emptyPage.isVisible = listIsEmpty
        if (interactedWithSearchInAllBooksOnce){
            binding.viewSwitcher.setMode(
                buttonsAndTitleIsVisible = false,
                searchIsVisible = false,
                search2IsVisible = true
            )
        } else {
            binding.viewSwitcher.setMode(
                buttonsAndTitleIsVisible = (!listIsEmpty && !isSearch),
                searchIsVisible = false,
                search2IsVisible = true
            )
        }

        // The list and the empty page are always shown opposite to each other. isSearch picks
        // NOT_FOUND instead of EMPTY.
        binding.listRecycler.isVisible = !listIsEmpty
        binding.emptyPage.setEmptyPageStatus(
            if (isSearch) EmptyPageLayout.PageState.NOT_FOUND
            else EmptyPageLayout.PageState.EMPTY)
    }

    private fun showSearchLayout() {
        ActivityUtils.trackInMetrix(
            getString(R.string.metrix_event_clicked_search),
            params = arrayOf("what" to "search_partners")
        )
        binding.viewSwitcher.setMode(
            buttonsAndTitleIsVisible = false,
            searchIsVisible = true,
            search2IsVisible = true
        )
        binding.searchBar.searchEditText.isFocusableInTouchMode = true
        binding.searchBar.searchEditText.isCursorVisible = true
        binding.searchContainer.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.searchBar.searchEditText.requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.searchBar.searchEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun showSelectedFiltersAndSortsAsChips(filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>) {
        binding.searchBar.filterChipGroup.removeAllViews()
        val (filters, sorts) = filterAndSortState
        // The NEWEST sort never becomes a chip. Every sort is cast to SealedBooksSorts, and any
        // other type throws ClassCastException.
        val notNewestSorts = sorts.filter { (it as SealedBooksSorts).itemId != SealedBooksSorts.NEWEST.itemId }
        filters.forEach { filter ->
            filter as SealedBooksFilters
            binding.searchBar.filterChipGroup.createEntryChip(
                requireActivity(),
                filter.title, filter.itemId,
                onClick = { viewModel.removeFilter((it as Chip).id) }
            )
        }
        notNewestSorts.forEach { sort ->
            sort as SealedBooksSorts
            binding.searchBar.filterChipGroup.createEntryChip(
                requireActivity(),
                sort.title, sort.itemId,
                onClick = { viewModel.removeSort((it as Chip).id) }
            )
        }
    }

    /**
     * This only ever shows the toggle. Hiding it is left to closeSearch, the back handler and the
     * visibility observer.
     */
    fun updateSearchAllBooksVisibility(isSearchAllBooks: Boolean) {
        val shouldToggleBeVisible =
            (binding.searchBar.searchEditText.hasFocus() ||
                    !binding.searchBar.searchEditText.text?.toString().isNullOrEmpty() ||
                    isSearchAllBooks
                    )
        if (shouldToggleBeVisible) {
            binding.searchBar.searchAllBooksToggle.visible()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getString with a default yields "" when the key is absent, so setBookId runs whenever
        // arguments exist, possibly with an empty id.
        arguments?.getString("intent_key_bookId","")?.let { bookId ->
            viewModel.setBookId(bookId,false)
        }
        binding = FragmentBookArchivedPartnersBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On BACK press
        binding.searchBar.searchEditText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // Back release is consumed in both branches, so it never passes on from this
                // field. With focus, it also ends the search.
                if (binding.searchBar.searchEditText.hasFocus()) {
                    viewModel.deactivateSearch()
                    binding.searchBar.searchEditText.clearFocus()
                    // The toggle stays visible if "search all books" is still checked.
                    if (!viewModel.isSearchAllBooksValue()){
                        binding.searchBar.searchAllBooksToggle.gone()
                    }
                    return@setOnKeyListener true
                } else {
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomSearchView()
        setupSearchAllBooksToggle()
        observeSearchAllBooksVisibility()
        setListener()
        binding.listRecycler.adapter = listAdapter
        // The switcher starts hidden until a mode is set for it.
        binding.viewSwitcher.gone()
        prepareFilterBottomSheet()
        binding.searchBar.filterButton.setOnClickListener {
            // The sheet is rebuilt on every click so that its initial state matches the view
            // model's current filter and sort.
            prepareFilterBottomSheet()
            filtersAndSortGeneral.show(requireActivity().supportFragmentManager, null)
        }
        viewModel.book.observe(viewLifecycleOwner) { book ->
            if (book == null) return@observe
            setFragmentTitle("طرف\u200cحساب\u200cهای بایگانی شده")
            setFragmentSubtitle(book.name ?: "")
            binding.infoBanner.setInfoTextSpanned(
                "<b>طرف\u200cحساب\u200cهای</b>  زیر بایگانی شده\u200cاند و فقط امکان مشاهده آن\u200cها وجود دارد. " +
                        "برای اعمال تغییرات باید ابتدا آن\u200cها را بازیابی کنید"
            )
            binding.infoBanner.setInfoButtonVisibility(false)
        }

        viewModel.bookPartners.observe(viewLifecycleOwner){ list ->
            listAdapter.submitList(list)
        }
        viewModel.isSearchActivated().observe(viewLifecycleOwner) { isSearchActivated ->
            if (isSearchActivated) showSearchLayout()
            else closeSearch()
        }
        // Only an exact 0 hides the chip row. A null value still shows it.
        viewModel.hasAnyPartnerAtAll().observe(viewLifecycleOwner){ hasAny ->
            if (hasAny == null || hasAny != 0) binding.searchBar.filterChipsRow.visible()
            else binding.searchBar.filterChipsRow.gone()
        }

        viewModel.getCurrentFilterAndSorFlow().observe(viewLifecycleOwner) { filterAndSort ->
            showSelectedFiltersAndSortsAsChips(filterAndSort)
        }

    }
}
