/*
 * Shows the partner list of the active book, with a search field, filter and sort chips, a Compose
 * summary of balances, sync status, a shared-partner widget and announcement and onboarding
 * dialogs. The active book id is read from shared preferences and passed to BooksViewModel, and
 * the view model's flows and LiveData (partners, filter/sort state, empty state, balances, sync
 * results) are observed for the view lifetime and drawn into the binding. Search state moves in a
 * loop: the edit text sets the view model's search text and activation, and the isSearchActivated
 * observer then opens or closes the search layout. The fragment field
 * interactedWithSearchInAllBooksOnce is shared by the active-book observer, the search-all toggle
 * and showEmptyLayout, and it controls whether the app bar may expand.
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SealedBooksFilters
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SealedBooksSorts
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SessionManager
import net.galrevo.booking.compose.components.ListItemToggleButton
import net.galrevo.booking.compose.components.announcement_dialog.AnnouncementDialogQueue
import net.galrevo.booking.compose.components.datepicker.jalaliToIsoUtc
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.ShamsiRangedDatePicker
import net.galrevo.booking.compose.components.dialog.FourTeenDaysSubscriptionDialog
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator
import net.galrevo.booking.server.AppUpdateDialogManager
import net.galrevo.booking.ui.adapter.ListAdapterBooks
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.OverallStatus
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView.DateSpanStatus
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersBooks
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import net.galrevo.booking.ui.viewModel.BooksViewModel
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.createEntryChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isServerBlocked
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import hivatec.ir.hivatectools.helper.KeyboardHelper
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.PartnerUnavailable
import unnamed.PartnerListenerImpl
import unnamed.JalaliDate
import unnamed.GalrevoTheme
import unnamed.AppColors
import unnamed.BalanceStatus
import unnamed.OverallStatusData as BalanceSummary
import unnamed.BookPickedCallback
import unnamed.BooksFragmentListener
import unnamed.BookSelectedListener
import unnamed.PagingListBookBuilder
import unnamed.ColorPalette
import unnamed.OverallStatusFilter as DateSpanOption
import unnamed.FragmentBooksBinding
import com.google.gson.Gson
import unnamed.ListPairHolder
import unnamed.NoPartnerStatements as NoSharedPartners
import unnamed.OverallStatusState
import unnamed.PdfReportType
import unnamed.IncludeNewPartnerRequest as PendingSharedPartnerRequests
import unnamed.BaseStateValue as SharedPartnerWidgetState
import unnamed.LiveStatementsCount as SharedPartnersCount
import unnamed.SharedPartnersSummary3 as SharedPartnersSummary
import unnamed.SharedPreferenceLiveData
import unnamed.SuccessResult
import unnamed.SummaryType
import unnamed.OverallStatusSubject as SummaryTypeOption
import unnamed.SemaphoreMarker as SyncStatusFailed
import unnamed.IntParamNode as SyncStatusInProgress
import unnamed.SyncStatusOffline
import unnamed.SyncStatusSuccess
import unnamed.PartnerChanged as UnseenSharedPartnerUpdates
import unnamed.bindReportClicks
import net.galrevo.booking.utilModule.general.replaceEnglishDigitsWithPersianDigits
import org.bson.types.ObjectId
import unnamed.DialogHelper as PromptHelper
import unnamed.SortablePartner as SortablePartnerItem

/**
 * Hilt injects the prompt helper, session managers and support navigator before onCreate, so they
 * are ready in every lifecycle callback used here.
 */
@AndroidEntryPoint
class BooksFragment : Hilt_BooksFragment() {

    /**
     * Rebuilt by prepareFilterBottomSheet each time the filter button is pressed, so the sheet
     * always starts from the view model's current filters and sorts.
     */
    lateinit var filtersAndSortGeneral: BottomSheetFiltersBooks

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only between those two
     * calls.
     */
    @JvmField
    var _binding: FragmentBooksBinding? = null
    /**
     * Throws a NullPointerException if read while there is no view, for example from a coroutine
     * or callback that outlives the view.
     */
    val binding get() = _binding!!

    /**
     * viewModel is shared with the host activity and holds onboarding and app-update state;
     * booksViewModel belongs to this fragment alone and holds list, search and balance state.
     */
    val viewModel: GalrevoViewModel by activityViewModels()
    val booksViewModel: BooksViewModel by viewModels()

    /**
     * Filled when the options menu is inflated; null until then.
     */
    var profileMenuItem: MenuItem? = null
    var onboardingStarted = false

    @Inject
    lateinit var promptHelper: PromptHelper

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var chatwootSessionManager: ChatwootSessionManager

    @Inject
    lateinit var supportNavigator: SupportNavigator

    // Set once the user toggles "search in all books"; reset when the active book changes.
    private var interactedWithSearchInAllBooksOnce: Boolean = false

    /**
     * Built on first use; tapping a row passes that row's partner id and partner to
     * navigatToBillsFragment.
     */
    val listAdapter: ListAdapterBooks by lazy {
        ListAdapterBooks { partnerId, partner ->
            navigatToBillsFragment(partnerId, partner)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates through the activity's menu inflater, not the inflater passed in.
        requireActivity().menuInflater.inflate(R.menu.menu_books, menu)
        profileMenuItem = menu.findItem(R.id.more_and_profile_menu_item)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.sms_menu_item -> {
                // Stores that the SMS panel has been seen before navigating, so the flag is
                // written even if the navigation does not happen.
                val sharedPref = SharedPreferencesSettingFile.getSharedPreferencesSetting(requireContext())
                sharedPref.edit {
                    putBoolean(SharedPreferencesSettingFile.HAS_SEEN_SMS_PANEL, true)
                }
                safeNavigate(R.id.smsFragment)
                true
            }

            R.id.more_and_profile_menu_item -> {
                safeNavigate(R.id.bottom_nav_more)
                true
            }

            else -> false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The active-book observer is registered before the binding exists; LiveData calls it only
        // once the view lifecycle is started, which is after this method returns and the binding
        // is set.
        val sharedPref = SharedPreferencesSettingFile.getSharedPreferencesSetting(requireContext())
        // When no "active_book" value is stored, the default is a fresh ObjectId hex string,
        // generated anew each time this LiveData is created.
        SharedPreferenceLiveData<String>(
            sharedPref,
            "active_book",
            ObjectId().toHexString()
        ).observe(viewLifecycleOwner) { activeBookId ->

            booksViewModel.setActiveBookId(activeBookId.toString(), "activeBookId.observe")
            // Reset interaction flag on book change
            interactedWithSearchInAllBooksOnce = false
            // On each book change the search text kept in the view model is either cleared with
            // search-all switched off and its toggle hidden, or put back into the field with the
            // toggle shown.
            val query = booksViewModel.searchText()
            if (query.isEmpty()) {
                booksViewModel.setSearchAllBooks(false)
                binding.layoutFilterSortSearch.composeSearchAllBooks.gone()
                binding.layoutFilterSortSearch.etSearch.setText("")
            } else {
                binding.layoutFilterSortSearch.etSearch.setText(query)
                // Moves the cursor to the end of the restored text; for a query of length 5 the
                // selection index is 5.
                binding.layoutFilterSortSearch.etSearch.setSelection(query.length)
                binding.layoutFilterSortSearch.composeSearchAllBooks.visible()
            }
        }
        // The view is inflated first and then bound, so binding.root is the same view that is
        // returned.
        val view = inflater.inflate(R.layout.fragment_books, container, false)
        _binding = FragmentBooksBinding.bind(view)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs on every return to the screen, so announcements are loaded again, the currency is
     * re-observed and the shared-partner summary is re-read each time.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).bookNameVisibility(true)
        lifecycleScope.launch {
            booksViewModel.loadAnnouncements()
        }
        setCurrencyForFragment()
        // Only key-up events are handled; key-down and other keys return false and go on to the
        // default handling.
        binding.layoutFilterSortSearch.etSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        // Back with the field focused ends search and drops focus; the search-all
                        // toggle stays visible only while search-all is switched on.
                        if (binding.layoutFilterSortSearch.etSearch.hasFocus()) {
                            booksViewModel.deactivateSearch()
                            binding.layoutFilterSortSearch.etSearch.clearFocus()

                            // Close search-all unless it is switched on
                            if (!booksViewModel.isSearchAllBooksValue()) {
                                binding.layoutFilterSortSearch.composeSearchAllBooks.gone()
                            }
                        }
                        // Every BACK key-up that reaches this listener is consumed, whether or not
                        // the field had focus.
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
        // Reads server and shared-partner flags from preferences, so changes made while paused
        // show on resume.
        updateSharedPartnerSummary()
    }

    override fun onStop() {
        super.onStop()
        // Ending search here makes the isSearchActivated observer call closeSearch, so search is
        // never left open when the screen comes back.
        booksViewModel.deactivateSearch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
        setFragmentTitle(getString(R.string.app_name))
        ActivityUtils.hideKeyboard(requireActivity())
        setCustomSearchView()
        setupSearchAllBooksToggle()
        observeSearchAllBooksVisibility()
        observeChatwootUnread()
        // Runs on the IO dispatcher and only logs; the Compose content below shows the dialogs.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            announcementStateCollector()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A prompt is shown only when it is non-null and the fragment is visible; a prompt
            // that arrives while hidden is not shown at that time.
            promptHelper.prompt.collect { prompt ->
                if (prompt != null && isVisible) {
                    promptHelper.showPrompt(prompt, view)
                }
            }
        }
        // Hosts the onboarding dialog and the announcement queue; the queue is drawn only while
        // the onboarding dialog is hidden, so the two never appear together.
        binding.composeView.setContent {
            val onBoardingState by viewModel.onBoardingState.collectAsState()
            val announcementsState by booksViewModel.announcementsState.collectAsState()

            // Runs on each composition of this content, not only once.
            SharedPreferencesSettingFile.setCurrentStyleLoginRegister(5)

            if (onBoardingState.showOnboardingDialog) {
                FourTeenDaysSubscriptionDialog(
                    onDismiss = { viewModel.setShowOnboardingDialog(false) },
                )
            }
            // For example, with three pending announcements and the onboarding dialog closed, the
            // queue gets all three and marks each one seen through seenAnnouncement.
            if (announcementsState.announcements.isNotEmpty() && !onBoardingState.showOnboardingDialog) {
                AnnouncementDialogQueue(
                    announcementsState.announcements,
                    { booksViewModel.seenAnnouncement(it) },
                    { ActivityUtils.openLink(requireContext(), findNavController(), it) },
                )
            }
        }
        observers()
        // Publishes the stored user name through the application instance; does nothing if the
        // instance or its name holder is null.
        App.instance?.name?.value =
            SharedPreferencesSettingFile.getUserName(requireContext())
        binding.rvPartnersRecyclerView.adapter = listAdapter
        // Starts with the inactive filter icon.
        binding.layoutFilterSortSearch.btnFilter.setImageResource(R.drawable.ic_outline_filter_deactivated)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission carries whether the list is empty and whether a search is running,
            // which together choose the empty-page state.
            booksViewModel.emptyListState.collect { (listIsEmpty, isSearch) ->
                showEmptyLayout(listIsEmpty, isSearch)
            }
        }

        // Only the third and fourth parts of the state, filters and sorts, are used here; a null
        // list is replaced with an empty one so chips are always rebuilt.
        booksViewModel.getFilterSortSearchStateFlow().asLiveData()
            .observe(viewLifecycleOwner) { (_, _, filters, sorts) ->
                showSelectedFiltersAndSortsAsChips(Pair(filters ?: arrayListOf(), sorts ?: arrayListOf()))
            }
        // Each new partner list ends the loading state before it is handed to the adapter.
        booksViewModel.getBookPartners().asLiveData().observe(viewLifecycleOwner) {
            booksViewModel.setLoadingState(false)
            listAdapter.submitList(it)
        }
        setListener()
        // Started after every observer is attached, so the first sync result is seen.
        booksViewModel.startSync()

        binding.layoutFilterSortSearch.btnReport.visible()
        binding.layoutFilterSortSearch.tvReport.visible()

        // Report clicks are routed through bindReportClicks with the view model's click count, its
        // increment, the server-blocked check and the PDF download as callbacks.
        bindReportClicks(
            this,
            binding.layoutFilterSortSearch.btnReport,
            binding.layoutFilterSortSearch.btnFilter,
            booksViewModel.reportClickCount,
            { booksViewModel.incrementReportClickCount() },
            { isServerBlocked(requireActivity()) },
            { downloadBookPartnersPdfReport() }
        )
        binding.layoutFilterSortSearch.tvArchives.visible()
        binding.layoutFilterSortSearch.btnArchives.visible()
        binding.layoutFilterSortSearch.btnArchives.setOnClickListener { navigateToArchivesFragment() }
        // Support button visibility follows the "show_contact_btn_in_home" preference, which
        // defaults to true, and updates live when it changes.
        SharedPreferenceLiveData<Boolean>(
            SharedPreferencesSettingFile.getSharedPreferencesSetting(requireContext()),
            "show_contact_btn_in_home",
            true,
        ).observe(viewLifecycleOwner) { show: Boolean ->
            binding.btnSupport.visibleIf(show)
        }
        // Keeps the update banner in step with the activity view model's app-update state for the
        // view lifetime.
        updateBannerVisibility()
    }

    private fun setupSearchAllBooksToggle() {
        // The toggle reads its checked state from the view model flow, starting as false until the
        // flow emits.
        binding.layoutFilterSortSearch.composeSearchAllBooks.setContent {
            val isSearchAllBooks by booksViewModel.observeSearchAllBooks()
                .collectAsState(false)

            // Keep compose state aligned with the view-model source of truth
            LaunchedEffect(isSearchAllBooks) {
                booksViewModel.setSearchAllBooks(isSearchAllBooks)
            }

            HorizontalDivider(thickness = 0.5.dp, color = ColorPalette.divider)
            ListItemToggleButton(
                getString(R.string.search_in_all_books),
                isSearchAllBooks,
                { checked ->
                    // Mark interaction
                    interactedWithSearchInAllBooksOnce = true
                    booksViewModel.setSearchAllBooks(checked)
                },
                Modifier.padding(bottom = 2.dp)
            )
        }
    }

    /**
     * Shows the search-all toggle when the search field has focus, has text, or search-all is on.
     */
    fun updateSearchAllBooksVisibility(isSearchAllBooks: Boolean) {
        val hasFocus = binding.layoutFilterSortSearch.etSearch.hasFocus()
        val query = binding.layoutFilterSortSearch.etSearch.text?.toString().orEmpty()
        // Only ever shows the toggle; it is hidden only by the back-key handler and the
        // active-book observer.
        if (hasFocus || query.isNotEmpty() || isSearchAllBooks) {
            binding.layoutFilterSortSearch.composeSearchAllBooks.visible()
        }
    }

    private fun observeSearchAllBooksVisibility() {
        // Rechecks visibility each time the search-all value changes, for the view lifetime.
        viewLifecycleOwner.lifecycleScope.launch {
            booksViewModel.observeSearchAllBooks().collect { isSearchAllBooks ->
                updateSearchAllBooksVisibility(isSearchAllBooks)
            }
        }
    }

    private fun setCustomSearchView() {
        binding.layoutFilterSortSearch.etSearch.hint = getString(R.string.search_in_name_phone)
        // Tapping the field turns search on in the view model, and the isSearchActivated observer
        // then calls showSearchLayout.
        binding.layoutFilterSortSearch.etSearch.setOnClickListener { booksViewModel.activateSearch() }
        binding.layoutFilterSortSearch.btnClearSearch.setOnClickListener {
            binding.layoutFilterSortSearch.etSearch.setText("")
        }
        // The view model gets the trimmed text passed through
        // replaceEnglishDigitsWithPersianDigits, while the clear button follows the raw text; a
        // field of only spaces sends an empty query but still shows the clear button.
        binding.layoutFilterSortSearch.etSearch.afterTextChaged { query ->
            val sanitized = query.trim().replaceEnglishDigitsWithPersianDigits()
            booksViewModel.setSearchText(sanitized)
            updateSearchAllBooksVisibility(booksViewModel.isSearchAllBooksValue())
            if (query.isNotEmpty())
                binding.layoutFilterSortSearch.btnClearSearch.visible()
            else
                binding.layoutFilterSortSearch.btnClearSearch.gone()
        }
        // The IME search action only hides the keyboard, because the query is already applied by
        // the text watcher on each change.
        binding.layoutFilterSortSearch.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(requireActivity())
                true
            } else {
                false
            }
        }
    }

    /**
     * Empty list without search: EMPTY page, button hidden, app bar collapsed. Empty list during
     * search: NOT_FOUND page, button shown. Non-empty list: list shown, app bar expanded unless
     * searching.
     */
    fun showEmptyLayout(listIsEmpty: Boolean, isSearch: Boolean = false) {
        binding.emptyPageLayout.visibility = if (listIsEmpty) View.VISIBLE else View.GONE

        // Once the search-all toggle has been used, the app bar stays collapsed whatever the list
        // holds.
        if (interactedWithSearchInAllBooksOnce) {
            binding.appbarBooksFragment.setExpanded(false, false)
        } else {
            binding.appbarBooksFragment.setExpanded(!listIsEmpty && !isSearch, false)
        }
        binding.rvPartnersRecyclerView.visibility = if (listIsEmpty) View.GONE else View.VISIBLE

        // The new-customer button stays visible during a search with no result, so a partner can
        // be added from that state.
        binding.fabNewCustomer.visibility = if (!listIsEmpty || isSearch) View.VISIBLE else View.GONE

        binding.emptyPageLayout.emptyPageStatus = (
            if (isSearch)
                EmptyPageLayout.PageState.NOT_FOUND
            else
                EmptyPageLayout.PageState.EMPTY
        )
    }

    private fun observers() {
        ActivityUtils.hideKeyboard(requireActivity())
        ActivityUtils.hideKeyboard(requireActivity())
        // Any count other than 0, null included, shows the filter bar and the summary; only an
        // exact 0 hides them.
        booksViewModel.hasAnyPartnerAtAll().observe(viewLifecycleOwner) { partnerCount: Int? ->
            if (partnerCount != 0) {
                binding.layoutFilterSortSearch.llFilterSortSearch.visible()
                binding.overallStatusComposeView.visible()
            } else {
                binding.layoutFilterSortSearch.llFilterSortSearch.gone()
                binding.overallStatusComposeView.gone()
            }
        }
        // The older summary view stays hidden, but its sync retry still restarts sync and it still
        // receives balance and sync values below.
        binding.viewOverallStatusInBooksFragment.binding.syncStatusView.setSync { booksViewModel.startSync() }
        binding.viewOverallStatusInBooksFragment.visibility = View.GONE

        // Summary type, date span, custom range and the selected tab indexes live only in this
        // composition; their changes reach the view model through the LaunchedEffect below.
        binding.overallStatusComposeView.setContent {
            var summaryType by remember { mutableStateOf(SummaryType.BALANCE) }
            var dateSpan by remember { mutableStateOf(DateSpanStatus.All) }
            var showDatePicker by remember { mutableStateOf(false) }
            var startDateText by remember { mutableStateOf("") }
            var startDateIso by remember { mutableStateOf("") }
            var endDateText by remember { mutableStateOf("") }
            var endDateIso by remember { mutableStateOf("") }
            var firstSelectedIndex by remember { mutableIntStateOf(0) }
            var secondSelectedIndex by remember { mutableIntStateOf(0) }

            // Runs on first composition and again whenever any of the four keys changes, sending
            // the whole selection to setDateSpan.
            LaunchedEffect(summaryType, dateSpan, startDateIso, endDateIso) {
                booksViewModel.setDateSpan(dateSpan, summaryType, startDateIso, endDateIso)
            }

            // Null until the LiveData gives a value; every field used below then falls back to 0.
            val bookTripleBalance by booksViewModel.getBookTripleBalanceWithDateSpan().observeAsState()
            // Recomputed only when bookTripleBalance changes, using summaryType as it is at that
            // time.
            val overallStatusState = remember(bookTripleBalance) {
                // With PROFIT the status follows the sign of bookPositiveBalance: 500 gives
                // Positive, -200 Negative, 0 Neutral. With BALANCE it is Neutral for 0 and
                // Negative for any other value, so 500 also gives Negative.
                val balanceStatus = if (summaryType == SummaryType.PROFIT) {
                    if ((bookTripleBalance?.bookPositiveBalance ?: 0L) > 0L) {
                        BalanceStatus.Positive
                    } else if ((bookTripleBalance?.bookPositiveBalance ?: 0L) < 0L) {
                        BalanceStatus.Negative
                    } else {
                        BalanceStatus.Neutral
                    }
                } else {
                    if ((bookTripleBalance?.bookPositiveBalance ?: 0L) == 0L) BalanceStatus.Neutral else BalanceStatus.Negative
                }
                OverallStatusState(
                    BalanceSummary(
                        bookTripleBalance?.bookBalance ?: 0L,
                        bookTripleBalance?.bookPositiveBalance ?: 0L,
                        bookTripleBalance?.bookNegativeBalance ?: 0L,
                        balanceStatus
                    )
                )
            }
            // A mutable copy so the summary-type buttons can change titles and colours; each new
            // overallStatusState replaces it, which resets those changes to the values of the new
            // state.
            var overallState by remember { mutableStateOf(overallStatusState) }
            LaunchedEffect(overallStatusState) {
                overallState = overallStatusState
            }

            // Forces left-to-right layout for the summary content.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.Primary)
                ) {
                    // On confirm, both dates are stored as display text like "1402/7/15" and as
                    // ISO strings, and the span switches to Ranged, which fires the LaunchedEffect
                    // with the new range.
                    if (showDatePicker) {
                        GalrevoTheme {
                            ShamsiRangedDatePicker(
                                { showDatePicker = false },
                                { start, end ->
                                    startDateText = "${start.year}/${start.month}/${start.day}"
                                    endDateText = "${end.year}/${end.month}/${end.day}"
                                    startDateIso = jalaliToIsoUtc(
                                        JalaliDate(start.year, start.month, start.day, 0, 0)
                                    )
                                    endDateIso = jalaliToIsoUtc(
                                        JalaliDate(end.year, end.month, end.day, 0, 0)
                                    )
                                    dateSpan = DateSpanStatus.Ranged
                                    showDatePicker = false
                                }
                            )
                        }
                    }

                    // The range tab shows a placeholder label until both ends of a range have been
                    // picked.
                    val rangeLabel = if (startDateText.isEmpty() || endDateText.isEmpty()) {
                        "انتخاب بازه زمانی"
                    } else {
                        "$startDateText-$endDateText"
                    }
                    // The list order sets the tab indexes kept in firstSelectedIndex, so
                    // reordering the options changes which tab a stored index points to.
                    val dateSpanOptions = listOf(
                        DateSpanOption("کل") { dateSpan = DateSpanStatus.All },
                        DateSpanOption("ماه جاری") { dateSpan = DateSpanStatus.ThisMonth },
                        DateSpanOption("امروز") { dateSpan = DateSpanStatus.Today },
                        DateSpanOption(rangeLabel) {
                            // Tapping the range tab switches back to Ranged only if a range was
                            // picked before, and always opens the picker.
                            if (startDateIso.isNotEmpty() && endDateIso.isNotEmpty()) {
                                dateSpan = DateSpanStatus.Ranged
                            }
                            showDatePicker = true
                        },
                    )
                    // The first two options both use BALANCE and differ only in isOutgoing and
                    // titles; only the third switches the view model to PROFIT.
                    val summaryTypeOptions = listOf(
                        SummaryTypeOption("مانده") {
                            overallState = overallState.copy(isOutgoing = false)
                            summaryType = SummaryType.BALANCE
                        },
                        SummaryTypeOption("تفکیکی") {
                            overallState = overallState.copy(
                                outgoingTitle = "خواهید داد",
                                rightTitle = "خواهید گرفت",
                                rightColor = ColorPalette.accent,
                                isOutgoing = true
                            )
                            summaryType = SummaryType.BALANCE
                        },
                        SummaryTypeOption("فروش و سود") {
                            overallState = overallState.copy(
                                outgoingTitle = "فروش",
                                rightTitle = "سود",
                                rightColor = AppColors.Primary,
                                isOutgoing = true
                            )
                            summaryType = SummaryType.PROFIT
                        },
                    )
                    // The first callback ignores its arguments; tab changes are kept only through
                    // the two index callbacks.
                    OverallStatus(
                        overallState,
                        dateSpanOptions,
                        summaryTypeOptions,
                        firstSelectedIndex,
                        secondSelectedIndex,
                        { _, _ -> },
                        { firstSelectedIndex = it },
                        { secondSelectedIndex = it }
                    )
                }
            }
        }

        booksViewModel.syncResult().asLiveData().observe(viewLifecycleOwner) { syncStatuses ->
            val syncStatusView = binding.viewOverallStatusInBooksFragment.binding.syncStatusView
            // Checked in this order: any in progress, then all succeeded, then any failed, then
            // any offline. For a success and a failure the view shows Failed; with no entries all
            // returns true and Success is shown; if no branch matches the previous status stays.
            when {
                syncStatuses.any { it.value is SyncStatusInProgress } ->
                    syncStatusView.setSyncStatus = SyncStatusInProgress(0)

                syncStatuses.all { it.value is SyncStatusSuccess } ->
                    syncStatusView.setSyncStatus = SyncStatusSuccess()

                syncStatuses.any { it.value is SyncStatusFailed } ->
                    syncStatusView.setSyncStatus = SyncStatusFailed(-1)

                syncStatuses.any { it.value is SyncStatusOffline } ->
                    syncStatusView.setSyncStatus = SyncStatusOffline()
            }
        }
        binding.viewOverallStatusInBooksFragment.binding.syncStatusView.binding.syncButton.setOnClickListener {
            debugToast("clicked")
        }

        // Shows the progress bar only while the loading state reports isLoading.
        booksViewModel.getLoadingState().observe(viewLifecycleOwner) { isLoading ->
            binding.newprogressBar.visibility = if (isLoading.isLoading) View.VISIBLE else View.GONE
        }

        // The single place where search opens or closes in the UI; every path that activates or
        // deactivates search in the view model ends here.
        booksViewModel.isSearchActivated().observe(viewLifecycleOwner) { isActivated ->
            if (isActivated) {
                showSearchLayout()
            } else {
                closeSearch()
            }
        }
        // Feeds the older summary view; when the net balance is exactly 0 the partner count is
        // checked again to show or hide the filter bar.
        booksViewModel.getBookTripleBalanceWithDateSpan().observe(viewLifecycleOwner) { result ->
            val totalNetBalance = result.bookBalance
            binding.viewOverallStatusInBooksFragment.totalNetBalance = totalNetBalance
            binding.viewOverallStatusInBooksFragment.totalPositiveBalance = result.bookPositiveBalance
            binding.viewOverallStatusInBooksFragment.totalNegativeBalance = result.bookNegativeBalance
            if (totalNetBalance != null && totalNetBalance == 0L) {
                booksViewModel.hasAnyPartnerAtAll()
                    .observe(viewLifecycleOwner) { partnerCount: Int ->
                        if (partnerCount == 0) {
                            binding.layoutFilterSortSearch.llFilterSortSearch.gone()
                        } else {
                            binding.layoutFilterSortSearch.llFilterSortSearch.visible()
                        }
                    }
            }

        }
        // Only SuccessResult responses change the widget; any other result and a success with null
        // data leave it as it was.
        booksViewModel.responseSharedPartnerSummary.observe(viewLifecycleOwner) { response ->
            when (response) {
                is SuccessResult<*> -> {
                    val data = response.data ?: return@observe
                    val summary = data as SharedPartnersSummary
                    // Branches are checked in order, so a non-positive total shows
                    // NoSharedPartners even if new or updated counts are set. New partners take
                    // priority over updates.
                    val state: SharedPartnerWidgetState = when {
                        summary.totalCount <= 0 -> NoSharedPartners
                        // A positive newCount assumes newUsers is non-empty and that its first
                        // entry has a name. Otherwise first() or !! throws.
                        summary.newCount > 0 -> PendingSharedPartnerRequests(
                            summary.newUsers.first().name!!,
                            summary.newCount
                        )
                        summary.updatedCount > 0 -> UnseenSharedPartnerUpdates
                        else -> SharedPartnersCount(summary.totalCount)
                    }

                    // The widget is updated only while the fragment is attached.
                    if (isAdded) {
                        binding.sharedPartnerWidget.state = state
                    }
                }
            }
        }

    }

    fun navigatToBillsFragment(partnerId: ObjectId, partner: SortablePartnerItem) {
        // The partner is sent as Gson JSON under "serializedPartner", so the receiving screen must
        // read it back as the same class.
        val bundle = Bundle().apply {
            putString("serializedPartner", Gson().toJson(partner, SortablePartnerItem::class.java))
        }
        safeNavigate(R.id.action_bottom_nav_books_to_customer_fragment, bundle)
        ActivityUtils.trackEvent("bill_clicked", requireContext())
    }

    /**
     * Without a connection only the connection dialog is shown; the add screen opens only when
     * connected.
     */
    fun addCustomer() {
        ActivityUtils.trackEvent("customer_add_click", requireContext())
        if (!isConnected()) {
            showDialogCheckConnection()
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                createPartner()
            }
        }
    }

    /**
     * Opens the add-customer screen with an empty "kind" argument.
     */
    fun createPartner() {
        val bundle = Bundle()
        bundle.putString("kind", "")
        safeNavigate(R.id.action_bottom_nav_books_to_addCustomerFragment, bundle)
    }

    private fun updateBannerVisibility() {
        val updateManager = AppUpdateDialogManager(requireActivity())
        // The banner manager is created once per view and gets each app-update state for the view
        // lifetime.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiAppUpdateState().collect { uiState ->
                updateManager.analyzeStateAndShowBanner(uiState, binding.infoBannerUpdateAvailable)
            }
        }
    }

    private fun updateSharedPartnerSummary() {
        val context = requireContext()
        val sharedPartnerAvailable =
            SharedPreferencesSettingFile.getSharedPartnerAvailable(context)
        val serverAvailable =
            SharedPreferencesSettingFile.isServerAvailable(context)
        // Server availability comes first: if the server is down, the banner shows its error text
        // and the widget shows a fixed unavailable state, whatever the shared-partner flag says.
        binding.infoBannerServerNotAvailable.visibleIf(!serverAvailable)
        if (serverAvailable) {
            // With the server up, the summary is requested only when shared partners are enabled;
            // otherwise the widget shows the stored unavailable title and message.
            if (sharedPartnerAvailable) {
                booksViewModel.getSharedPartnerSummary()
            } else {
                val announceTitle =
                    SharedPreferencesSettingFile.getSharedPartnerNotAvailableTitle(requireContext())
                val announceMessage =
                    SharedPreferencesSettingFile.getSharedPartnerNotAvailableMessage(requireContext())
                binding.sharedPartnerWidget.state =
                    PartnerUnavailable(announceTitle, announceMessage)
            }

        } else {
            binding.infoBannerServerNotAvailable.setInfoText(SharedPreferencesSettingFile.getServerAvailableErrorMessage())
            binding.sharedPartnerWidget.state =
                PartnerUnavailable(
                    getString(R.string.live_bills),
                    "در حال حاضر در دسترس نیست"
                )

        }

    }

    private fun setCurrencyForFragment() {
        // Nothing is observed if the view model has no active-book LiveData; otherwise each active
        // book id shows that book's stored currency symbol in the older summary view.
        booksViewModel.activeBookId()?.observe(viewLifecycleOwner) { bookId: String ->
            val selectedCurrency = SharedPreferencesSettingFile.getCurrncySymbolOfBook(
                bookId,
                requireContext()
            )
            binding.viewOverallStatusInBooksFragment.currencyText = selectedCurrency
        }
    }

    private fun showSearchLayout() {
        val searchEvent = getString(R.string.metrix_event_clicked_search)
        ActivityUtils.trackInMetrix(searchEvent, Pair("what", "search_partners"))
        // Collapses the app bar, makes the field focusable and lets descendants of
        // llRecyclerviewBooksFragment take focus again after closeSearch blocked it, then focuses
        // the field and asks for the soft keyboard.
        binding.appbarBooksFragment.setExpanded(false, true)
        binding.layoutFilterSortSearch.etSearch.isFocusableInTouchMode = true
        binding.layoutFilterSortSearch.etSearch.isCursorVisible = true
        binding.llRecyclerviewBooksFragment.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.layoutFilterSortSearch.etSearch.requestFocus()
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.layoutFilterSortSearch.etSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun closeSearch() {
        // Blocking descendant focus keeps the list container from taking focus after search
        // closes; the app bar expands and the keyboard is hidden.
        binding.llRecyclerviewBooksFragment.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        binding.appbarBooksFragment.setExpanded(true, true)
        KeyboardHelper.hideKeyboard(requireActivity())
        binding.layoutFilterSortSearch.etSearch.clearFocus()
    }

    private fun prepareFilterBottomSheet() {
        // Loads the current filters and sorts into the holder and routes the sheet's results back
        // to this fragment through BooksFragmentListener.
        val listener = ListPairHolder()
        listener.setLists(booksViewModel.getCurrentFilterAndSort())
        listener.owner = BooksFragmentListener(this@BooksFragment)
        filtersAndSortGeneral = BottomSheetFiltersBooks(listener)
    }

    private fun showSelectedFiltersAndSortsAsChips(filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>) {
        //Setting Filters
        binding.layoutFilterSortSearch.chipGroupFilters.removeAllViews()

        val (mFilter, unfilteredSortList) = filterAndSortState
        // The NEWEST sort never gets a chip; for sorts [NEWEST, another], only the other sort is
        // shown.
        val mSort =
            unfilteredSortList.filter { (it as SealedBooksSorts).itemId != SealedBooksSorts.NEWEST.itemId }
        // Filter chips come before sort chips; each chip's view id is the item id, which the close
        // action sends to removeFilter or removeSort.
        mFilter.forEach { item ->
            val filter = item as SealedBooksFilters
            binding.layoutFilterSortSearch.chipGroupFilters.createEntryChip(
                requireActivity(),
                filter.title,
                filter.itemId
            ) { v -> booksViewModel.removeFilter((v as Chip).id) }
        }
        mSort.forEach { item ->
            val sort = item as SealedBooksSorts
            binding.layoutFilterSortSearch.chipGroupFilters.createEntryChip(
                requireActivity(),
                sort.title,
                sort.itemId
            ) { v -> booksViewModel.removeSort((v as Chip).id) }
        }
    }

    /**
     * Returns a new list without items whose id matches; a null list gives an empty list, and any
     * item that is not SealedBooksFilters makes the cast throw.
     */
    fun removeFilterItemWithId(list: List<SealedFilter>?, idToRemove: Int): List<SealedFilter> =
        list?.filter { item ->
            (item as SealedBooksFilters).itemId != idToRemove
        } ?: ArrayList()

    /**
     * Same as removeFilterItemWithId for sorts; an item that is not SealedBooksSorts makes the
     * cast throw.
     */
    fun removeSortItemWithId(list: List<SealedFilter>?, idToRemove: Int): List<SealedFilter> =
        list?.filter { item ->
            (item as SealedBooksSorts).itemId != idToRemove
        } ?: ArrayList()

    private fun navigateToReportsFragment() {
        // Requires a connection; with an active book key stored, the listener is called at once
        // with it, otherwise a book picker dialog is shown.
        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }
        val context = requireActivity() as Context
        val fragmentManager = childFragmentManager
        val listener: (String) -> Unit = {}
        val activeBookKey = SharedPreferencesSettingFile.getActiveBookKey()
        if (!activeBookKey.isNullOrEmpty()) {
            listener(activeBookKey)
            return
        }
        val selectedBookKey = SharedPreferencesSettingFile.getActiveBookKey()
        val dialogBuilder = PagingListBookBuilder()
        dialogBuilder.listener = BookPickedCallback(3, null, BookSelectedListener(listener))
        dialogBuilder.titleText = context.getString(R.string.choose_active_book)
        dialogBuilder.activeBookId = selectedBookKey
        dialogBuilder.build().show(fragmentManager, "choose_book")
    }

    private fun navigateToArchivesFragment() {
        val context = requireActivity() as Context
        val fragmentManager = childFragmentManager
        val listener = BooksFragmentListener(this@BooksFragment)
        val activeBookKey = SharedPreferencesSettingFile.getActiveBookKey()
        // With an active book key stored, the listener is called at once and no picker is shown;
        // otherwise the picker opens with the same key as its selected book.
        if (!activeBookKey.isNullOrEmpty()) {
            listener.onSelected(activeBookKey)
            return
        }
        val selectedBookKey = SharedPreferencesSettingFile.getActiveBookKey()
        val dialogBuilder = PagingListBookBuilder()
        dialogBuilder.listener = BookPickedCallback(3, null, listener)
        dialogBuilder.titleText = context.getString(R.string.choose_active_book)
        dialogBuilder.activeBookId = selectedBookKey
        dialogBuilder.build().show(fragmentManager, "choose_book")
    }

    private fun downloadBookPartnersPdfReport() {
        // The waiting dialog is shown and bound to the report response before the download starts,
        // so it sees that download's result.
        DialogWaitingCreatePdfReport
            .Builder()
            .setResponseDownloadReport(booksViewModel.responseDownloadReport)
            .setListener(BooksFragmentListener(this@BooksFragment))
            .build(PdfReportType.BOOK_PARTNERS)
            .show(childFragmentManager, null)
        booksViewModel.downloadBookPartnerReportPdf()
    }

    private fun setListener() {
        // On each focus change the search-all toggle visibility is checked and the field's icons
        // are tinted, primary_500 when focused and neutral_200 when not.
        binding.layoutFilterSortSearch.etSearch.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                updateSearchAllBooksVisibility(booksViewModel.isSearchAllBooksValue())
                // Change color for focused and not focused
                val colorIcons = binding.layoutFilterSortSearch.etSearch.compoundDrawablesRelative
                val color1 = R.color.neutral_200
                val color2 = R.color.primary_500
                val color = if (hasFocus) color2 else color1
                colorIcons.forEach {
                    it?.setTint(resources.getColor(color))
                }
            }
        binding.fabNewCustomer.setOnClickListener { addCustomer() }
        // Actions from the empty-page layout go back to this fragment through
        // BooksFragmentListener.
        binding.emptyPageLayout.listener = BooksFragmentListener(this@BooksFragment)
        // Builds the sheet once here so the field is set, and again on each click so it opens with
        // the latest filters and sorts.
        prepareFilterBottomSheet()
        binding.layoutFilterSortSearch.btnFilter.setOnClickListener {
            prepareFilterBottomSheet()
            filtersAndSortGeneral.show(requireActivity().supportFragmentManager, null)
        }
        // The shared-partner widget's actions are routed back to this fragment.
        binding.sharedPartnerWidget.listener = PartnerListenerImpl(this@BooksFragment)
        binding.btnSupport.setOnClickListener {
            supportNavigator.openSupport(requireActivity())
        }
    }

    /** Logs each announcements state of the view model; the compose content shows the dialogs. */
    private suspend fun announcementStateCollector() {
        // Collects for the whole view lifetime; the coroutine ends when the view lifecycle scope
        // is cancelled.
        booksViewModel.announcementsState.collect { state ->
            Log.i(TAG, "announcements: ${state.announcements.size}, loading: ${state.isLoading}, error: ${state.error}")
        }
    }

    private fun observeChatwootUnread() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Any positive unread count is shown as its number in the badge; zero hides the badge.
            chatwootSessionManager.unreadCount.collect { count ->
                if (count > 0) {
                    binding.tvSupportUnreadBadge.visible()
                    binding.tvSupportUnreadBadge.text = count.toString()
                } else {
                    binding.tvSupportUnreadBadge.gone()
                }
            }
        }
    }
}
