/*
 * A bottom-sheet dialog fragment that shows filter, sort and date-range chips for a product store
 * list and returns the chosen values through a callback. The initial selections, the callback and
 * any custom dates come from the DateRangeSelection passed in, and the no-argument constructor
 * uses a default-constructed one. onCreateDialog makes the sheet open expanded and gives it a
 * rounded background once expanded. onCreateView builds the binding and onViewCreated fills the
 * three chip groups, so the binding must exist before any populate or getSelected call. On
 * confirm, the checked chips are read back into states and stateDateRange, passed to
 * filterListener, and the sheet is dismissed.
 */
package net.galrevo.booking.ui.view.dialog

import com.google.android.material.shape.ShapeAppearanceModel
import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.shape.MaterialShapeDrawable

import java.time.LocalDateTime

import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedCategoryFilter
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.createChoiceChip
import net.galrevo.booking.utilModule.general.createFilterChip

import unnamed.DateRangeSelection
import unnamed.CustomerFilterSortSheetBinding
import unnamed.PairRangeConsumer
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.logValue
import unnamed.formatDate
import unnamed.showDefaultDateRangePicker

class BottomSheetFiltersStore(builder: DateRangeSelection) :
    BaseBottomSheetFragment() {

    constructor() : this(DateRangeSelection())
    /**
     * Each sealed subclass must be an object, because objectInstance is null for any other kind
     * and the cast then throws while the fragment is being constructed. itemId is also used as the
     * chip's view id.
     */
    private val filters = RoomProductsQueryBuilder.SealedProductStoreFilters::class.sealedSubclasses
        .map { it.objectInstance as RoomProductsQueryBuilder.SealedProductStoreFilters }
        .sortedBy { it.itemId }
    private val sorts = RoomProductsQueryBuilder.SealedProductStoreSorts::class.sealedSubclasses
        .map { it.objectInstance as RoomProductsQueryBuilder.SealedProductStoreSorts }
        .sortedBy { it.itemId }
    /**
     * mapNotNull keeps only the object subclasses. LAST_SETTLE and CUSTOM_RANGE are built with
     * constructors and appended after the sort, so they always come last whatever their itemId.
     */
    private val dates = SealedLocalDateRange::class.sealedSubclasses
        .mapNotNull { it.objectInstance }
        .sortedBy { it.itemId }
        .plus(
            listOf(
                SealedLocalDateRange.LAST_SETTLE(),
                SealedLocalDateRange.CUSTOM_RANGE()
            )
        )
    /**
     * Assigned in onCreateView, and any chip or selection method called before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CustomerFilterSortSheetBinding
    /**
     * Receives the (filters, sorts) pair and the date range on confirm; when it is null, confirm
     * only dismisses the sheet.
     */
    private var filterListener: PairRangeConsumer? = builder.state
    /**
     * Unchecked cast. first holds the filters and second holds the sorts, and both are rewritten
     * from the chips on confirm.
     */
    private var states: Pair<List<SealedFilter>, List<SealedFilter>> = builder.itemPair as Pair<List<SealedFilter>, List<SealedFilter>>
    /**
     * The range currently shown as checked, or null when no range is chosen.
     */
    private var stateDateRange: SealedLocalDateRange? = builder.range

    /**
     * Start of the custom range. Together with endCustomDate it seeds the picker and builds the
     * custom chip's title.
     */
    private var startCustomDate: LocalDateTime? = builder.start

    private var endCustomDate: LocalDateTime? = builder.end

    private var settledDate: String? = null

    /**
     * Swaps the placeholder CUSTOM_RANGE in dates for one carrying the picked dates, so its title
     * and query reflect them, and returns every other item unchanged.
     */
    private fun buildDateRange(item: SealedLocalDateRange): SealedLocalDateRange {
        return if (item is SealedLocalDateRange.CUSTOM_RANGE) {
            SealedLocalDateRange.CUSTOM_RANGE(startCustomDate, endCustomDate)
        } else
            item
    }

    /**
     * Applies the shape from the style but copies fill, tint, elevation and stroke from the
     * sheet's current background, so only the corners change; that background must already be a
     * MaterialShapeDrawable or the cast throws.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel =
            ShapeAppearanceModel
                .builder(
                    context,
                    0,
                    R.style.CustomShapeAppearanceBottomSheetDialog
                )
                .build()
        val materialShapeDrawable =
            bottomSheet.background as MaterialShapeDrawable
        return MaterialShapeDrawable(shapeAppearanceModel)
            .apply {
                initializeElevationOverlay(context)
                fillColor = materialShapeDrawable.fillColor
                tintList = materialShapeDrawable.tintList
                elevation = materialShapeDrawable.elevation
                strokeWidth = materialShapeDrawable.strokeWidth
                strokeColor = materialShapeDrawable.strokeColor
            }
    }

    /**
     * Finds the range whose itemId matches a checked date chip. Because LAST_SETTLE never gets a
     * chip, it is never returned here.
     */
    private fun getSelectedDateChoice(): SealedLocalDateRange? {
        val rangeSelected = dates.firstOrNull { binding.cgDateRange.checkedChipIds.contains(it.itemId) }
        // For the custom chip, stateDateRange is returned only if onPickDate has set it and its
        // query is non-empty; otherwise null is returned and stateDateRange is left as it is.
        if (rangeSelected?.itemId == SealedLocalDateRange.CustomRangeId) {
            // A custom range only counts once it has been picked and yields a query
            return if (stateDateRange is SealedLocalDateRange.CUSTOM_RANGE && stateDateRange?.getCorrespondingQueryAndTitle()?.second?.isNotEmpty() == true) {
                stateDateRange
            } else {
                null
            }
        }
        // For any other chip, the result is also stored, and with nothing checked both the stored
        // value and the result become null.
        return rangeSelected.also { stateDateRange = it }
    }

    private fun getSelectedFiltersChoice(): List<SealedFilter> {
        // Example: states.first = [categoryA, filterX] with only filterY's chip checked gives
        // [categoryA, filterY].
        val selectedFilters = filters.filter { binding.cgFilter.checkedChipIds.contains(it.itemId) }
        // Earlier category filters (set outside this sheet) are carried over, other earlier filters
        // are dropped, and the checked chips are added after them.
        val allFilters: List<SealedFilter> =
            states.first.filterIsInstance<SealedCategoryFilter>() + selectedFilters
        states = allFilters to states.second

        return allFilters
    }

    private fun getSelectedSortChoice(): List<SealedFilter> {
        // Sorts come only from the checked chips and replace the earlier sorts entirely.
        val selectedSort = sorts.filter { binding.cgSort.checkedChipIds.contains(it.itemId) }
        states = states.first to selectedSort
        return selectedSort
    }

    /**
     * Called by the date range picker. It stores both dates, makes stateDateRange a CUSTOM_RANGE
     * and rebuilds the date chips, so the custom chip shows the new title and starts checked.
     */
    fun onPickDate(startDate: LocalDateTime?, endDate: LocalDateTime?) {
        startCustomDate = startDate
        endCustomDate = endDate
        stateDateRange = SealedLocalDateRange.CUSTOM_RANGE(
            startDate,
            endDate
        )

        "startDate: ".logValue(startCustomDate?.formatDate())
        "endDate: ".logValue(endCustomDate?.formatDate())
        val title = stateDateRange?.getCorrespondingQueryAndTitle()?.first
        "title: ".logValue(title)

        val query = stateDateRange?.getCorrespondingQueryAndTitle()?.second
        "query: ".logValue(query)
        populateDatesChips()
    }

    /**
     * Seeds the picker with the current custom dates, and the result arrives through onPickDate.
     */
    private fun openDatePicker() {
        showDefaultDateRangePicker(
            childFragmentManager,
            startCustomDate,
            endCustomDate,
            this::onPickDate
        )
    }

    /**
     * Clears the group and recreates each date chip except LAST_SETTLE. A chip starts checked when
     * its itemId equals stateDateRange's itemId.
     */
    private fun populateDatesChips() {
        binding.cgDateRange.removeAllViews()
        dates.forEachIndexed { index, item ->
            val formattedTitle = buildDateRange(item)
            if (dates[index].itemId != SealedLocalDateRange.LAST_SETTLE().itemId) {
                binding.cgDateRange.createChoiceChip(
                    requireContext(),
                    formattedTitle.getCorrespondingQueryAndTitle().first,
                    item.itemId,
                    stateDateRange?.itemId == item.itemId
                ) { view ->
                    val chip = view as Chip
                    // Checking the custom chip only opens the picker, and stateDateRange changes
                    // once onPickDate runs. Unchecking it clears the range and rebuilds the chips,
                    // so none starts checked.
                    if (chip.id == SealedLocalDateRange.CustomRangeId) {
                        if (chip.isChecked) {
                            openDatePicker()
                        } else {
                            stateDateRange = null
                            populateDatesChips()
                        }
                    } else {
                        // Any other chip records its item directly as the current range.
                        stateDateRange = buildDateRange(item)
                    }
                }
            }
        }
    }

    /**
     * A filter chip starts checked when states.first contains an equal filter. Chips are appended
     * without clearing the group, unlike the date chips.
     */
    private fun populateFiltersChips() {
        val currentChips = states.first
        for (item in filters) {
            binding.cgFilter.createFilterChip(
                requireContext(),
                item.title,
                item.itemId,
                currentChips.contains(item)
            )
        }
    }

    /**
     * A sort chip starts checked when states.second contains an equal sort.
     */
    private fun populateSortsChips() {
        for (item in sorts) {
            binding.cgSort.createChoiceChip(
                requireContext(),
                item.title,
                item.itemId,
                states.second.contains(item)
            )
        }
    }

    /**
     * Forces the expanded state each time the dialog is shown, using the Material
     * design_bottom_sheet view; if that view is absent, !! throws.
     */
    private fun setExpanded(dialog: BottomSheetDialog) {
        dialog.setOnShowListener { shownDialog ->
            val bottomSheet =
                (shownDialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setListener() {
        binding.bottomsheetheaderFilterAndSort.binding.closeButton.setOnClickListener {
            dismiss()
        }
        // The arguments run left to right, so filters, then sorts, then the date range are read
        // and saved into state before the callback receives them.
        binding.bottomsheetheaderFilterAndSort.binding.confirmButton.setOnClickListener {
            filterListener?.accept(
                Pair(getSelectedFiltersChoice(), getSelectedSortChoice()),
                getSelectedDateChoice()
            )
            dismiss()
        }
    }

    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        // The rounded background is set on each transition to STATE_EXPANDED, and a new drawable
        // is built every time.
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swap in the rounded shape once the sheet is fully expanded
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Both listeners are attached before the dialog is returned, so they are in place before its
     * first show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }

    /**
     * Looks up each required view by id and builds CustomerFilterSortSheetBinding by hand; the
     * root must be a CardView or the cast throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =
            inflater.inflate(R.layout.fragment_product_store_filter_and_sort_bottom_sheet, container, false)
        val bottomSheetHeader =
            ViewBindings.findChildViewById<BottomSheetHeader>(view, R.id.bottomsheetheader_filter_and_sort)
        // Each missing view throws NullPointerException naming it. The three labels are
        // required but not kept in the binding.
        if (bottomSheetHeader == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bottomsheetheader_filter_and_sort)}")
            return null
        }
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.cg_date_range)
        if (chipGroup == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cg_date_range)}")
            return null
        }
        val chipGroup2 = ViewBindings.findChildViewById<ChipGroup>(view, R.id.cg_filter)
        if (chipGroup2 == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cg_filter)}")
            return null
        }
        val chipGroup3 = ViewBindings.findChildViewById<ChipGroup>(view, R.id.cg_sort)
        if (chipGroup3 == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cg_sort)}")
            return null
        }
        val dateRangeLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_date_range_label)
        if (dateRangeLabel == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_date_range_label)}")
            return null
        }
        val filterLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tvFilterLabel)
        if (filterLabel == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvFilterLabel)}")
            return null
        }
        val sortLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tvSortLabel)
        if (sortLabel == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvSortLabel)}")
            return null
        }
        // Only the root, the header and the three chip groups are kept.
        binding = CustomerFilterSortSheetBinding(
            view as CardView,
            bottomSheetHeader,
            chipGroup,
            chipGroup2,
            chipGroup3
        )
        return binding.rootView
    }

    /**
     * Buttons are wired first, then the chips are built, and the binding from onCreateView must
     * already be set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        populateFiltersChips()
        populateSortsChips()
        populateDatesChips()
    }
}
