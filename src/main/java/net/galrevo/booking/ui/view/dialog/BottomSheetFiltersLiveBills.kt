/*
 * Shows a bottom sheet with three chip groups: bill filters (multi-select), and sorts and date
 * ranges (single choice). The groups start from the selections in a DateRangeFilter, and the
 * user's picks go back through its LiveBillsActionHandler. Each chip's view id is its option's
 * itemId, so a selection is read by matching checkedChipIds against the option lists.
 * stateDateRange carries the date choice between chip clicks, the date picker callback and the
 * confirm handler, and the date group is rebuilt whenever the custom range changes. onCreateView
 * must set binding before onViewCreated wires the header buttons and fills the groups.
 */
package net.galrevo.booking.ui.view.dialog

import com.google.android.material.shape.ShapeAppearanceModel
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.shape.MaterialShapeDrawable

import java.time.LocalDateTime

import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.createChoiceChip
import net.galrevo.booking.utilModule.general.createFilterChip

import unnamed.formatDate
import unnamed.CustomerFilterSortSheetBinding
import unnamed.DateRangeFilter
import unnamed.LiveBillsActionHandler
import unnamed.showDefaultDateRangePicker
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The builder is read only in the property initialisers below; the sheet then edits its own copies
 * of those values.
 */
class BottomSheetFiltersLiveBills(builder: DateRangeFilter) :
    BaseBottomSheetFragment() {
    /**
     * Takes the object instance of every SharedBillFilter subclass, in itemId order; the cast
     * fails for any subclass that is not an object, since its objectInstance is null.
     */
    private val filters =
        RoomBillsQueryBuilder.SharedBillFilter::class.sealedSubclasses.map { it.objectInstance as RoomBillsQueryBuilder.SharedBillFilter }
            .sortedBy { it.itemId }
    private val sorts =
        RoomBillsQueryBuilder.SharedBillSort::class.sealedSubclasses.map { it.objectInstance as RoomBillsQueryBuilder.SharedBillSort }
            .sortedBy { it.itemId }
    /**
     * mapNotNull keeps only object subclasses, so LAST_SETTLE and CUSTOM_RANGE (classes, built
     * with a constructor) are appended as blank instances after the sorted objects, and their
     * chips come last.
     */
    private val dates =
        SealedLocalDateRange::class.sealedSubclasses.mapNotNull { it.objectInstance }
            .sortedBy { it.itemId } + listOf(
            SealedLocalDateRange.LAST_SETTLE(),
            SealedLocalDateRange.CUSTOM_RANGE()
        )
    /**
     * A null listener makes the confirm button only dismiss the sheet.
     */
    private var filterListener: LiveBillsActionHandler? = builder.filter
    /**
     * Pair of selected filters (first) and sorts (second); the populate methods read it to
     * pre-check chips, and the get...Choice methods overwrite it on confirm.
     */
    private var states = builder.range
    private var settledDate: String? = null
    private var stateDateRange: SealedLocalDateRange? = builder.rangeType
    private var startCustomDate: LocalDateTime? = builder.startDate
    /**
     * With startCustomDate, holds the last picker result; both seed the next picker and the custom
     * chip title.
     */
    private var endCustomDate: LocalDateTime? = builder.endDate


    /**
     * dates holds only blank LAST_SETTLE and CUSTOM_RANGE instances, so this returns a fresh one
     * carrying the current settledDate or custom dates; object ranges carry no data and are
     * returned unchanged.
     */
    private fun buildDateRange(item: SealedLocalDateRange): SealedLocalDateRange {
        return when (item) {
            is SealedLocalDateRange.LAST_SETTLE -> {
                SealedLocalDateRange.LAST_SETTLE(settledDate = this.settledDate)
            }

            is SealedLocalDateRange.CUSTOM_RANGE -> {
                SealedLocalDateRange.CUSTOM_RANGE(
                    startCustomDate = this.startCustomDate,
                    endCustomDate = this.endCustomDate
                )
            }

            else -> {
                item
            }
        }
    }

    /**
     * Keeps the current background's fill, tint, elevation and stroke and changes only the shape,
     * which comes from CustomShapeAppearanceBottomSheetDialog.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder(
                context,
                0, R.style.CustomShapeAppearanceBottomSheetDialog
            ).build()
        // The sheet background must already be a MaterialShapeDrawable or this cast throws; after
        // the first swap it is the drawable returned here, so later calls still pass.
        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        newMaterialShapeDrawable.initializeElevationOverlay(context)
        newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable.fillColor
        newMaterialShapeDrawable.tintList = currentMaterialShapeDrawable.tintList
        newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
        newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
        newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor
        return newMaterialShapeDrawable
    }


    /**
     * The returns inside apply exit the whole function, so the reset at the end runs only when no
     * date chip is checked. A checked preset chip stores and returns its entry from dates; the
     * custom chip returns the current stateDateRange without changing it.
     */
    private fun getSelectedDateChoice(): SealedLocalDateRange? {
        dates.firstOrNull { binding.cgDateRange.checkedChipIds.contains(it.itemId) }
            ?.apply {
                if (itemId == SealedLocalDateRange.CustomRangeId) {
                    // A custom range only counts once it carries a query
                    return (stateDateRange as? SealedLocalDateRange.CUSTOM_RANGE)?.let { state ->
                        if ((state.getCorrespondingNetworkQueryAndTitle().second?.length() ?: 0) <= 0
                        ) return@let null
                        stateDateRange
                    }
                } else {
                    stateDateRange = this
                    return this
                }
            }
        // With nothing checked, the date state is cleared and the listener receives null.
        stateDateRange = null
        return null
    }

    /**
     * The result follows the itemId order of filters, not click order, and also replaces
     * states.first.
     */
    private fun getSelectedFiltersChoice(): List<SealedFilter> {
        val localState = mutableListOf<SealedFilter>()
        filters.forEach { filter ->
            if (binding.cgFilter.checkedChipIds.contains(filter.itemId)) {
                localState.add(filter)
            }
        }
        states = states.copy(first = localState)
        return localState
    }

    /**
     * Works like getSelectedFiltersChoice, over sorts and into states.second.
     */
    private fun getSelectedSortChoice(): List<SealedFilter> {
        val localState = mutableListOf<SealedFilter>()
        sorts.forEach { filter ->
            if (binding.cgSort.checkedChipIds.contains(filter.itemId)) {
                localState.add(filter)
            }
        }
        states = states.copy(second = localState)
        return localState
    }

    /**
     * Picker callback: stores both dates, nulls included, and sets stateDateRange to a
     * CUSTOM_RANGE with them, so the custom chip matches on itemId.
     */
    fun onPickDate(startDate: LocalDateTime?, endDate: LocalDateTime?) {
        startCustomDate = startDate
        endCustomDate = endDate
        stateDateRange = SealedLocalDateRange.CUSTOM_RANGE(startDate, endDate)
        Log.v(
            TAG,
            "startDate: ${
                startCustomDate?.let {
                    it.formatDate()
                }
            } endDate: ${
                endCustomDate?.let {
                    it.formatDate()
                }
            } settledDate: $settledDate" + "\n" +
                    "title: ${stateDateRange?.getCorrespondingNetworkQueryAndTitle()?.first}\n" +
                    "query: ${stateDateRange?.getCorrespondingNetworkQueryAndTitle()?.second}"
        )
        // Rebuilding recreates the custom chip checked and titled from the new range.
        populateDatesChips()
    }

    /**
     * Seeds the picker with the last chosen dates; the state changes only when onPickDate is
     * called back.
     */
    private fun openDatePicker() {
        showDefaultDateRangePicker(
            childFragmentManager,
            startCustomDate,
            endCustomDate,
            ::onPickDate
        )
    }

    /**
     * Clears the group first so that repeated calls from onPickDate don't add duplicate chips. A
     * chip is checked when its itemId equals stateDateRange's, and its title comes from
     * buildDateRange.
     */
    private fun populateDatesChips() {
        binding.cgDateRange.removeAllViews()
        dates
            .forEachIndexed { index, item ->
                val otherItem = buildDateRange(item)
                // LAST_SETTLE takes the else branch and gets a chip only while settledDate is
                // non-null; every other option always gets a chip.
                if (dates[index].itemId != SealedLocalDateRange.LAST_SETTLE().itemId)
                    binding.cgDateRange.createChoiceChip(
                        requireContext(),
                        otherItem.getCorrespondingNetworkQueryAndTitle().first,
                        item.itemId,
                        stateDateRange?.let { item.itemId == it.itemId } ?: false,
                    ) { view ->
                        val chip = view as Chip
                        // Checking the custom chip opens the picker, unchecking it resets the range
                        if (chip.id == SealedLocalDateRange.CustomRangeId) {
                            // Returning here leaves stateDateRange as it was until onPickDate
                            // fires.
                            if (chip.isChecked) {
                                openDatePicker()
                                return@createChoiceChip
                            }
                            // A CUSTOM_RANGE with no dates replaces the old range, and the chip
                            // title reverts to that blank range's title.
                            val customRange = SealedLocalDateRange.CUSTOM_RANGE()
                            stateDateRange = customRange
                            chip.text = customRange.getCorrespondingNetworkQueryAndTitle().first
                            return@createChoiceChip
                        }
                        // Stores a built range, which for an object range is the item itself.
                        stateDateRange = buildDateRange(item)
                    }
                else settledDate?.let {
                    // Selecting stores a LAST_SETTLE that carries the current settledDate.
                    binding.cgDateRange.createChoiceChip(
                        requireContext(),
                        otherItem.getCorrespondingNetworkQueryAndTitle().first,
                        item.itemId,
                        stateDateRange?.let { item.itemId == it.itemId } ?: false
                    ) {
                        stateDateRange = buildDateRange(item)
                    }
                }
            }
    }

    private fun populateFiltersChips() {
        val selectedFilters = states.first
        filters.forEach { filter ->
            binding.cgFilter.createFilterChip(
                requireContext(),
                filter.title,
                filter.itemId,
                selectedFilters.contains(filter)
            )
        }
    }

    private fun populateSortsChips() {
        // If the builder gave no sort, NEWEST is stored as the default so the sort group starts
        // with it checked.
        if (states.second.isEmpty())
            states = states.copy(
                second = mutableListOf(RoomBillsQueryBuilder.SharedBillSort.NEWEST)
            )
        sorts.forEach { sort ->
            binding.cgSort.createChoiceChip(
                requireContext(),
                sort.title, sort.itemId,
                states.second.contains(sort)
            )
        }
    }

    /**
     * Runs on every show; design_bottom_sheet is the Material container whose BottomSheetBehavior
     * controls the sheet state.
     */
    private fun setExpanded(dialog: BottomSheetDialog) {
        dialog.setOnShowListener {
            // Expand the bottom sheet to its full height
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setListener() {
        binding.bottomsheetheaderFilterAndSort.binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.bottomsheetheaderFilterAndSort.binding.confirmButton.setOnClickListener {
            // Filters and sorts are read before the date, and each read updates the sheet's state.
            // The list casts are unchecked, but they hold because the lists are built only from
            // filters and sorts.
            filterListener?.let { listener ->
                val filters = getSelectedFiltersChoice()
                val sorts = getSelectedSortChoice()
                val result =
                    Pair(filters as List<RoomBillsQueryBuilder.SharedBillFilter>, sorts as List<RoomBillsQueryBuilder.SharedBillSort>)
                val range = getSelectedDateChoice()
                listener.onFiltering(result, range)
            }
            // Dismisses whether or not a listener is set; the close button dismisses without
            // reporting anything.
            dismiss()
            Log.v(
                TAG,
                "startDate: ${
                    startCustomDate?.let { date ->
                        date.formatDate()
                    }
                } endDate: ${
                    endCustomDate?.let { date ->
                        date.formatDate()
                    }
                } " +
                        "title: ${stateDateRange?.getCorrespondingNetworkQueryAndTitle()?.first}\n" +
                        "query: ${stateDateRange?.getCorrespondingNetworkQueryAndTitle()?.second}"
            )
            Log.d(TAG, "${stateDateRange?.getCorrespondingNetworkQueryAndTitle()?.second}")
        }
    }

    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        // Set the rounded corners when bottom sheet is expanded
        dialog.behavior
            .addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Fires on every move into STATE_EXPANDED and replaces the background each time.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
    }

    /**
     * The cast throws unless the base class returns a BottomSheetDialog; both listeners are
     * attached before the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        (dialog as BottomSheetDialog).also {
            setExpanded(it)
            setRoundedCornersWhenExpanded(it)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // binding is lateinit and must be assigned here, before onViewCreated or any chip callback
        // reads it.
        binding = CustomerFilterSortSheetBinding.inflate(inflater, container)
        return binding.rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chips are filled after the listeners are set, from the builder state kept in states
        // and stateDateRange.
        setListener()
        populateFiltersChips()
        populateSortsChips()
        populateDatesChips()
    }


    /**
     * Reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CustomerFilterSortSheetBinding


}
