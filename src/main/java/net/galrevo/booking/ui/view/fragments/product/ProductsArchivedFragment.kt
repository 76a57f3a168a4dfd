/*
 * Shows the archived products as a paged list, read-only, with a search field, a filter and sort
 * sheet, and chips for the active filters, sorts and date range. onCreateView checks and binds the
 * layout by hand. onViewCreated then wires the search controls, the adapters and the observers, in
 * that order. The view model holds all the state. Search activation, the search text, the filter,
 * the sort and the date range are pushed into it. Its flows and live data drive the list, the item
 * count, the empty page and the filter icon back in this fragment.
 */
package net.galrevo.booking.ui.view.fragments.product

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.databinding.LayoutFilterSortSearchBinding
import net.galrevo.booking.ui.adapter.AdapterPagingProducts
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.view.customView.InfoBanner
import net.galrevo.booking.ui.view.customView.v4components.InfoCustomView
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersStore
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.createEntryChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import hivatec.ir.hivatectools.helper.KeyboardHelper

import unnamed.DateRangeSelection
import unnamed.FragmentCallback
import unnamed.ListViews
import unnamed.LoadStateFooterAdapter
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class ProductsArchivedFragment : Hilt_ProductsArchivedFragment() {
    /**
     * Set in onCreateView. Every other method reads it, so none of them may run before the view
     * exists.
     */
    private lateinit var binding: ListViews
    val viewModel by viewModels<ProductsArchivedViewModel>()

    /**
     * Lazy, so the footer passed to withLoadStateFooter is the same shared instance that
     * onViewCreated later puts after this adapter in the ConcatAdapter.
     */
    private val listAdapter by lazy {
        AdapterPagingProducts(itemListener = FragmentCallback(this)).apply {
            withLoadStateFooter(listFooterLoadingStateAdapter)
        }
    }
    private val listFooterLoadingStateAdapter by lazy { LoadStateFooterAdapter() }
    /**
     * Rebuilt by prepareFilterBottomSheet on every filter click, so each sheet starts from the
     * current config.
     */
    lateinit var filtersAndSortGeneral: BottomSheetFiltersStore


    /**
     * Runs when isSearchActivated turns false. It hides the keyboard, empties the field and drops
     * its focus.
     */
    private fun closeSearch() {
        KeyboardHelper.hideKeyboard(requireActivity())
        binding.section.edtSearch.setText("")
        binding.section.edtSearch.clearFocus()
    }

    private fun observers() {
        // A tap on the field calls activateSearch, and the back key calls deactivateSearch. This
        // observer turns those changes into layout changes.
        viewModel.isSearchActivated.observe(viewLifecycleOwner) { b->
            if (b) {
                showSearchLayout()
            } else {
                closeSearch()
            }
        }
        viewModel.pagingProductListWithFilterFlow().asLiveData().observe(viewLifecycleOwner) {
            // The paging data is tied to the fragment lifecycle, so submission stops when the
            // fragment is destroyed.
            listAdapter.submitData(lifecycle, it)
        }
        viewModel.getFilteredListCount().asLiveData().observe(viewLifecycleOwner) { integer ->
            binding.section.tvItemCountInFilters.text = String.format(Locale.US, "%d محصول", integer)
            // The empty page's search state comes from whether any filter is set. For example, a
            // count of 0 with a filter active keeps the filter bar visible and shows NOT_FOUND.
            showEmptyLayout(integer == 0,!viewModel.thereIsNoFilter())
        }
        viewModel.isFilterIconIdle().asLiveData().observe(viewLifecycleOwner) {
            if (it)
                binding.section.imgFilter.setImageResource(R.drawable.ic_outline_filter_deactivated)
            else
                binding.section.imgFilter.setImageResource(R.drawable.ic_outline_filter_activated)
        }

    }


    /**
     * Drops every filter whose itemId matches, and returns an empty list for null input. For
     * example, ids [3, 5] with 5 removed give [3]. Each item must be a SealedProductStoreFilters,
     * or the cast throws.
     */
    private fun removeFilterItemWithId(
        list: List<SealedFilter>?,
        idToRemove: Int
    ): List<SealedFilter> {
        return list?.filterNot { (it as RoomProductsQueryBuilder.SealedProductStoreFilters).itemId == idToRemove } ?: mutableListOf()
    }

    /**
     * Same as removeFilterItemWithId but for the sort list, and each item must be a
     * SealedProductStoreSorts.
     */
    private fun removeSortItemWithId(
        list: List<SealedFilter>?,
        idToRemove: Int
    ): List<SealedFilter> {
        return list?.filterNot { (it as RoomProductsQueryBuilder.SealedProductStoreSorts).itemId == idToRemove } ?: mutableListOf()
    }

    private fun setCustomSearchView() {
        // Called once up front so that filtersAndSortGeneral is initialized before any click
        // handler uses it.
        prepareFilterBottomSheet()
        with(binding.section) {
            imgFilter.setOnClickListener {
                // Rebuilt just before showing, so the sheet reflects filter changes made through
                // the chips since the last build.
                prepareFilterBottomSheet()
                filtersAndSortGeneral.show(requireActivity().supportFragmentManager, null)
            }
            edtSearch.hint = "جستجوی نام و معرفی محصول"
            edtSearch.setOnClickListener {
                viewModel.activateSearch()
            }
            ivClearText.setOnClickListener {
                // Clearing the text programmatically is not forwarded while the field may lack
                // focus, so the empty query is also sent to the view model directly.
                edtSearch.setText("")
                viewModel.setSearchText("")
            }
            edtSearch.afterTextChaged { charSequence ->
                if (edtSearch.hasFocus())
                    viewModel.setSearchText(charSequence.trim().toString())
                if (charSequence.isNotEmpty())
                    ivClearText.visible()
                else
                    ivClearText.gone()

            }
            // The text watcher already applies the query. The search action only hides the
            // keyboard, and returning true consumes the action.
            edtSearch.setOnEditorActionListener { _, keyCode, _ ->
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardHelper.hideKeyboard(requireActivity())
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    private fun prepareFilterBottomSheet() {
        // Snapshots the current filter list, sort list and date range into the sheet's preset,
        // with this fragment as the callback target.
        val presetDataFilterSheet = DateRangeSelection().apply {
            itemPair = viewModel.getInventoryConfig().value.filter to viewModel.getInventoryConfig().value.sort
            val dateRange = viewModel.getInventoryConfig().value.dateRange
            range = dateRange
            start = dateRange?.startCustomDate
            end = dateRange?.endCustomDate
            state = FragmentCallback(this@ProductsArchivedFragment)
        }

        filtersAndSortGeneral = BottomSheetFiltersStore(presetDataFilterSheet)

    }



    /**
     * For a count of 0 with no search, the empty page shows EMPTY and the filter bar is hidden.
     * For a count of 0 during a search, the bar stays visible so the user can change the query. A
     * non-zero count hides the empty page.
     */
    private fun showEmptyLayout(listIsEmpty: Boolean, isSearch:Boolean = false) {
        with(binding) {
            emptyPage.visibility = if (listIsEmpty) View.VISIBLE else View.GONE
            section.root.visibility = if (listIsEmpty && !isSearch) View.GONE else View.VISIBLE
            emptyPage.emptyPageStatus = if(isSearch)EmptyPageLayout.PageState.NOT_FOUND else EmptyPageLayout.PageState.EMPTY
            // Marks the empty page as archived every time it is shown.
            emptyPage.isArchived = true

        }

    }

    private fun showSearchLayout() {
        with(binding.section) {
            edtSearch.apply {
                isFocusableInTouchMode = true
                isCursorVisible = true
                visibility = View.VISIBLE
                isEnabled = true

            }
            (view as ViewGroup).descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

            // Posted to the decor view so the focus request and the keyboard are shown after the
            // current layout pass.
            activity?.window?.decorView?.post {
                edtSearch.requestFocus()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                    ?.showSoftInput(edtSearch, 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back key releases the search field instead of leaving the screen
        binding.section.edtSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP&&keyCode == KeyEvent.KEYCODE_BACK) {
                // With focus, the back key ends search and releases the field. Without focus, it
                // is still consumed, so back does not leave the screen from this field.
                if (binding.section.edtSearch.hasFocus()) {
                    viewModel.deactivateSearch()
                    binding.section.edtSearch.clearFocus()
                    return@setOnKeyListener true
                } else {
                    return@setOnKeyListener true
                }
            }
            // Key events other than a back release go to the default handling.
            return@setOnKeyListener false
        }

    }

    /**
     * Rebuilds every chip from scratch. It first clears the group so chips are not duplicated
     * across calls, then adds filters, then sorts, then the optional date range.
     */
    fun showSelectedFiltersAndSortsAsChips(
        filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>,
        dateRange: SealedLocalDateRange? = null
    ) {
        binding.section.cgActiveFilterAndSort.removeAllViews()
        filterAndSortState.first.forEach { filter ->
            val storeFilter = filter as RoomProductsQueryBuilder.SealedProductStoreFilters
            binding.section.cgActiveFilterAndSort.createEntryChip(
                requireActivity(),
                storeFilter.title,
                storeFilter.itemId
            ) { button: View ->
                val chip: Chip = button as Chip
                // Removal looks up chip.id, so it relies on createEntryChip giving the chip the
                // item's itemId.
                val filters =
                    removeFilterItemWithId(
                        viewModel.getInventoryConfig().value.filter,
                        chip.id
                    )
                viewModel.setFilter(filters)
                // The chip is removed locally right away, not waiting for the view model to emit a
                // new state.
                binding.section.cgActiveFilterAndSort.removeView(button)
            }
        }
        filterAndSortState.second.forEach { filter ->
            val storeSort = filter as RoomProductsQueryBuilder.SealedProductStoreSorts
            binding.section.cgActiveFilterAndSort.createEntryChip(
                requireActivity(),
                storeSort.title,
                storeSort.itemId
            ) { button: View ->
                val chip: Chip = button as Chip
                val sorts = removeSortItemWithId(
                    viewModel.getInventoryConfig().value.sort,
                    chip.id
                )
                // Passing the reduced list replaces the whole sort selection in the view model.
                viewModel.setSort(sorts)
                binding.section.cgActiveFilterAndSort.removeView(button)
            }
        }

        dateRange?.let {
            // The chip's label is the first element of the pair from
            // getCorrespondingQueryAndTitle. Closing it clears the whole date range.
            binding.section.cgActiveFilterAndSort.createEntryChip(
                requireActivity(),
                it.getCorrespondingQueryAndTitle().first,
                it.itemId
            ) { button: View ->
                viewModel.setDateRange(null)
                binding.section.cgActiveFilterAndSort.removeView(button)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching. Each required child is then looked up, and a missing one
        // throws with its resource name, so a layout mismatch fails here and not later.
        val view = inflater.inflate(R.layout.fragment_product_archived, container, false)
        val emptyPage = ViewBindings.findChildViewById(view, R.id.empty_page_layout) as EmptyPageLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.empty_page_layout))
        val banner = ViewBindings.findChildViewById(view, R.id.info_banner) as InfoBanner?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.info_banner))
        // Some lookups only check that a view exists, and their result is not kept.
        ViewBindings.findChildViewById(view, R.id.item_loading) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_loading))
        val sectionRoot = ViewBindings.findChildViewById<View>(view, R.id.layout_filter_sort_search)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_filter_sort_search))

        ViewBindings.findChildViewById(sectionRoot, R.id.btn_report) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + sectionRoot.resources.getResourceName(R.id.btn_report))
        val chipGroup = ViewBindings.findChildViewById(sectionRoot, R.id.cg_active_filter_and_sort) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: " + sectionRoot.resources.getResourceName(R.id.cg_active_filter_and_sort))
        val searchEditText = ViewBindings.findChildViewById(sectionRoot, R.id.edtSearch) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + sectionRoot.resources.getResourceName(R.id.edtSearch))
        val filterIcon = ViewBindings.findChildViewById(sectionRoot, R.id.imgFilter) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + sectionRoot.resources.getResourceName(R.id.imgFilter))
        ViewBindings.findChildViewById(sectionRoot, R.id.info_filter_sort_label) as InfoCustomView?
            ?: throw NullPointerException("Missing required view with ID: " + sectionRoot.resources.getResourceName(R.id.info_filter_sort_label))
        ViewBindings.findChildViewById(sectionRoot, R.id.info_search_label) as InfoCustomView?
            ?: throw NullPointerException("Missing required view with ID: " + sectionRoot.resources.getResourceName(R.id.info_search_label))
        val clearIcon = ViewBindings.findChildViewById(sectionRoot, R.id.iv_clear_text) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + sectionRoot.resources.getResourceName(R.id.iv_clear_text))
        val sectionLayout = sectionRoot as LinearLayout
        ViewBindings.findChildViewById(sectionRoot, R.id.searchLayout) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + sectionRoot.resources.getResourceName(R.id.searchLayout))
        val itemCountText = ViewBindings.findChildViewById(sectionRoot, R.id.tv_item_count_in_filters) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + sectionRoot.resources.getResourceName(R.id.tv_item_count_in_filters))
        ViewBindings.findChildViewById(sectionRoot, R.id.tv_report_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + sectionRoot.resources.getResourceName(R.id.tv_report_title))
        ViewBindings.findChildViewById(sectionRoot, R.id.tv_sort_filter) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + sectionRoot.resources.getResourceName(R.id.tv_sort_filter))
        // The filter bar is bound as a whole once each of its children has been checked.
        val section = LayoutFilterSortSearchBinding.bind(sectionRoot)

        ViewBindings.findChildViewById(view, R.id.ll_recyclerview_books_fragment) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_recyclerview_books_fragment))
        val recyclerView = ViewBindings.findChildViewById(view, R.id.rv) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv))
        val root = view as CoordinatorLayout
        // Only these five views are held in the binding. Everything else this class touches is
        // reached through section.
        binding = ListViews(root, emptyPage, banner, section, recyclerView)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setFragmentTitle is not defined here and comes from the base class.
        setFragmentTitle(getString(R.string.archived_products))

        binding.banner.setInfoTextSpanned("<b>محصولات</b>  زیر بایگانی شده\u200cاند و فقط امکان مشاهده آن\u200cها وجود دارد. برای اعمال تغییرات باید ابتدا آن\u200cها را بازیابی کنید.")
        setCustomSearchView()
        // The idle filter icon is shown until isFilterIconIdle first emits.
        binding.section.imgFilter.setImageResource(R.drawable.ic_outline_filter_deactivated)
        // The paged list comes first and the loading footer follows it in one RecyclerView.
        binding.recyclerView.adapter = ConcatAdapter(listAdapter, listFooterLoadingStateAdapter)
        // Observers are attached last, so every view and listener they touch is already set up.
        observers()

    }
}
