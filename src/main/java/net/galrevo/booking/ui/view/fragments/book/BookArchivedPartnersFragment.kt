/*
 * Shows a read-only list of a book's archived partners, with a search field, a Compose toggle for
 * searching in all books, and filter and sort chips. The activity-scoped ViewModel sends data in
 * through LiveData and flows to the adapter, chip group and app bar. User actions go back to it
 * through setSearchText, setSearchAllBooks, removeFilter, removeSort and the search activation
 * calls. The ViewModel's search-activated state picks between showSearchLayout and closeSearch.
 * The toggle's visibility follows that state, the toggle value, the field's focus and its text.
 * The binding is lateinit, so onCreateView must run before any other method or callback here that
 * touches the views.
 */
package net.galrevo.booking.ui.view.fragments.book

import android.content.Context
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
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.databinding.FragmentBookArchivedBinding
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
import net.galrevo.booking.utilModule.general.replaceEnglishDigitsWithPersianDigits
import net.galrevo.booking.utilModule.general.visible
import hivatec.ir.hivatectools.helper.KeyboardHelper
import unnamed.BookListListener
import unnamed.ColorPalette
import unnamed.FilterListener
import unnamed.SortablePartner
import unnamed.ListPairHolder
import org.bson.types.ObjectId

@AndroidEntryPoint
class BookArchivedPartnersFragment : Hilt_BookArchivedPartnersFragment() {

    /**
     * Scoped to the activity, so any other fragment of that activity that asks for this ViewModel
     * type gets the same instance and shares its search, filter and book state.
     */
    val viewModel: ViewModelBookArchived by activityViewModels()
    /**
     * Built lazily on first use, which happens in onViewCreated after the binding exists. Its
     * listener reads the binding, so its callbacks must not fire before onCreateView.
     */
    val listAdapter: ListAdapterBooks by lazy {
        ListAdapterBooks(object : BookListListener {
            // The partner goes to the archived-partner screen serialized under "serializedPartner".
            override fun onPartnerClick(partnerId: ObjectId, partner: SortablePartner) {
                safeNavigate(
                    R.id.action_archived_book_partners_to_archived_customer_fragment,
                    bundleOf("serializedPartner" to Gson().toJson(partner, SortablePartner::class.java))
                )
            }

            // The empty page counts as a search result whenever the field holds any text. For
            // example, an empty list while the field holds "ab" gives the NOT_FOUND state, and
            // with an empty field it gives EMPTY.
            override fun onListChanged(list: List<SortablePartner>) {
                binding.tvPartnersCount.text = "${list.size} طرف\u200cحساب "
                showEmptyLayout(list.isEmpty(), binding.layoutFilterSortSearch.etSearch.text.isNotEmpty())
            }
        })
    }
    lateinit var binding: FragmentBookArchivedBinding
    lateinit var filtersAndSortGeneral: BottomSheetFiltersBooks

    /**
     * Set the first time the user flips the search-all toggle and never reset here. From then on
     * showEmptyLayout always collapses the app bar.
     */
    private var interactedWithSearchInAllBooksOnce = false

    private fun addMenu(){
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_simple_settings, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId != R.id.menu_item_archived_settings) return false
                    safeNavigate(R.id.action_archive_book_partners_to_details)
                    return true
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }
    /**
     * Reverses showSearchLayout. Blocking descendant focus stops the field from taking focus again
     * by itself. Clearing the text fires afterTextChaged, so the ViewModel also gets an empty
     * search text. The toggle stays visible if search-all is on.
     */
    private fun closeSearch(){
        with(binding){
            contentContainer.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            appBar.setExpanded(true, true)
            KeyboardHelper.hideKeyboard(requireActivity())
            layoutFilterSortSearch.etSearch.setText("")
            layoutFilterSortSearch.etSearch.clearFocus()
            if (!viewModel.isSearchAllBooksValue()){
                layoutFilterSortSearch.composeSearchAllBooks.gone()
            }
        }
    }

    /**
     * Both inputs are merged: the toggle shows while search is active or while search-all is
     * checked. repeatOnLifecycle stops collecting below STARTED and starts again on the next
     * start. collectLatest drops a stale update when a newer value arrives.
     */
    private fun observeSearchAllBooksVisibility() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                combine(
                    viewModel.isSearchActivated().asFlow(),
                    viewModel.observeSearchAllBooks()
                ) { isActivated, isChecked ->
                    isActivated || isChecked
                }.collectLatest { shouldBeVisible ->
                    if (shouldBeVisible){
                        binding.layoutFilterSortSearch.composeSearchAllBooks.visible()
                    } else {
                        binding.layoutFilterSortSearch.composeSearchAllBooks.gone()
                    }
                    if (isActive){
                        // When the toggle shows, the app bar collapses with animation; when it
                        // hides, the bar expands without animation.
                        binding.appBar.setExpanded(!shouldBeVisible, shouldBeVisible)
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh sheet seeded with the ViewModel's current filter and sort lists. It is
     * rebuilt before every show, so the sheet never opens with stale selections. Picks made in the
     * sheet are drawn as chips right away through the owner callback.
     */
    private fun prepareFilterBottomSheet(){
        filtersAndSortGeneral = BottomSheetFiltersBooks(
            ListPairHolder().also { filterAndSort ->
                filterAndSort.setLists(viewModel.getCurrentFilterAndSort())
                filterAndSort.owner = object : FilterListener {
                    override fun onFiltersSelected(filterAndSort: Pair<List<SealedFilter>, List<SealedFilter>>) =
                        showSelectedFiltersAndSortsAsChips(filterAndSort)
                }
            }
        )
    }

    private fun setCustomSearchView() {
        binding.layoutFilterSortSearch.etSearch.hint = getString(R.string.search_in_name_phone)
        // A tap only flips the ViewModel state; the isSearchActivated observer then calls
        // showSearchLayout.
        binding.layoutFilterSortSearch.etSearch.setOnClickListener { viewModel.activateSearch() }
        binding.layoutFilterSortSearch.btnClearSearch.setOnClickListener {
            binding.layoutFilterSortSearch.etSearch
                .setText("")
        }
        // Filtering runs on every edit. The text is trimmed and its English digits are turned into
        // Persian digits before it reaches the ViewModel, so "  0912 " is sent as the trimmed
        // value with its digits converted. The clear button follows the raw text, so a field
        // holding only spaces still shows it.
        binding.layoutFilterSortSearch.etSearch
            .afterTextChaged { text ->
                updateSearchAllBooksVisibility(isSearchAllBooks = viewModel.isSearchAllBooksValue())
                viewModel.setSearchText(text.trim().replaceEnglishDigitsWithPersianDigits())
                if (text.isNotEmpty()) binding.layoutFilterSortSearch.btnClearSearch.visible()
                else binding.layoutFilterSortSearch.btnClearSearch.gone()
            }

        // The search key only hides the keyboard, because the results are already updated on each
        // edit.
        binding.layoutFilterSortSearch.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(requireActivity())
                true
            } else false
        }
    }

    private fun setListener() {
        // Any focus change re-checks the toggle. This path can only show it, never hide it; hiding
        // is left to closeSearch, the back key and the combined observer.
        binding.layoutFilterSortSearch.etSearch.setOnFocusChangeListener { _, _ ->
            updateSearchAllBooksVisibility(isSearchAllBooks = viewModel.isSearchAllBooksValue())
        }

    }

    private fun setupSearchAllBooksToggle() {
        binding.layoutFilterSortSearch.composeSearchAllBooks.apply {
            setContent {
                // Starts as false until the flow's first value arrives.
                val isSearchAllBooks by viewModel.observeSearchAllBooks().collectAsState(false)
                LaunchedEffect(isSearchAllBooks) {
                }
                HorizontalDivider(thickness = 0.5.dp, color = ColorPalette.divider)
                ListItemToggleButton(
                    label = getString(R.string.search_in_all_books_archived),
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
     * Once the toggle has been touched, the app bar stays collapsed. Before that, it expands only
     * for a non-empty list with no search text. For example, listIsEmpty=false and isSearch=false
     * expands it, and any true value collapses it.
     */
    fun showEmptyLayout(listIsEmpty: Boolean, isSearch: Boolean = false) {
        binding.emptyPageLayout.isVisible = listIsEmpty
        if (interactedWithSearchInAllBooksOnce){
            binding.appBar.setExpanded(false, false)
        } else {
            binding.appBar.setExpanded((!listIsEmpty && !isSearch), false)
        }

        binding.recyclerView.isVisible = !listIsEmpty
        binding.emptyPageLayout.emptyPageStatus =
            if (isSearch) EmptyPageLayout.PageState.NOT_FOUND
            else EmptyPageLayout.PageState.EMPTY
    }

    /**
     * Undoes closeSearch's focus block before requestFocus, because focus cannot move into the
     * field while its container blocks descendants. The keyboard is then asked for on the focused
     * field.
     */
    private fun showSearchLayout() {
        ActivityUtils.trackInMetrix(
            getString(R.string.metrix_event_clicked_search),
            "what" to "search_partners"
        )
        binding.appBar.setExpanded(false, true)
        binding.layoutFilterSortSearch.etSearch.isFocusableInTouchMode = true
        binding.layoutFilterSortSearch.etSearch.isCursorVisible = true
        binding.contentContainer.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.layoutFilterSortSearch.etSearch.requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.layoutFilterSortSearch.etSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The group is cleared first so repeated calls do not stack chips. The casts expect
     * SealedBooksFilters and SealedBooksSorts, and any other SealedFilter subtype throws here.
     * Each chip's id is the item's itemId, so a chip's close click removes that item through the
     * ViewModel. For example, sorts [NEWEST, X] give a single chip for X.
     */
    private fun showSelectedFiltersAndSortsAsChips(filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>) {
        binding.layoutFilterSortSearch.chipGroupFilters.removeAllViews()
        val (filters, sorts) = filterAndSortState
        val notNewestSorts = sorts.filter { (it as SealedBooksSorts).itemId != SealedBooksSorts.NEWEST.itemId }
        filters.forEach { filter ->
            filter as SealedBooksFilters
            binding.layoutFilterSortSearch.chipGroupFilters.createEntryChip(
                requireActivity(),
                filter.title, filter.itemId,
            ) { viewModel.removeFilter((it as Chip).id) }
        }
        notNewestSorts.forEach { sort ->
            sort as SealedBooksSorts
            binding.layoutFilterSortSearch.chipGroupFilters.createEntryChip(
                requireActivity(),
                sort.title, sort.itemId,
            ) { viewModel.removeSort((it as Chip).id) }
        }
    }

    /**
     * Only ever shows the toggle. It does so if the field has focus, holds text, or search-all is
     * on, and otherwise leaves the toggle as it is.
     */
    fun updateSearchAllBooksVisibility(isSearchAllBooks: Boolean) {
        val shouldToggleBeVisible =
            (binding.layoutFilterSortSearch.etSearch.hasFocus() ||
                    !binding.layoutFilterSortSearch.etSearch.text?.toString().isNullOrEmpty() ||
                    isSearchAllBooks
                    )
        if (shouldToggleBeVisible) {
            binding.layoutFilterSortSearch.composeSearchAllBooks.visible()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No call is made without arguments. If the arguments lack the key, the "" default is
        // passed on as the book id.
        arguments?.getString("intent_key_bookId","")?.let { bookId ->
            viewModel.setBookId(bookId,false)
        }
        binding = FragmentBookArchivedBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The listener is set again on every resume. Back key-up events are consumed whether or not
     * the field has focus. Only a focused field also ends the search, drops focus and hides the
     * toggle when search-all is off. Key-down events pass through.
     */
    override fun onResume() {
        super.onResume()
        // On BACK press
        binding.layoutFilterSortSearch.etSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.layoutFilterSortSearch.etSearch.hasFocus()) {
                    viewModel.deactivateSearch()
                    binding.layoutFilterSortSearch.etSearch.clearFocus()
                    if (!viewModel.isSearchAllBooksValue()){
                        binding.layoutFilterSortSearch.composeSearchAllBooks.gone()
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
        // Runs before the toggle setup and observers, so the text and focus handlers exist when
        // the first LiveData values come in.
        setCustomSearchView()
        setupSearchAllBooksToggle()
        observeSearchAllBooksVisibility()
        setListener()
        binding.recyclerView.adapter = listAdapter
        // This screen shows no balance: the layout's overall status stays hidden.
        binding.overallStatus.gone()
        prepareFilterBottomSheet()
        // The sheet is rebuilt on click so it opens with the latest filters and sorts, not those
        // from view creation.
        binding.layoutFilterSortSearch.btnFilter.setOnClickListener {
            prepareFilterBottomSheet()
            filtersAndSortGeneral.show(requireActivity().supportFragmentManager, null)
        }
        // A null book is skipped, so the title, subtitle and info text appear only once a book is
        // loaded. A book with no name gets an empty subtitle.
        viewModel.getBook().observe(viewLifecycleOwner) { book ->
            if (book == null) return@observe
            setFragmentTitle("طرف\u200cحساب\u200cهای بایگانی شده")
            setFragmentSubtitle(book.name ?: "")
            binding.infoLayout.setInfoTextSpanned(
                "<b>طرف\u200cحساب\u200cهای</b>  زیر بایگانی شده\u200cاند و فقط امکان مشاهده آن\u200cها وجود دارد. " +
                        "برای اعمال تغییرات باید ابتدا آن\u200cها را بازیابی کنید"
            )
            binding.infoLayout.setInfoButtonVisibility(false)
        }

        viewModel.getBookPartners().observe(viewLifecycleOwner){ list ->
            listAdapter.submitList(list)
        }
        // This observer is the one place that opens or closes the search UI. Taps and the back key
        // only change the ViewModel state.
        viewModel.isSearchActivated().observe(viewLifecycleOwner) { isSearchActivated ->
            if (isSearchActivated) showSearchLayout()
            else closeSearch()
        }
        // Only an empty partner list hides the chip row. A null value still shows it.
        viewModel.hasAnyPartnerAtAll().observe(viewLifecycleOwner){ hasAny ->
            if (hasAny == null || hasAny.size != 0) binding.layoutFilterSortSearch.chipGroupFilters.visible()
            else binding.layoutFilterSortSearch.chipGroupFilters.gone()
        }

        // The chips come from this flow as well as from the sheet's callback. Removing a chip
        // therefore redraws the group through the ViewModel.
        viewModel.getCurrentFilterAndSorFlow().observe(viewLifecycleOwner) { filterAndSort ->
            showSelectedFiltersAndSortsAsChips(filterAndSort)
        }

    }
}
