/*
 * Shows a paged, searchable list of shared partners with filter and sort chips, an info banner and
 * a cheque badge widget. onViewCreated wires every part: the view model's filterSharedPartners
 * flow feeds the paging adapter, whose load-state listener drives the swipe-refresh spinner and
 * the not-found page, while totalCountLiveData drives the empty page and the header. Filters and
 * sorts live in viewModel.sharedPartnersListConfig, and both the bottom sheet and the chip close
 * handlers write back through setFilter and setSort. The binding is set in onCreateView, so it
 * must exist before any setup in onViewCreated touches views.
 */
package net.galrevo.booking.ui.sharedpartner.fragment

import android.app.Activity
import android.os.Bundle
import android.preference.PreferenceManager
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.coroutineScope
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SharedPartnersFilters
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SharedPartnersSorts
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.ui.adapter.AdapterPagingSharedPartners
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersList
import net.galrevo.booking.ui.view.customView.EmptyPageLayout.PageState
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersSharedPartners
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.createEntryChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import hivatec.ir.hivatectools.helper.KeyboardHelper
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ChequeListenerImpl
import unnamed.ChequeUnavailable
import unnamed.ErrorResult
import unnamed.FragmentSharedPartnersListBinding
import unnamed.LiveChequesCount
import unnamed.LoadStateFooterAdapter
import unnamed.NewCheque
import unnamed.NoLiveCheques
import unnamed.PairListener
import unnamed.SharedChequeBadgeSummary
import unnamed.SharedPartner
import unnamed.SharedPartnerClickListener
import unnamed.SharedPartnersInfoAction
import unnamed.SharedPreferenceLiveData
import unnamed.SuccessResult
import unnamed.TextWatcherHolder
import unnamed.stripLeadingZeroBeforeNine

/**
 * Annotated for Hilt injection; the class extends the generated Hilt base class rather than
 * Fragment directly.
 */
@AndroidEntryPoint
class FragmentSharedPartnersList : Hilt_FragmentSharedPartnersList() {
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSharedPartnersListBinding

    /**
     * Rebuilt on each call to prepareFilterBottomSheet, so it holds the selection from the last
     * build; it stays uninitialized until the first launched coroutine runs.
     */
    lateinit var filtersAndSortGeneral: BottomSheetFiltersSharedPartners
    /**
     * Scoped to this fragment through viewModels(), so it survives view re-creation within the
     * same fragment instance.
     */
    val viewModel:
            ViewModelSharedPartnersList by
        viewModels()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View?  {
        // Inflate the layout for this fragment
        binding = FragmentSharedPartnersListBinding.inflate(inflater,
            container, false)
        return binding.root

    }

     /**
      * Opens the partner's live bills, passing the partner id as a hex string under the key
      * "SharedPartnerId", and records a tracking event only after the navigation call returns.
      */
     var partnerListener: SharedPartnerClickListener =
        object : SharedPartnerClickListener {
            override fun onItemClick(item: SharedPartner) {
                val bundle = Bundle()
                bundle.putString(
                    "SharedPartnerId", item.partnerId.toHexString()
                )
                safeNavigateSharedPartners(R.id
                    .action_shared_partner_list_to_shared_live_bills,
                    bundle)
                ActivityUtils.adtraceTrackEvent("vp7tle")
            }
        }

    /**
     * Lazy so the adapter is built after viewModel and partnerListener exist; it gets a function
     * reference to look up user profiles by id while binding rows.
     */
    val adapterPartners: AdapterPagingSharedPartners by lazy {
        AdapterPagingSharedPartners(partnerListener, viewModel::getUserProfileById)
    }

    /**
     * Counts a refresh as done only when the source refresh is NotLoading and append has reached
     * the end of pagination. For example, a first page loaded with more pages left gives
     * NotLoading with endOfPaginationReached false, so the spinner stays on. The NOT_FOUND page
     * shows only when the adapter holds zero items and the refresh is done.
     */
    private val loadStateListener = { loadState: CombinedLoadStates ->
        // Show a progress bar while loading the first page//

        val isRefreshingDone = (loadState.source.refresh is androidx.paging.LoadState.NotLoading &&
                loadState.source.append.endOfPaginationReached)
        binding.swipeRefreshLayout.isRefreshing = !isRefreshingDone
        if (loadState.refresh is androidx.paging.LoadState.Error) {
            // Hide the progress bar and show an error message
            binding.swipeRefreshLayout.isRefreshing = false
            // On a refresh error the spinner is forced off; isRefreshingDone is false here, so the
            // empty page below stays hidden.
            shortToast("Error")
        }



        val itemCount: Int = adapterPartners.itemCount
        Log.d(TAG, loadState.append.toString())
        Log.d(TAG, loadState.refresh.toString())
        Log.d(TAG, loadState.mediator.toString())
        Log.d(TAG, loadState.prepend.toString())
        Log.d(TAG, loadState.source.toString())


        binding.emptyPageLayout.emptyPageStatus = PageState.NOT_FOUND
        binding.emptyPageLayout.visibility =
            if (itemCount == 0 && isRefreshingDone) View.VISIBLE else View.GONE
    }

    /**
     * Clearing the text also reaches the text watchers added in searchSetup, so the empty query
     * flows to the view model too.
     */
    private fun closeSearch() {
        KeyboardHelper.hideKeyboard(requireActivity())
        binding.layoutFilterAndSort.edtSearch.setText("")
        binding.layoutFilterAndSort.edtSearch.clearFocus()


    }

    /**
     * Delegates to the first-time preparation, which also draws the chips for the stored
     * selection.
     */
    private fun filterAndSortSetup() {
        prepareFilterBottomSheetFirstTime()
    }

    /**
     * Banner visibility is read live from the default shared preferences under the string-resource
     * key, defaulting to true; the observer is tied to the view lifecycle, so updates stop once
     * the view is destroyed.
     */
    private fun infoBannerSetup() {
        val context = requireContext()
        val bannerVisibility = SharedPreferenceLiveData<Boolean>(
            PreferenceManager.getDefaultSharedPreferences(context),
            context.getString(R.string.visibility_shared_partner_list_info),
            true  )
        bannerVisibility.observe(viewLifecycleOwner) {
    obs->
        binding.infoBanner.visibility = if (obs) View.VISIBLE
        else View.GONE
       }
        binding.infoBanner.
        setInfoText(   getString(R.string.shared_partner_list_banner_prompt))
        binding.infoBanner.setListener(SharedPartnersInfoAction(this))
    }

    /**
     * Seeds the sheet with the current filters and sorts from the config. On confirmation it
     * applies the filters, then the sorts, and redraws the chips from the chosen pair rather than
     * re-reading the config.
     */
    fun prepareFilterBottomSheet() {
        filtersAndSortGeneral = BottomSheetFiltersSharedPartners.Builder().apply {
            // setting current selection for sort and filters
            states =
            Pair(viewModel.sharedPartnersListConfig.value.filters ,
                viewModel.sharedPartnersListConfig.value.sorts)
            pairListen = PairListener { pair ->
                val (filters, sorts) = pair as Pair<List<SealedFilter>, List<SealedFilter>>
                viewModel.setFilter(filters)
                viewModel.setSort(sorts)
                showSelectedFiltersAndSortsAsChips(Pair(filters, sorts))
            }
        }.build()
    }

    /**
     * Builds a fresh sheet on each open so it reflects the latest config, including chips removed
     * since the last build, then shows it in the child fragment manager.
     */
    private fun prepareFilterBottomSheetAndShow() {

        lifecycle.coroutineScope.launch (Dispatchers.Main) {
            prepareFilterBottomSheet()
            filtersAndSortGeneral.show(childFragmentManager, TAG)
        }
    }

    /**
     * Runs on the main dispatcher in the fragment's lifecycle scope, and draws chips from the
     * stored config so an existing selection appears on entry.
     */
    private fun prepareFilterBottomSheetFirstTime() {

        lifecycle.coroutineScope.launch (Dispatchers.Main) {
            prepareFilterBottomSheet()
            val config = viewModel.sharedPartnersListConfig.value
            showSelectedFiltersAndSortsAsChips(Pair(config.filters, config.sorts))
        }
    }

    /**
     * Keeps the sorts as they are and drops each filter whose itemId equals idToRemove; a null
     * pair yields two empty lists. For example, filters with ids [3, 5] and idToRemove 5 leave
     * [3]. Each element must be a SharedPartnersFilters, or the cast throws.
     */
    private fun removeFilterWithId( selectedFiltersAndSort: Pair<List<SealedFilter?>,
            List<SealedFilter?>>? ,idToRemove:Int  ) :  Pair<List<SealedFilter?>,
            List<SealedFilter?>> {
        return selectedFiltersAndSort
            ?.let { (filters, sorts) ->
                Pair(
                    filters.filter {
                        (it as SharedPartnersFilters).itemId != idToRemove
                    } ,
                    sorts
                )
            } ?: Pair(listOf(), listOf())

    }
    /**
     * Mirror of removeFilterWithId: filters pass through unchanged and sorts are filtered by
     * itemId, with each element required to be a SharedPartnersSorts.
     */
    private fun removeSortWithId( selectedFiltersAndSort: Pair<List<SealedFilter?>,
            List<SealedFilter?>>? ,idToRemove:Int  ) :  Pair<List<SealedFilter?>,
            List<SealedFilter?>> {
        return selectedFiltersAndSort
            ?.let { (filters, sorts) ->
                Pair(
                    filters  ,  sorts.filter {
                        (it as SharedPartnersSorts).itemId != idToRemove
                    }

                )
            } ?: Pair(listOf(), listOf())

    }

    private fun searchSetup() {

        binding.layoutFilterAndSort.edtSearch.hint =
            getString(R.string.search_in_name_phone)
        binding.layoutFilterAndSort.edtSearch.let {
            // A tap only activates search in the view model; the isSearchActivated observer below
            // then focuses the field and opens the keyboard.
            it.setOnClickListener {
                viewModel.activateSearch()
            }
            // Empties the field only; the afterTextChaged handler then hides this clear button.
            binding.layoutFilterAndSort.ivClearText.setOnClickListener {
                binding.layoutFilterAndSort.edtSearch.setText("")
            }

            // The search key just hides the keyboard and consumes the action, because the query
            // already reaches the view model through the text watcher; other actions return false
            // for default handling.
            it.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardHelper.hideKeyboard(requireActivity())
                    return@setOnEditorActionListener true
                }
                false
            }
            // Tints the field's compound drawables with the primary colour while focused and the
            // neutral colour otherwise.
            it.setOnFocusChangeListener { _, hasFocus ->
                Log.d(TAG, it.hasFocus().toString())
                if (hasFocus) {
                    it.compoundDrawablesRelative.forEach {
                        it?.setTint(resources.getColor(R.color.primary_500))
                    }
                } else {
                    it.compoundDrawablesRelative.forEach {
                        it?.setTint(resources.getColor(R.color.neutral_200))

                    }
                }
            }
            // The clear button is visible only while the field holds text.
            it.afterTextChaged { text ->
                if (text.isNotEmpty()) {
                    binding.layoutFilterAndSort.ivClearText.visible()
                } else {
                    binding.layoutFilterAndSort.ivClearText.gone()
                }
            }

            // Edits go through TextWatcherHolder, which is bound to the fragment lifecycle; the
            // callback trims the text and passes it through stripLeadingZeroBeforeNine before
            // setSearchText.
            val debouncingQueryTextListener =
                TextWatcherHolder(lifecycle) { newText ->
                    Log.d(TAG, "debouncingQueryTextListener: $newText")
                    val query =
                        newText?.trim()?.toString().stripLeadingZeroBeforeNine()
                    viewModel.setSearchText( query  )
                }

            it.addTextChangedListener(debouncingQueryTextListener)
            // On deactivation closeSearch empties the field first, then the stored searchText is
            // appended back, so the field still shows the query that stays applied to the list.
            viewModel.isSearchActivated.observe(viewLifecycleOwner) { flag ->
                if (flag) {
                    showSearchLayout()
                } else {
                    closeSearch()
                    if (this.viewModel.sharedPartnersListConfig.value.searchText.isNotEmpty()) {
                        binding.layoutFilterAndSort.edtSearch.append(
                            this.viewModel.sharedPartnersListConfig.value.searchText
                        )
                    }
                }
            }
        }
    }



    /**
     * Requests the badge summary only when the server is marked available; the answer arrives
     * through observeSharedChequeWidget. Otherwise the widget gets an unavailable state with a
     * fixed message.
     */
    private fun setupSharedChequeWidget() {

        if (SharedPreferencesSettingFile
                .isServerAvailable(requireContext())
        )
        viewModel.getSharedChequeBadgeSummary()
        else binding.sharedChequeWidget
            .state = ChequeUnavailable("در حال حاضر در دسترس نیست")
// Runs in both branches, since the else above covers only the state assignment.
binding.sharedChequeWidget.listener = ChequeListenerImpl(this)

    }

    /**
     * The list is set to take focus itself before its children, so the edit text can keep focus
     * when requestFocus is called.
     */
    private fun showSearchLayout() {

        binding.layoutFilterAndSort.edtSearch.isFocusableInTouchMode = true
        binding.layoutFilterAndSort.edtSearch.isCursorVisible = true

        binding.rv.descendantFocusability =
            ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.layoutFilterAndSort.edtSearch.requestFocus()

        val imm =
            activity?.getSystemService(Activity.INPUT_METHOD_SERVICE)
                    as (InputMethodManager)
        imm.showSoftInput(binding.layoutFilterAndSort.edtSearch, 1)

    }

    /**
     * Clears the chip group, then adds one chip per filter and one per sort except NEWEST, each
     * with the item's title and itemId. For example, filters [A] and sorts [NEWEST, X] give chips
     * A and X. A null pair leaves the group empty.
     */
    fun showSelectedFiltersAndSortsAsChips(
        selectedFiltersAndSort: Pair<List<SealedFilter?>,
                List<SealedFilter?>>?
    ) {


        binding.layoutFilterAndSort.cgActiveFilterAndSort.removeAllViews()
        selectedFiltersAndSort?.let {
            val (filtersSelected, sortsSelected) =
                selectedFiltersAndSort

            // drop the NEWEST sort
            val finalSort =sortsSelected.filter { (it as SharedPartnersSorts)
                .itemId !=SharedPartnersSorts.NEWEST.itemId }



            // Each filter chip's close action goes to the filter removal handler.
            filtersSelected.forEach { selected ->

                val filter = (selected as SharedPartnersFilters)
                binding.layoutFilterAndSort.cgActiveFilterAndSort.
                createEntryChip(
                    requireActivity(),
                    filter.title ,
                    filter.itemId)
                { selectedChipToHandle->
                    showSelectedFiltersAndSortsAsChipsFilter(selectedChipToHandle)
                }
                 }
            // Sort chips go to the sort removal handler, so a chip id is matched only against the
            // list it came from.
            finalSort.forEach {
                    sortsSelected->
                    val sortMe = (sortsSelected as SharedPartnersSorts)
                binding.layoutFilterAndSort.cgActiveFilterAndSort.
                createEntryChip(
                    requireActivity(),
                    sortMe.title ,
                    sortMe.itemId)
                { selectedChipToHandle->
                    showSelectedFiltersAndSortsAsChipsSort(selectedChipToHandle)
                }
                 }
        }
    }
    /**
     * Reads the current config, drops the filter whose itemId equals the chip's view id, pushes
     * both lists back, and removes only this chip view instead of redrawing the group.
     */
    private fun showSelectedFiltersAndSortsAsChipsFilter(selectedChipToHandle :View) {

        val pairFinal = removeFilterWithId(Pair(viewModel.sharedPartnersListConfig.value.filters,
            viewModel.sharedPartnersListConfig.value.sorts),
            (selectedChipToHandle as Chip).id)
        val (finalFilter, finalSort) = pairFinal
        finalFilter.forEach {
            Log.d(TAG, it!!.title.toString())
        }
        Log.d(TAG, finalFilter.size.toString())
        viewModel.setFilter((finalFilter as List<SharedPartnersFilters>))
        viewModel.setSort((finalSort  as List<SharedPartnersSorts>))
        binding.layoutFilterAndSort.cgActiveFilterAndSort.removeView(selectedChipToHandle )
    }
    /**
     * Mirror of the filter handler: drops the matching sort by the chip's id, writes back both
     * lists, and removes the chip view.
     */
    private fun showSelectedFiltersAndSortsAsChipsSort(selectedChipToHandle :View) {

        val pairFinal = removeSortWithId(Pair(viewModel.sharedPartnersListConfig.value.filters,
            viewModel.sharedPartnersListConfig.value.sorts),
            (selectedChipToHandle as Chip).id)
        val (finalFilter, finalSort) = pairFinal
        finalSort.forEach {
            Log.d(TAG, it!!.title.toString())
        }
        Log.d(TAG, finalFilter.size.toString())
        viewModel.setFilter((finalFilter as List<SharedPartnersFilters>))
        viewModel.setSort((finalSort  as List<SharedPartnersSorts>))
        binding.layoutFilterAndSort.cgActiveFilterAndSort.removeView(selectedChipToHandle )
    }

    /**
     * The menu provider is tied to the view lifecycle and the RESUMED state, so the menu is
     * present only while the fragment is resumed and goes away with the view; onMenuItemSelected
     * returns false, so no item is handled here. The host activity must be an
     * ActivitySharedPartner, or the casts below throw.
     */
    private fun toolbarMenuSetup() {

        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // The archive item's action view holds the button that opens the archive list
                    // (the compiled menu provider's mode 5 and ClickDispatchListener's default kind).
                    menuInflater.inflate(R.menu.menu_shared_partner_list, menu)
                    menu.findItem(R.id.menu_item_archive).actionView!!.findViewById<View>(R.id.btn_share_catalog)
                        .setOnClickListener { safeNavigateSharedPartners(R.id.shared_partner_archive) }
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        (requireActivity()
                as ActivitySharedPartner).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as ActivitySharedPartner).supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Maps the summary in this order: total at or below zero gives NoLiveCheques, then any new
     * items give NewCheque, otherwise LiveChequesCount. For example, total 4 and new 2 gives
     * NewCheque(2); total 4 and new 0 gives LiveChequesCount(4); total 0 and new 3 gives
     * NoLiveCheques. Null data and other result types leave the state unchanged.
     */
    private fun observeSharedChequeWidget() {
        viewModel.responseSharedChequeBadgeSummary.observe(viewLifecycleOwner) {res->
            when (res) {
                is SuccessResult<*> -> {
                    (res.data as SharedChequeBadgeSummary?)?.let { badgeSummary ->
                        binding.sharedChequeWidget.state = (
                            when {
                                badgeSummary.totalCount <= 0 -> NoLiveCheques
                                badgeSummary.newCount > 0 -> NewCheque(badgeSummary.newCount)
                                else -> LiveChequesCount(badgeSummary.totalCount)
                            }
                        )
                    }
                }
                is ErrorResult -> {
                    // Any error result replaces the widget state with a fixed message.
                    binding.sharedChequeWidget.state = ChequeUnavailable("خطا در دریافت اطلاعات")
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarMenuSetup()
        infoBannerSetup()
        // The cheque widget: its badge summary asked for, and its answer shown.
        setupSharedChequeWidget()
        observeSharedChequeWidget()
        searchSetup()
        filterAndSortSetup()
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        // Removing before adding keeps a single registration, since the lazy adapter outlives the
        // view when the view is re-created.
        adapterPartners.removeLoadStateListener(loadStateListener)
        adapterPartners.addLoadStateListener(loadStateListener)
        // Both the header and the footer use LoadStateFooterAdapter for load and retry rows.
        binding.rv.adapter = adapterPartners.withLoadStateHeaderAndFooter(
            header = LoadStateFooterAdapter(),
            footer = LoadStateFooterAdapter()
        )
        // The paging flow becomes LiveData observed on the view lifecycle, and each PagingData is
        // submitted against the fragment lifecycle.
        viewModel.filterSharedPartners().asLiveData().observe(viewLifecycleOwner) { listOfSharedPartners ->
            adapterPartners.submitData(lifecycle, listOfSharedPartners)
        }
        // Only triggers an adapter refresh; the spinner is turned off by loadStateListener once
        // loading finishes.
        binding.swipeRefreshLayout.setOnRefreshListener {
            adapterPartners.refresh()
        }
        // A zero total shows the EMPTY page and makes the header invisible while keeping its
        // space; any other total shows the header with the count. visitList runs on every
        // emission, zero included.
        viewModel.totalCountLiveData.observe(viewLifecycleOwner) {
            binding.emptyPageLayout.emptyPageStatus = PageState.EMPTY
            binding.emptyPageLayout.visibility =
                if (it == 0) View.VISIBLE else View.GONE
            if (it == 0)
                binding.tvHeader.visibility = View.INVISIBLE
            else binding.  tvHeader.visibility = View.VISIBLE
            binding. tvHeader.text =
                "$it مورد " +
                        "- " + getString(
                    R.string.your_bills_in_others_books
                )
            viewModel.visitList()
        }
        // Registered with the fragment rather than the view as lifecycle owner; the list refreshes
        // only when the result bundle has "update_list" set to true.
        parentFragmentManager.setFragmentResultListener(
            "KEY_SHARED_PARTNER_DETAILS",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("update_list"))
                adapterPartners.refresh()
        }
        // Opens the feedback link from resources in a browser, using the application context.
        binding.btnFeedback.setOnClickListener {
            ActivityUtils.openLinkInBrowser(
                requireActivity().application,
                getString(R.string.shared_partner_feedback_link)
            )
        }
        // Rebuilds the sheet from the current config before each display.
        binding.layoutFilterAndSort.imgFilter.setOnClickListener{
            prepareFilterBottomSheetAndShow()
        }


    }


}
