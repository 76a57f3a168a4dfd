/*
 * Presents a bottom sheet where the user picks bill list filters, one sort order and a date range
 * as chips, then hands the choices back through the builder's listener. The builder seeds the
 * initial selections, the listener and the custom dates, and onViewCreated fills the three chip
 * groups from that state. The confirm button reads the checked chips back into the same state,
 * calls onFilterChange and dismisses. Picking a custom range goes through a date range picker
 * whose callback stores the dates and rebuilds the date chips. The dialog opens fully expanded and
 * gets a reshaped background each time it reaches the expanded state.
 */
package net.galrevo.booking.ui.view.dialog

import com.google.android.material.shape.ShapeAppearanceModel
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.chip.Chip
import com.google.android.material.shape.MaterialShapeDrawable
import java.time.LocalDateTime
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBillListQueryBuilder.SealedBillListFilter
import net.galrevo.booking.RoomDatabases.RoomBillListQueryBuilder.SealedBillListSort
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.createChoiceChip
import net.galrevo.booking.utilModule.general.createFilterChip
import unnamed.CustomerFilterSortSheetBinding
import unnamed.FiltersBuilder
import unnamed.formatDate
import unnamed.logValue
import unnamed.showDefaultDateRangePicker
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Built from a FiltersBuilder, which supplies the initial selections, listener and custom dates.
 */
class BottomSheetFiltersBillList(builder: FiltersBuilder) :
    BaseBottomSheetFragment() {

    /**
     * Each sealed subclass must be an object or the !! throws when the sheet is built; sorting by
     * itemId fixes the chip order.
     */
    private val filters = SealedBillListFilter::class.sealedSubclasses
        .map { it.objectInstance!! }.sortedBy { it.itemId }

    private val sorts = SealedBillListSort::class.sealedSubclasses
        .map { it.objectInstance!! }.sortedBy { it.itemId }

    /**
     * The two kinds built with constructor arguments are classes with no object instance, so
     * mapNotNull drops them and one default instance of each is appended, placing last-settle and
     * custom range after the fixed ranges.
     */
    private val dates = (SealedLocalDateRange::class.sealedSubclasses
        .mapNotNull { it.objectInstance }.sortedBy { it.itemId }
            + listOf(SealedLocalDateRange.LAST_SETTLE(), SealedLocalDateRange.CUSTOM_RANGE()))

    lateinit var binding: CustomerFilterSortSheetBinding
    /**
     * Pair of selected filters (first) and selected sorts (second); read when chips are built and
     * overwritten half by half when the selection is applied.
     */
    private var states = builder.states
    private var filterListener = builder.filterListener

    private var settledDate: String? = null
    private var startCustomDate: LocalDateTime? = builder.startCustomDate
    private var endCustomDate: LocalDateTime? =
        builder.endCustomDate

    /**
     * The date range currently chosen; chip clicks and the picker callback update it, and it
     * decides which date chip starts checked.
     */
    private var stateDateRange: SealedLocalDateRange? =
        builder.stateDateRange

    /**
     * Copies fill, tint, elevation and stroke from the sheet's current background onto a new
     * drawable shaped by the custom shape style, so only the corner shape changes; the cast
     * requires the existing background to be a MaterialShapeDrawable.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()

        val background = bottomSheet.background
        val materialShapeDrawable = background as MaterialShapeDrawable
        val mutate = MaterialShapeDrawable(shapeAppearanceModel)
        mutate.initializeElevationOverlay(context)
        mutate.fillColor = materialShapeDrawable.fillColor
        mutate.tintList = materialShapeDrawable.tintList
        mutate.elevation = materialShapeDrawable.elevation
        mutate.strokeWidth = materialShapeDrawable.strokeWidth
        mutate.strokeColor = materialShapeDrawable.strokeColor
        return mutate
    }

    /**
     * Returns the range of the first checked date chip in list order, or null when none is
     * checked.
     */
    private fun getSelectedDateChoice(): SealedLocalDateRange? {
        val dateRange = dates.firstOrNull { binding.cgDateRange.checkedChipIds.contains(it.itemId) }
        // The list's custom range instance has no dates, so the stored state is returned instead;
        // if the custom chip is checked but no date was ever picked, the state is not custom and
        // the result is null.
        if (dateRange?.itemId == SealedLocalDateRange.CustomRangeId) {
            // A custom range counts only once a date has been picked for it
            return if (stateDateRange?.itemId == SealedLocalDateRange.CustomRangeId &&
                !stateDateRange?.getCorrespondingQueryAndTitle()?.second.isNullOrEmpty()) stateDateRange
            else null
        } else{
            // Keeps the state in step with the fixed range that was checked.
            stateDateRange = dateRange
        }
        return dateRange
    }

    /**
     * Writes the checked filters into states.first as a side effect, so a later rebuild of the
     * chips shows them checked.
     */
    private fun getSelectedFiltersChoice(): List<SealedFilter> {
        return filters.filter { binding.cgFilter.checkedChipIds.contains(it.itemId) }
            .also { states = Pair(it, states.second) }
    }

    /**
     * Writes the checked sorts into states.second, leaving the filter half as it is.
     */
    private fun getSelectedSortChoice(): List<SealedFilter> {
        return sorts.filter { binding.cgSort.checkedChipIds.contains(it.itemId) }
            .also { states = Pair(states.first, it) }
    }

    /**
     * Callback for the date range picker, with both dates defaulting to null. Setting the state to
     * custom makes the rebuilt chip group check the custom chip, and buildDateRange gives that
     * chip a title from the new dates.
     */
    fun onPickDate(startDate: LocalDateTime? = null, endDate: LocalDateTime? = null) {
        this.startCustomDate = startDate
        this.endCustomDate = endDate
        this.stateDateRange = SealedLocalDateRange.CUSTOM_RANGE(startDate, endDate)
        TAG.logValue(
            "startDate: ",
            startCustomDate?.formatDate()
        )
        TAG.logValue("endDate: ", endCustomDate?.formatDate())
        TAG.logValue("settledDate: ", settledDate)
        TAG.logValue("title: ", stateDateRange?.getCorrespondingQueryAndTitle()?.first)
        TAG.logValue("query: ", stateDateRange?.getCorrespondingQueryAndTitle()?.second)
        populateDatesChips()
    }

    /**
     * The picker opens on the current custom dates and reports the result through onPickDate.
     */
    private fun openDatePicker() {
        showDefaultDateRangePicker(
            childFragmentManager,
            startCustomDate,
            endCustomDate,
            ::onPickDate
        )
    }


    private fun populateDatesChips() {
        // Cleared first because onPickDate calls this again; without it each pick would append
        // another full set of date chips.
        binding.cgDateRange.removeAllViews()
        dates.forEachIndexed { index, item ->
            val dr = buildDateRange(item)
            // The last-settle chip is shown only when a settled date is known
            if (dates[index].itemId == SealedLocalDateRange.LAST_SETTLE().itemId) {
                // Without a settled date no chip is added for last-settle at all.
                settledDate?.let { date ->
                    binding.cgDateRange.createChoiceChip(
                        requireContext(),
                        dr.getCorrespondingQueryAndTitle().first,
                        item.itemId,
                        stateDateRange?.let { item.itemId == stateDateRange!!.itemId } ?: false
                    ) { view ->
                        stateDateRange = buildDateRange(item)
                    }
                }
            } else {
                binding.cgDateRange.createChoiceChip(
                    requireContext(),
                    dr.getCorrespondingQueryAndTitle().first,
                    item.itemId,
                    stateDateRange?.let { item.itemId == stateDateRange!!.itemId } ?: false
                ) { view ->
                    if ((view as Chip).id == SealedLocalDateRange.CustomRangeId) {
                        openDatePicker()
                    } else {
                        stateDateRange = buildDateRange(item)
                    }
                }
            }
        }
    }

    /**
     * Fills the two parameterised kinds with the sheet's current settled date or custom dates;
     * every other range is an object and is returned unchanged.
     */
    private fun buildDateRange(item: SealedLocalDateRange): SealedLocalDateRange {
        return when (item) {
            is SealedLocalDateRange.LAST_SETTLE -> {
                SealedLocalDateRange.LAST_SETTLE(settledDate)
            }

            is SealedLocalDateRange.CUSTOM_RANGE -> {
                SealedLocalDateRange.CUSTOM_RANGE(startCustomDate, endCustomDate)
            }

            else -> item
        }
    }

    private fun populateFiltersChips() {
        val selectedFilters = states.first
        // Several filters can be checked at once; a chip starts checked when its object is in the
        // saved selection.
        filters.forEach {
            binding.cgFilter.createFilterChip(
                requireContext(),
                it.title,
                it.itemId,
                selectedFilters.contains(it)
            )
        }
    }

    private fun populateSortsChips() {
        // With no saved sort, NEWEST is stored and preselected, so states.second is non-empty from
        // here on.
        if (states.second.isEmpty()) {
            states = Pair(states.first, mutableListOf(SealedBillListSort.NEWEST))
        }
        val selectedSorts = states.second
        sorts.forEach {
            binding.cgSort.createChoiceChip(
                requireContext(),
                it.title,
                it.itemId,
                selectedSorts.contains(it)
            )
        }
    }

    private fun setExpanded(dialog: BottomSheetDialog) {
        // The sheet container exists only once the dialog is shown, hence the show listener; the
        // !! requires the library's design_bottom_sheet view to be present.
        dialog.setOnShowListener {
            val bottomSheet: FrameLayout = dialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setListener() {
        binding.bottomsheetheaderFilterAndSort.binding.closeButton.setOnClickListener { onCancelFilters() }
        binding.bottomsheetheaderFilterAndSort.binding.confirmButton.setOnClickListener { onApplyFilters() }
    }

    /**
     * With no listener nothing is reported, but the sheet still closes. Filters and sorts are read
     * before the date range, and each read updates this sheet's state.
     */
    private fun onApplyFilters() {
        filterListener?.apply {
            val selectedFilters = getSelectedFiltersChoice()
            val selectedSorts = getSelectedSortChoice()
            val filtersAndSorts = Pair(selectedFilters, selectedSorts)
            val dateRange = getSelectedDateChoice()
            onFilterChange(filtersAndSorts, dateRange)
        }
        dismiss()
        TAG.logValue("startDate: ", startCustomDate?.formatDate())
        TAG.logValue("endDate: ", endCustomDate?.formatDate())
        TAG.logValue("title: ", stateDateRange?.getCorrespondingQueryAndTitle()?.first)
        TAG.logValue("query: ", stateDateRange?.getCorrespondingQueryAndTitle()?.second)
    }

    private fun onCancelFilters() {
        dismiss()
    }

    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        dialog.behavior.addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Other states keep whatever background is already set.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Apply rounded corners only when the bottom sheet is expanded
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base fragment creating a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so every chip and listener helper may run only after this
        // assignment.
        binding = CustomerFilterSortSheetBinding.inflate(inflater, container)
        return binding.rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TAG.logValue("Size : ", SealedBillListFilter::class.sealedSubclasses.size.toString())
        TAG.logValue("startDate: ", startCustomDate?.formatDate())
        TAG.logValue("endDate: ", endCustomDate?.formatDate())
        // Buttons are wired and all three chip groups built from the builder's state once the view
        // exists; the sort group also stores its NEWEST default here.
        setListener()
        populateFiltersChips()
        populateSortsChips()
        populateDatesChips()
    }
}
