/*
 * Shows a bottom sheet where the user picks cheque filters, a sort, an issue-date range and a
 * due-date range, starting from the values held by a builder. Each chip group is built from the
 * object instances of a sealed class, and each chip's id is the item's itemId, so checked chip ids
 * map straight back to items. Chip clicks and the date-range picker write to mutable state fields,
 * and a picked custom range rebuilds its group so that chip shows the new title. On confirm, four
 * getters read the checked chips, store the results back into state, and pass them to the callback
 * before the sheet is dismissed. The dialog opens expanded and gets a custom-shaped background
 * whenever it reaches the expanded state.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import java.time.LocalDateTime

import org.json.JSONObject

import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedDueDateRange
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedIssueDateRange
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.createChoiceChip
import net.galrevo.booking.utilModule.general.createFilterChip

import unnamed.ChequeFilterSortBinding
import unnamed.FiltersChequeBuilder
import unnamed.SharedChequeCallback
import unnamed.formatDate
import unnamed.showDefaultDateRangePicker
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Copies every builder value into mutable fields, so choices made in the sheet can replace them
 * without touching the builder.
 */
class BottomSheetFiltersCheque internal constructor(builder: FiltersChequeBuilder) : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView. The getters and populate functions all read it, so calling them
     * before the view exists throws.
     */
    lateinit var binding: ChequeFilterSortBinding

    /**
     * When this is null, confirm only dismisses the sheet and reports nothing.
     */
    private var filterListener: SharedChequeCallback? = builder.filterListener


    /**
     * The first list holds the active filters and the second the active sorts. The confirm getters
     * replace each half, and populateSortsChips may add a default sort.
     */
    private var states: Pair<List<SealedFilter>, List<SealedFilter>> = builder.states

    /**
     * Null means no issue-date chip starts checked. A CUSTOM_RANGE value carries the picked dates
     * and its own title.
     */
    private var stateIssueDateRange: SealedIssueDateRange? = builder.stateIssueDateRange
    /**
     * These dates are the picker's initial selection and are also used to rebuild the custom
     * chip's title.
     */
    private var startCustomIssueDate: LocalDateTime? = builder.startCustomIssueDate
    private var endCustomIssueDate: LocalDateTime? = builder.endCustomIssueDate

    private var stateDueDateRange: SealedDueDateRange? = builder.stateDueDateRange
    private var startCustomDueDate: LocalDateTime? = builder.startCustomDueDate
    private var endCustomDueDate: LocalDateTime? = builder.endCustomDueDate


    /**
     * Each sealed subclass must be an object, because a null objectInstance fails the non-null
     * cast. Sorting by itemId gives a stable chip order.
     */
    private val filters = RoomBillsQueryBuilder.SharedChequeFilter::class.sealedSubclasses
        .map { it.objectInstance as RoomBillsQueryBuilder.SharedChequeFilter }
        .sortedBy { it.itemId }

    /**
     * The same rule as filters applies here. These items are returned as SealedFilter by
     * getSelectedSortChoice.
     */
    private val sorts = RoomBillsQueryBuilder.SharedChequeSort::class.sealedSubclasses
        .map { it.objectInstance as RoomBillsQueryBuilder.SharedChequeSort }
        .sortedBy { it.itemId }


    // Object subclasses sorted by id, followed by the custom range entry
    private val issueDates = SealedIssueDateRange::class.sealedSubclasses
        .mapNotNull { it.objectInstance }
        .sortedBy { it.itemId } + SealedIssueDateRange.CUSTOM_RANGE()

    /**
     * mapNotNull drops the class-based CUSTOM_RANGE, which is then appended as a fresh default
     * instance so it always comes last.
     */
    private val dueDates = SealedDueDateRange::class.sealedSubclasses
        .mapNotNull { it.objectInstance }
        .sortedBy { it.itemId } + SealedDueDateRange.CUSTOM_RANGE()

    /**
     * Replaces the placeholder custom entry with one that holds the current custom dates, so its
     * title matches the last pick. Preset entries come back unchanged.
     */
    private fun buildIssueDateRange(item: SealedIssueDateRange): SealedIssueDateRange {
        return when (item) {
            is SealedIssueDateRange.CUSTOM_RANGE -> {
                val instance = SealedIssueDateRange.CUSTOM_RANGE(startCustomIssueDate, endCustomIssueDate)
                instance
            }

            else -> {
                item
            }

        }
    }

    /**
     * Works like buildIssueDateRange, using the due-date custom fields.
     */
    private fun buildDueDateRange(item: SealedDueDateRange): SealedDueDateRange {
        return when (item) {
            is SealedDueDateRange.CUSTOM_RANGE -> {
                val instance = SealedDueDateRange.CUSTOM_RANGE(startCustomDueDate, endCustomDueDate)
                instance
            }

            else -> {
                item
            }

        }
    }

    /**
     * Keeps the filters whose itemId is among the checked chip ids, in itemId order. It also
     * writes them into states.first and returns an empty list if nothing is checked.
     */
    private fun getSelectedFiltersChoice(): List<SealedFilter> {
        val selectedFilters = filters.filter { it.itemId in binding.cgFilter.checkedChipIds }
        states = Pair(selectedFilters, states.second)
        return selectedFilters
    }

    /**
     * Replaces only states.second and keeps the first half, so it can be called before or after
     * the filter getter.
     */
    private fun getSelectedSortChoice(): List<SealedFilter> {
        val selectedSorts = sorts.filter { it.itemId in binding.cgSort.checkedChipIds }
        states = Pair(states.first, selectedSorts)
        return selectedSorts
    }

    // A checked custom range only counts once it carries a non-empty query
    private fun getSelectedIssueDateChoice(): SealedIssueDateRange? {
        // These are choice chips, so at most one is expected to be checked. With none checked the
        // result is null.
        val selectedDate =
            issueDates.firstOrNull { it.itemId in binding.cgIssueDateRange.checkedChipIds }
        if (selectedDate?.itemId == SealedIssueDateRange.CustomRangeId) {
            // A missing or preset state, or a missing query, counts as length 0. A custom chip that
            // was checked without a completed pick then yields null. The state from the picker is
            // returned as is, not overwritten.
            val length = ((stateIssueDateRange as? SealedIssueDateRange.CUSTOM_RANGE)?.getCorrespondingNetworkQueryAndTitle()?.second as JSONObject?)?.length() ?: 0
            return if (length > 0) stateIssueDateRange else null
        }
        // A preset choice, or no choice at all, overwrites the stored state, so null here clears a
        // range that was passed in.
        stateIssueDateRange = selectedDate
        return selectedDate
    }

    /**
     * Mirrors getSelectedIssueDateChoice, but reads the query length without a JSONObject cast.
     */
    private fun getSelectedDueDateChoice(): SealedDueDateRange? {
        val selectedDate =
            dueDates.firstOrNull { it.itemId in binding.cgDueDateRange.checkedChipIds }
        // For the custom chip, only a stored CUSTOM_RANGE whose query is non-empty is returned.
        // Otherwise the result is null and the stored state is left as it is.
        if (selectedDate?.itemId == SealedDueDateRange.CustomRangeId) {
            val length = (stateDueDateRange as? SealedDueDateRange.CUSTOM_RANGE)?.getCorrespondingNetworkQueryAndTitle()?.second?.length() ?: 0
            return if (length > 0) stateDueDateRange else null
        }
        // A preset choice, or no choice at all, replaces the stored due-date state.
        stateDueDateRange = selectedDate
        return selectedDate
    }

    /**
     * Only the change to STATE_EXPANDED has an effect. Other states and sliding leave the
     * background as it is.
     */
    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Each expansion builds from the current background, which after the first
                    // expansion is the drawable set here before.
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    // Copies the current sheet background's look onto a drawable with the custom shape appearance
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()
        // The cast needs the sheet background to be a MaterialShapeDrawable. Any other drawable
        // throws ClassCastException.
        val currentDrawable = bottomSheet.background as MaterialShapeDrawable
        val newDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        // Enables the elevation overlay so the copied elevation can tint the fill as it did on the
        // original drawable.
        newDrawable.initializeElevationOverlay(context)
        newDrawable.fillColor = currentDrawable.fillColor
        newDrawable.setTintList(currentDrawable.tintList)
        newDrawable.elevation = currentDrawable.elevation
        newDrawable.strokeWidth = currentDrawable.strokeWidth
        newDrawable.strokeColor = currentDrawable.strokeColor
        return newDrawable
    }

    /**
     * The cast needs the base class to create a BottomSheetDialog. Both hooks are attached before
     * the dialog is returned, so they are in place before it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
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
        // attachToRoot is false because the fragment attaches the returned view itself.
        val rootView = inflater.inflate(
            R.layout.fragment_cheque_filter_and_sort_bottom_sheet,
            container,
            false
        )
        binding = ChequeFilterSortBinding.bind(rootView)
        return binding.root
    }

    /**
     * The chip groups must be filled here, since confirm reads their checked ids. Only the two
     * date groups are cleared before filling, because only they are rebuilt later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        populateFiltersChips()
        populateSortsChips()

        populateDatesChips()
        populateDueDatesChips()
    }

    private fun populateDatesChips() {
        binding.cgIssueDateRange.removeAllViews()
        issueDates.forEach { item ->
            val builtItem = buildIssueDateRange(item)
            // The title comes from the built item, so the custom chip shows the picked range. A
            // chip starts checked when the stored state has the same itemId, and the title must be
            // non-null because of the !! operator.
            binding.cgIssueDateRange.createChoiceChip(
                requireContext(),
                builtItem.getCorrespondingNetworkQueryAndTitle().first!!,
                item.itemId,
                stateIssueDateRange?.let { item.itemId == it.itemId } == true
            ) { chip ->
                val clickedChip = chip as Chip
                // The custom range chip opens the picker when checked and resets when unchecked
                if (clickedChip.id == SealedIssueDateRange.CustomRangeId) {
                    if (clickedChip.isChecked) {
                        // The stored state changes only when the picker calls onPickIssueDate, and
                        // that call rebuilds this group.
                        openIssueDatePicker()
                    } else {
                        // The custom dates are kept, so reopening the picker starts from the last
                        // pick while the chip shows the default title.
                        val defaultItem = SealedIssueDateRange.CUSTOM_RANGE()
                        stateIssueDateRange = defaultItem
                        clickedChip.text =
                            defaultItem.getCorrespondingNetworkQueryAndTitle().first
                    }
                } else {
                    // For a preset, buildIssueDateRange returns the item unchanged, so the preset
                    // itself becomes the state.
                    stateIssueDateRange = buildIssueDateRange(item)
                }
            }
        }
    }

    private fun populateDueDatesChips() {
        binding.cgDueDateRange.removeAllViews()

        dueDates.forEach { item ->
            val builtItem = buildDueDateRange(item)
            // Unlike the issue-date group, the title is passed here without a non-null assertion.
            binding.cgDueDateRange.createChoiceChip(
                requireContext(),
                builtItem.getCorrespondingNetworkQueryAndTitle().first,
                item.itemId,
                stateDueDateRange?.let { item.itemId == it.itemId } == true
            ) { chip ->
                val clickedChip = chip as Chip
                // The custom range chip opens the picker when checked and resets when unchecked
                if (clickedChip.id == SealedDueDateRange.CustomRangeId) {
                    if (clickedChip.isChecked) {
                        // The stored state changes only when the picker calls onPickDueDate.
                        openDueDatePicker()
                    } else {
                        // Resets the chip to the default title, but keeps the custom due dates for
                        // the next time the picker opens.
                        val defaultItem = SealedDueDateRange.CUSTOM_RANGE()
                        stateDueDateRange = defaultItem
                        clickedChip.text =
                            defaultItem.getCorrespondingNetworkQueryAndTitle().first
                    }
                } else {
                    stateDueDateRange = buildDueDateRange(item)
                }
            }
        }
    }

    /**
     * The current custom dates are passed in as the initial selection, and the result comes back
     * through onPickIssueDate.
     */
    private fun openIssueDatePicker() {
        showDefaultDateRangePicker(
            childFragmentManager,
            startCustomIssueDate,
            endCustomIssueDate,
            ::onPickIssueDate,
        )
    }

    private fun openDueDatePicker() {
        showDefaultDateRangePicker(
            childFragmentManager,
            startCustomDueDate,
            endCustomDueDate,
            ::onPickDueDate,
        )
    }

    /**
     * Stores the picked dates and a new custom state, then rebuilds the group so the custom chip
     * gets its new title and comes back checked.
     */
    fun onPickIssueDate(startDate: LocalDateTime?, endDate: LocalDateTime?) {
        startCustomIssueDate = startDate
        endCustomIssueDate = endDate
        stateIssueDateRange = SealedIssueDateRange.CUSTOM_RANGE(startDate, endDate)
        // Debug values are only evaluated, nothing is output
        "startDate: " + startCustomIssueDate?.formatDate()
        "endDate: " + endCustomIssueDate?.formatDate()
        "title: " + stateIssueDateRange?.getCorrespondingNetworkQueryAndTitle()?.first
        "query: " + stateIssueDateRange?.getCorrespondingNetworkQueryAndTitle()?.second
        // The rebuild recreates every chip and checks the one that matches stateIssueDateRange,
        // which is now the custom entry.
        populateDatesChips()
    }

    /**
     * Works like onPickIssueDate for the due-date fields and chip group.
     */
    fun onPickDueDate(startDate: LocalDateTime?, endDate: LocalDateTime?) {
        startCustomDueDate = startDate
        endCustomDueDate = endDate
        stateDueDateRange = SealedDueDateRange.CUSTOM_RANGE(startDate, endDate)
        // Debug values are only evaluated, nothing is output
        "startDate: " + startCustomDueDate?.formatDate()
        "endDate: " + endCustomDueDate?.formatDate()
        "title: " + stateDueDateRange?.getCorrespondingNetworkQueryAndTitle()?.first
        "query: " + stateDueDateRange?.getCorrespondingNetworkQueryAndTitle()?.second
        populateDueDatesChips()
    }

    /**
     * When no sort was passed in, CLOSEST_DUE_DATE is added so that its chip starts checked. For
     * example, an empty second list becomes a list holding only CLOSEST_DUE_DATE.
     */
    private fun populateSortsChips() {
        if (states.second.isEmpty()) {
            val mutableList = states.second.toMutableList()
            mutableList.add(RoomBillsQueryBuilder.SharedChequeSort.CLOSEST_DUE_DATE)
            states = Pair(states.first, mutableList)
        }
        sorts.forEach { item ->
            binding.cgSort.createChoiceChip(
                requireContext(),
                item.title,
                item.itemId,
                states.second.contains(item)
            )
        }
    }

    /**
     * Filter chips allow several selections, and each one is checked when its item is in the
     * active filter list.
     */
    private fun populateFiltersChips() {
        val (activeFilters, _) = states

        filters.forEach { item ->
            binding.cgFilter.createFilterChip(
                requireContext(),
                item.title,
                item.itemId,
                activeFilters.contains(item)
            )
        }
    }

    /**
     * On show, finds the sheet container and forces STATE_EXPANDED, so the sheet does not open at
     * its peek height. The cast needs the container to be a FrameLayout.
     */
    private fun setExpanded(dialog: BottomSheetDialog) {
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setListener() {
        // Closing skips the listener, so choices made in the sheet are not reported.
        binding.bottomsheetheaderFilterAndSort.binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.bottomsheetheaderFilterAndSort.binding.confirmButton.setOnClickListener {
            filterListener?.let {
                // The getters update the state fields as they read the chips. Filters are read
                // before sorts.
                val filtersAndSort = Pair(getSelectedFiltersChoice(), getSelectedSortChoice())
                // The date getters run as arguments, issue date first, each returning null for a
                // custom chip with no completed pick.
                it.onListReceived(filtersAndSort, getSelectedIssueDateChoice(), getSelectedDueDateChoice())
            }
            // Dismisses the sheet whether or not a listener was set.
            this@BottomSheetFiltersCheque.dismiss()
            // Debug values are only evaluated, nothing is output
            startCustomIssueDate?.formatDate()
            endCustomIssueDate?.formatDate()
            stateIssueDateRange?.getCorrespondingNetworkQueryAndTitle()?.first
            stateIssueDateRange?.getCorrespondingNetworkQueryAndTitle()?.second.toString()

            startCustomDueDate?.formatDate()
            endCustomDueDate?.formatDate()
            stateDueDateRange?.getCorrespondingNetworkQueryAndTitle()?.first
            stateDueDateRange?.getCorrespondingNetworkQueryAndTitle()?.second.toString()
        }
    }
}
