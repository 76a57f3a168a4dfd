/*
 * Shows an archived book's partners as a searchable, filterable list, together with the book's
 * balances and a way to restore (unarchive) the book. State such as the book id, search text,
 * search-all-books flag, date span and filter/sort selection lives in the activity-scoped
 * ViewModelBookArchived. The fragment pushes user input into it and redraws from its LiveData and
 * Flow streams. onCreateView must run first, because it sets the book id and the binding.
 * onViewCreated then wires the search field, the Compose toggle, the menu, the filter sheet and
 * every observer, and the view model's search-activated flag switches the screen into and out of
 * search mode.
 */
package net.galrevo.booking.ui.view.fragments.book

import android.content.Context
import android.os.Bundle
import android.util.Log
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope

import com.google.android.material.chip.Chip
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.databinding.FragmentBookArchivedBinding
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SealedBooksFilters
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SealedBooksSorts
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
import net.galrevo.booking.utilModule.general.visibleIf
import hivatec.ir.hivatectools.helper.KeyboardHelper
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.SuccessResult
import unnamed.BookListListener
import unnamed.ColorPalette
import unnamed.FilterListener
import unnamed.ListPairHolder
import unnamed.SortablePartner
import unnamed.formatDate
import org.bson.types.ObjectId
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale

@AndroidEntryPoint
class BookArchivedFragment : Hilt_BookArchivedFragment() {

    /**
     * Assigned in onCreateView. Every other method reads it, so none of them may run before the
     * view is inflated.
     */
    lateinit var binding: FragmentBookArchivedBinding
    /**
     * Scoped to the activity, so the search, filter and restore-result state outlives this
     * fragment's view and is shared with any fragment that asks for the same view model.
     */
    val viewModel: ViewModelBookArchived by activityViewModels()
    /**
     * Rebuilt by prepareFilterBottomSheet before each showing, so the sheet always opens seeded
     * with the selection current at that moment.
     */
    lateinit var filtersAndSortGeneral: BottomSheetFiltersBooks
    /**
     * Becomes true the first time the user flips the search-all-books switch. From then on
     * showEmptyLayout keeps the app bar collapsed whatever the list holds.
     */
    private var interactedWithSearchInAllBooksOnce = false

    /**
     * Lazy, so the adapter is first built in onViewCreated after binding exists; its callbacks
     * touch binding.
     */
    val listAdapter: ListAdapterBooks by lazy {
        ListAdapterBooks(object : BookListListener {
            // The partner goes to the archived-partner screen serialized under "serializedPartner".
            override fun onPartnerClick(partnerId: ObjectId, partner: SortablePartner) {
                safeNavigate(
                    R.id.action_archived_book_to_archived_customer_fragment,
                    bundleOf("serializedPartner" to Gson().toJson(partner, SortablePartner::class.java))
                )
            }

            // Runs with each list the adapter receives. It updates the partner-count label and the
            // empty state, and the search flag is taken from the field's raw text; for example, an
            // empty list while the field holds "ab" gives the NOT_FOUND page.
            override fun onListChanged(list: List<SortablePartner>) {
                binding.tvPartnersCount.text = "${list.size} طرف\u200cحساب "
                showEmptyLayout(list.isEmpty(), binding.layoutFilterSortSearch.etSearch.text.isNotEmpty())
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // With no arguments setBookId is not called, so the shared view model keeps whatever book
        // id it already had.
        val bundle = arguments
        if (bundle != null) {
            val bookId = bundle.getString("intent_key_bookId", "")

            // getString with a default never yields null here, so when the key is absent an empty
            // id is still passed to setBookId.
            if (bookId != null) viewModel.setBookId(bookId)


        }
        // Inflate the layout for this fragment
        binding = FragmentBookArchivedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, replacing the previous listener. A back key-up while the field has
        // focus leaves search mode and hides the toggle unless search-all-books is on. A back
        // key-up is consumed whether or not the field had focus, and every other key event passes
        // through.
        binding.layoutFilterSortSearch.etSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.layoutFilterSortSearch.etSearch.hasFocus()) {
                    viewModel.deactivateSearch()
                    binding.layoutFilterSortSearch.etSearch.clearFocus()
                    if (!viewModel.isSearchAllBooksValue()) {
                        binding.layoutFilterSortSearch.composeSearchAllBooks.gone()
                    }
                    Log.d(TAG, "back pressed while searching")
                    return@setOnKeyListener true
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * The adapter is attached before the observers below start submitting lists into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setCustomSearchView()

        setupSearchAllBooksToggle()
        observeSearchAllBooksVisibility()
        setListener()

        addMenu()

        binding.recyclerView.adapter = listAdapter

        // Forwards each date span published by the overall-status view to the view model.
        binding.overallStatus.dateSpanStatusLiveData.observe(viewLifecycleOwner) { dateSpanStatus ->
            viewModel.setDateSpan(dateSpanStatus)
        }

        // Built once up front so filtersAndSortGeneral is initialised, then rebuilt on each click
        // so the sheet reflects the selection at that time.
        prepareFilterBottomSheet()
        binding.layoutFilterSortSearch.btnFilter.setOnClickListener {
            prepareFilterBottomSheet()
            filtersAndSortGeneral.show(requireActivity().supportFragmentManager, null)
        }


        // A null book leaves the screen unchanged. Otherwise it sets the title, a subtitle
        // carrying the archive date converted through the device's default time zone, the restore
        // banner, the restore-result observer and the currency label.
        viewModel.getBook().observe(viewLifecycleOwner) { book ->
            book?.let { b ->
                setFragmentTitle(b.name ?: "!")
                setFragmentSubtitle(
                    String.format(
                        Locale.US,
                        "\u062a\u0627\u0631\u06cc\u062e \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc: %s",
                        LocalDateTime.ofInstant(b.v.date.toInstant(), ZoneId.systemDefault()).formatDate()
                    )
                )

                val bookName = b.name
                // The name is wrapped in bold markup, which is why the spanned setter below is
                // used.
                val longMessage =
                    "<b>$bookName</b>  \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u0634\u062f\u0647 \u0627\u0633\u062a. \u0628\u0631\u0627\u06cc \u0627\u0639\u0645\u0627\u0644 \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u062f\u0631 \u0627\u06cc\u0646 \u062f\u0641\u062a\u0631 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0622\u0646 \u0631\u0627 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u06a9\u0646\u06cc\u062f."

                binding.infoLayout.setInfoTextSpanned(longMessage)

                binding.infoLayout.setInfoButtonText("\u0628\u0627\u0632\u06cc\u0627\u0628\u06cc")
                // The banner button only starts the restore; its outcome arrives through
                // getResponseRestoreBook.
                binding.infoLayout.setListener { viewModel.unarchiveBook() }

                // The loading overlay is visible only during LoadingState. On success the restored
                // book becomes the active book by its hex id, and the result is reset to null
                // before popping back. LiveData replays its last value to new observers, so a
                // stale SuccessResult would otherwise repeat the toast and the back navigation. On
                // error a toast is shown and the screen stays.
                viewModel.getResponseRestoreBook().observe(viewLifecycleOwner) { result ->
                    binding.loading.root.visibleIf(result is LoadingState)
                    if (result is SuccessResult<*>) {
                        ActivityUtils.trackEvent("book_restore", requireActivity())
                        Bundle()
                        shortToast("\u062f\u0641\u062a\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0634\u062f")
                        SharedPreferencesSettingFile.setActiveBookKey(b.bookId.toHexString())
                        viewModel.getResponseRestoreBook().value = null
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else if (result is ErrorResult) {
                        shortToast("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u062f\u0641\u062a\u0631. \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.")
                    }
                }

                // The check returns a nullable value, so only an explicit true picks the first
                // label; false and null both pick the second.
                if (SharedPreferencesSettingFile.isBookInRialsCurrency(b.bookId.toHexString()) == true) {
                    binding.overallStatus.currencyText = "\u0631\u06cc\u0627\u0644"
                } else {
                    binding.overallStatus.currencyText = "\u062a\u0648\u0645\u0627\u0646"
                }

            }
        }


        // Pushes the net, positive and negative totals into the status view. A net total of zero
        // can still come from partners whose balances cancel out, so the search bar is hidden only
        // after checking whether any partner exists.
        viewModel.getBookTripleBalanceWithDateSpan().observe(viewLifecycleOwner) { balance ->

            val total = balance.bookBalance
            binding.overallStatus.totalNetBalance = total
            binding.overallStatus.totalPositiveBalance = balance.bookPositiveBalance
            binding.overallStatus.totalNegativeBalance = balance.bookNegativeBalance

            if (total == 0L) {
                viewModel.hasAnyPartnerAtAll().observe(viewLifecycleOwner) { partnersNmbOverall ->
                    //if none are available, hide the search bar
                    if (partnersNmbOverall.size == 0) {

                        binding.layoutFilterSortSearch.llFilterSortSearch.gone()



                    } else {
                        binding.layoutFilterSortSearch.llFilterSortSearch.visible()


                    }

                }


            }


        }

        // Submitting triggers the adapter's onListChanged, which updates the count and empty
        // state.
        viewModel.getBookPartners().observe(viewLifecycleOwner) { paged ->
            listAdapter.submitList(paged)

        }


        // The view model's flag is the single switch for search mode; clicks and back presses
        // change it, and this observer applies it to the views.
        viewModel.isSearchActivated().observe(viewLifecycleOwner) {
            if (it) {
                showSearchLayout()
            } else {
                closeSearch()
            }
        }


        // Hides the filter/sort/search bar whenever the book has no partners at all, whatever the
        // balance.
        viewModel.hasAnyPartnerAtAll().observe(viewLifecycleOwner) { partnersNmbOverall ->
            //if none are available, hide the search bar
            if (partnersNmbOverall.size == 0) {

                binding.layoutFilterSortSearch.llFilterSortSearch.gone()

            } else {
                binding.layoutFilterSortSearch.llFilterSortSearch.visible()

            }
        }

        // Each emission is the full pair of selected filters and sorts, and the chips are redrawn
        // from it.
        viewModel.getCurrentFilterAndSorFlow().observe(viewLifecycleOwner) {
            Log.d(TAG, "\u25c6Filter: ${it?.first?.map { filter -> filter.title }}")
            Log.d(TAG, "\u25c6Sort: ${it?.second?.map { sort -> sort.title }}")

            showSelectedFiltersAndSortsAsChips(it)
        }


    }

    /**
     * The coroutine is tied to the view's lifecycle, so collection stops when the view is
     * destroyed.
     */
    private fun observeSearchAllBooksVisibility() {
        // Collection runs in the view's lifecycle scope.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.observeSearchAllBooks()
                .collect { isVisible ->
                    updateSearchAllBooksVisibility(isVisible)
                }
        }
    }

    /**
     * The holder starts from the view model's current selection. When the user confirms, its owner
     * callback writes the chosen pair back, which in turn fires the chip observer.
     */
    private fun prepareFilterBottomSheet() {

        val listHolder = ListPairHolder().apply {
            setLists(viewModel.getCurrentFilterAndSort())
            owner = object : FilterListener {
                override fun onFiltersSelected(filterAndSort: Pair<List<SealedFilter>, List<SealedFilter>>) {
                    viewModel.setCurrentFilterAndSort(filterAndSort.first, filterAndSort.second)
                }
            }
        }

        filtersAndSortGeneral = BottomSheetFiltersBooks(listHolder)




    }


    private fun addMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the menu item appears only while this view is
        // resumed and is removed with the view. Items other than the settings entry return false,
        // leaving them to other handlers.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_simple_settings, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != R.id.menu_item_archived_settings) return false
                // Cleared before leaving, so a replayed restore result cannot act when this
                // screen's observers attach again.
                viewModel.getResponseRestoreBook().value = null
                safeNavigate(R.id.action_archive_book_to_details)
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }


    /**
     * Tapping the field only raises the view model flag; the isSearchActivated observer does the
     * actual layout work.
     */
    private fun setCustomSearchView() {
        binding.layoutFilterSortSearch.etSearch.hint = getString(R.string.search_in_name_phone)
        binding.layoutFilterSortSearch.etSearch.setOnClickListener {
            viewModel.activateSearch()
        }

        binding.layoutFilterSortSearch.btnClearSearch.setOnClickListener {

            // Clearing the text fires afterTextChaged, which sends an empty query and hides this
            // button.
            binding.layoutFilterSortSearch.etSearch.setText("")

        }


        // Runs on every edit. The query is trimmed and its Latin digits are replaced with Persian
        // ones before reaching the view model. The clear button depends on the raw text, so a
        // field holding only "  " still shows the button while the query sent is empty.
        binding.layoutFilterSortSearch.etSearch.afterTextChaged { text ->

            Log.d(TAG, "text Search: $text")
            updateSearchAllBooksVisibility(viewModel.isSearchAllBooksValue())

            val searchText = text.trim().replaceEnglishDigitsWithPersianDigits()

            Log.d(TAG, searchText)

            viewModel.setSearchText(searchText)

            if (text.isNotEmpty()) {
                binding.layoutFilterSortSearch.btnClearSearch.visible()
            } else binding.layoutFilterSortSearch.btnClearSearch.gone()

        }

        // Results already update on each keystroke, so the search action only hides the keyboard.
        // Other actions return false and fall back to default handling.
        binding.layoutFilterSortSearch.etSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    KeyboardHelper.hideKeyboard(requireActivity())

                    return@setOnEditorActionListener true
                }

                else -> return@setOnEditorActionListener false
            }
        }
    }

    private fun setListener() {
        // Fires on both gaining and losing focus. updateSearchAllBooksVisibility only ever shows
        // the toggle, so losing focus here never hides it.
        binding.layoutFilterSortSearch.etSearch.setOnFocusChangeListener { _, _ ->
            updateSearchAllBooksVisibility(viewModel.isSearchAllBooksValue())
        }
    }

    private fun setupSearchAllBooksToggle() {
        // collectAsState starts at false until the flow emits. LaunchedEffect is keyed on the
        // value, so the visibility check reruns on every change, and flipping the switch also sets
        // interactedWithSearchInAllBooksOnce.
        binding.layoutFilterSortSearch.composeSearchAllBooks.setContent {
            val isSearchAllBooks by viewModel.observeSearchAllBooks().collectAsState(false)

            LaunchedEffect(isSearchAllBooks) {
                updateSearchAllBooksVisibility(isSearchAllBooks)
            }

            HorizontalDivider(thickness = 0.5.dp, color = ColorPalette.dividerColor)

            ListItemToggleButton(
                getString(R.string.search_in_all_books_archived),
                isSearchAllBooks,
                { checked ->
                    interactedWithSearchInAllBooksOnce = true
                    viewModel.setSearchAllBooks(checked)
                },
                Modifier.padding(bottom = 2.dp)
            )
        }
    }

    /**
     * Records an analytics event, collapses the app bar, focuses the field and asks for the soft
     * keyboard.
     */
    private fun showSearchLayout() {
        val eventInvocation = getString(R.string.metrix_event_clicked_search)



        ActivityUtils.trackInMetrix(
            eventInvocation,
            "what" to "search_partners"
        )

        binding.appBar.setExpanded(false, true)


        binding.layoutFilterSortSearch.etSearch.setFocusableInTouchMode(true)
        binding.layoutFilterSortSearch.etSearch.setCursorVisible(true)
        // closeSearch blocks descendant focus, so focus must be unblocked here or the requestFocus
        // below would not reach the field.
        binding.contentContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS)
        binding.layoutFilterSortSearch.etSearch.requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.layoutFilterSortSearch.etSearch, InputMethodManager.SHOW_IMPLICIT)
    }


    /**
     * Reverses showSearchLayout. Setting empty text fires afterTextChaged, so the view model's
     * query is reset as well.
     */
    private fun closeSearch() {
        binding.contentContainer.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        binding.appBar.setExpanded(true, true)
        KeyboardHelper.hideKeyboard(requireActivity())
        binding.layoutFilterSortSearch.etSearch.setText("")
        binding.layoutFilterSortSearch.etSearch.clearFocus()

        if (!viewModel.isSearchAllBooksValue()) {
            binding.layoutFilterSortSearch.composeSearchAllBooks.gone()
        }


    }

    /**
     * Chooses the empty page or the list and decides whether the app bar is expanded. Before the
     * user has touched the search-all switch, the bar expands only for a non-empty list outside
     * search; for example, a non-empty list while searching stays collapsed. Afterwards the bar
     * always collapses. A search gives NOT_FOUND and otherwise EMPTY.
     */
    fun showEmptyLayout(listIsEmpty: Boolean, isSearch: Boolean = false) {
        Log.d(TAG, "showEmptyLayout: listIsEmpty")

        binding.emptyPageLayout.setVisibility(if (listIsEmpty) View.VISIBLE else View.GONE)
        if (interactedWithSearchInAllBooksOnce) {
            binding.appBar.setExpanded(false, false)

        } else {
            binding.appBar.setExpanded(!listIsEmpty && !isSearch, false)
        }


        binding.recyclerView.setVisibility(if (!listIsEmpty) View.VISIBLE else View.GONE)
        binding.emptyPageLayout.emptyPageStatus =
            if (isSearch) EmptyPageLayout.PageState.NOT_FOUND else EmptyPageLayout.PageState.EMPTY


    }

    /**
     * The chip group is rebuilt from scratch on each call. The NEWEST sort never gets a chip. Each
     * chip's id is the item's itemId, and clicking a chip passes that id to removeFilter or
     * removeSort, which updates the view model and causes another redraw.
     */
    private fun showSelectedFiltersAndSortsAsChips(filterAndSortState: Pair<List<SealedBooksFilters>, List<SealedBooksSorts>>) {

        binding.layoutFilterSortSearch.chipGroupFilters.removeAllViews()
        val selectedOpinionFilters = filterAndSortState.first
        val selectedOpinionSorts = filterAndSortState.second.filter { it.itemId != SealedBooksSorts.NEWEST.itemId }


        for (selectedOneFilter in selectedOpinionFilters) {
            binding.layoutFilterSortSearch.chipGroupFilters.createEntryChip(
                requireActivity(),
                selectedOneFilter.title,
                selectedOneFilter.itemId
            ) { chip ->
                val idFilter = (chip as Chip).id
                viewModel.removeFilter(idFilter)
            }
        }

        for (selectedSort in selectedOpinionSorts) {
            binding.layoutFilterSortSearch.chipGroupFilters.createEntryChip(
                requireActivity(),
                selectedSort.title,
                selectedSort.itemId
            ) { chip ->
                val idFilter = (chip as Chip).id
                viewModel.removeSort(idFilter)
            }
        }


    }

    /**
     * Shows the toggle when the field has focus, holds text, or search-all-books is on. It never
     * hides the toggle; that happens only in the back-key handler and in closeSearch.
     */
    fun updateSearchAllBooksVisibility(isSearchAllBooks: Boolean) {
        val hasFocus = binding.layoutFilterSortSearch.etSearch.hasFocus()
        val query = binding.layoutFilterSortSearch.etSearch.text?.toString() ?: ""
        val isInSearchModeOrQuery = hasFocus || query.isNotEmpty() || isSearchAllBooks
        if (isInSearchModeOrQuery) binding.layoutFilterSortSearch.composeSearchAllBooks.visible()


    }


}
