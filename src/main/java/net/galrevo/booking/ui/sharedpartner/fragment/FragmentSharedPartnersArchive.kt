package net.galrevo.booking.ui.sharedpartner.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import hivatec.ir.hivatectools.helper.KeyboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SharedPartnersFilters
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SharedPartnersSorts
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.ui.adapter.AdapterPagingSharedPartners
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersArchive
import net.galrevo.booking.ui.view.customView.EmptyPageLayout.PageState
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersSharedPartners
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.createEntryChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import unnamed.FragmentBinding
import unnamed.PairListener
import unnamed.SharedPartner
import unnamed.SharedPartnerClickListener
import unnamed.TextWatcherHolder

/**
 * The shared partners this user archived, with the same search, filters and sorts as the shared
 * partner list; a row opens the partner's live bills.
 */
@AndroidEntryPoint
class FragmentSharedPartnersArchive : Hilt_FragmentSharedPartnersArchive() {

    lateinit var binding: FragmentBinding
    lateinit var filtersAndSortGeneral: BottomSheetFiltersSharedPartners
    val viewModel: ViewModelSharedPartnersArchive by viewModels()

    private val partnerListener = object : SharedPartnerClickListener {
        override fun onItemClick(item: SharedPartner) {
            val bundle = Bundle()
            bundle.putString("SharedPartnerId", item.partnerId.toHexString())
            safeNavigateSharedPartners(R.id.shared_live_bills, bundle)
        }
    }

    val adapterPartners: AdapterPagingSharedPartners by lazy {
        AdapterPagingSharedPartners(partnerListener) { userId ->
            viewModel.appRepository.getUserProfileAndStoryCountById(userId)
        }
    }

    /**
     * The refresh spinner stays on until the first page is loaded and nothing is left to prepend;
     * the empty page shows only when that is done and no partner came.
     */
    private val loadStateListener = { loadStates: CombinedLoadStates ->
        val refreshing = !(loadStates.source.refresh is LoadState.NotLoading &&
                loadStates.source.prepend.endOfPaginationReached)
        binding.swipeRefresh.isRefreshing = refreshing
        if (loadStates.refresh is LoadState.Error) {
            binding.swipeRefresh.isRefreshing = false
            shortToast("Error")
        }
        binding.emptyPageLayout.emptyPageStatus = PageState.NOT_FOUND
        binding.emptyPageLayout.visibility =
            if (adapterPartners.itemCount == 0 && !refreshing) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentTitle(getString(R.string.archive))
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        adapterPartners.removeLoadStateListener(loadStateListener)
        adapterPartners.addLoadStateListener(loadStateListener)
        binding.rv.adapter = adapterPartners
        binding.swipeRefresh.setOnRefreshListener { adapterPartners.refresh() }
        binding.filterButton.setOnClickListener { prepareFilterBottomSheetAndShow() }
        searchSetup()
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            prepareFilterBottomSheet()
            showSelectedFiltersAndSortsAsChips(viewModel.archiveResult.value)
        }
        loadPartners()
    }

    private fun loadPartners() {
        viewModel.loadSharedPartners(
            adapterPartners,
            viewModel.archiveResult.value ?: Pair(arrayListOf(), arrayListOf()),
            viewModel.searchText.value ?: ""
        )
    }

    private fun searchSetup() {
        binding.searchInput.hint = getString(R.string.search_in_name_phone)
        binding.clearSearch.setOnClickListener { binding.searchInput.setText("") }
        // The search key only hides the keyboard; the list follows the text.
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(requireActivity())
                true
            } else false
        }
        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            binding.searchInput.compoundDrawablesRelative.forEach {
                it?.setTint(resources.getColor(if (hasFocus) R.color.primary_500 else R.color.neutral_200))
            }
        }
        binding.searchInput.afterTextChaged { text ->
            if (text.isNotEmpty()) binding.clearSearch.visible() else binding.clearSearch.gone()
        }
        binding.searchInput.addTextChangedListener(TextWatcherHolder(lifecycle) { query ->
            viewModel.searchText.value = query.trim()
            loadPartners()
        })
    }

    fun prepareFilterBottomSheet() {
        val current = viewModel.archiveResult.value
        filtersAndSortGeneral = BottomSheetFiltersSharedPartners.Builder().apply {
            states = Pair(
                current?.first?.map { it as SealedFilter } ?: listOf(),
                current?.second?.map { it as SealedFilter } ?: listOf()
            )
            pairListen = PairListener { pair ->
                val (filters, sorts) = pair as Pair<List<SealedFilter>, List<SealedFilter>>
                viewModel.archiveResult.value = Pair(ArrayList<Any>(filters), ArrayList<Any>(sorts))
                showSelectedFiltersAndSortsAsChips(viewModel.archiveResult.value)
                loadPartners()
            }
        }.build()
    }

    private fun prepareFilterBottomSheetAndShow() {
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            prepareFilterBottomSheet()
            filtersAndSortGeneral.show(requireActivity().supportFragmentManager, null)
        }
    }

    fun showSelectedFiltersAndSortsAsChips(filtersAndSorts: Pair<ArrayList<Any>, ArrayList<Any>>?) {
        binding.chipGroup.removeAllViews()
        filtersAndSorts ?: return
        filtersAndSorts.first.map { it as SharedPartnersFilters }.forEach { filter ->
            binding.chipGroup.createEntryChip(requireActivity(), filter.title, filter.itemId) { chip ->
                filtersAndSorts.first.removeAll { (it as SharedPartnersFilters).itemId == (chip as Chip).id }
                onChipRemoved(chip)
            }
        }
        // The default NEWEST sort gets no chip.
        filtersAndSorts.second.map { it as SharedPartnersSorts }
            .filter { it.itemId != SharedPartnersSorts.NEWEST.itemId }
            .forEach { sort ->
                binding.chipGroup.createEntryChip(requireActivity(), sort.title, sort.itemId) { chip ->
                    filtersAndSorts.second.removeAll { (it as SharedPartnersSorts).itemId == (chip as Chip).id }
                    onChipRemoved(chip)
                }
            }
    }

    /** A chip's view id is the itemId of its filter or sort, removed from the held pair. */
    private fun onChipRemoved(chip: View) {
        viewModel.archiveResult.value = viewModel.archiveResult.value
        binding.chipGroup.removeView(chip)
        loadPartners()
    }
}
