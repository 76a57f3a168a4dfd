/*
 * Shows a bottom sheet where the user checks customer filter chips, one sort chip and one
 * date-range chip, starting from the selections held in a CustomerFiltersBuilder. onCreateDialog
 * forces the sheet open and swaps its background on expansion; onCreateView inflates the binding;
 * onViewCreated wires the header buttons and builds all three chip groups. Each sealed option's
 * itemId is also its chip's view id, so checked chip ids are mapped back to options on confirm and
 * handed to the listener. The fields states, stateDateRange and the custom start and end dates are
 * shared between the chip callbacks, the date picker and the confirm handler.
 */
package net.galrevo.booking.ui.view.dialog

import com.google.android.material.shape.ShapeAppearanceModel
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.shape.MaterialShapeDrawable
import java.time.LocalDateTime
import net.galrevo.booking.R.style
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.createChoiceChip
import net.galrevo.booking.utilModule.general.createFilterChip
import unnamed.CustomerFilterSortSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.showDefaultDateRangePicker
import unnamed.CustomerFiltersBuilder
import unnamed.DateRangeSelectionListener
import unnamed.logValue
import unnamed.formatDate

/**
 * The builder supplies the listener, previous filter and sort selections, the settle date (from
 * builder.title), the date range and the custom start and end dates.
 */
class BottomSheetFiltersCustomers(
    builder: CustomerFiltersBuilder,
) : BaseBottomSheetFragment() {

    /**
     * Gives the fragment a no-argument constructor for the framework to use when it recreates it,
     * starting from a fresh CustomerFiltersBuilder.
     */
    constructor() : this(CustomerFiltersBuilder())
    /**
     * Requires every sealed subclass to be an object; otherwise the !! throws while the fragment
     * is being constructed.
     */
    private val filters =
        RoomBillsQueryBuilder.SealedCustomerFilter::class
            .sealedSubclasses
            .map { it.objectInstance!! }
            .sortedBy { it.itemId }
    private val sorts =
        RoomBillsQueryBuilder.SealedCustomerSort::class
            .sealedSubclasses
            .map { it.objectInstance!! }
            .sortedBy { it.itemId }
    /**
     * mapNotNull keeps only object subclasses, so the two class-based ranges are left out there
     * and appended last as empty placeholders that buildDateRange fills in later.
     */
    private val dates =
        SealedLocalDateRange::class
            .sealedSubclasses
            .mapNotNull { it.objectInstance }
            .sortedBy { it.itemId } +
                listOf(
                    (SealedLocalDateRange.LAST_SETTLE()),
                    SealedLocalDateRange.CUSTOM_RANGE(),
                )

    private var filterListener: DateRangeSelectionListener? = builder.mode
    /**
     * first holds the checked customer filters and second the checked sorts; both are typed Any
     * and cast back to lists when the chips are built.
     */
    private var states: Pair<Any, Any> = builder.lists as Pair<Any, Any>
    lateinit var binding: CustomerFilterSortSheetBinding
    private var settledDate = builder.title
    private var stateDateRange = builder.dateRange
    private var startCustomDate = builder.startDateTime
    private var endCustomDate = builder.endDateTime

    /**
     * Fills in the placeholders with current state, e.g. the CUSTOM_RANGE placeholder becomes
     * CUSTOM_RANGE(startCustomDate, endCustomDate); object ranges are returned unchanged.
     */
    private fun buildDateRange(item: SealedLocalDateRange): SealedLocalDateRange =
        when (item) {
            is SealedLocalDateRange.LAST_SETTLE -> {
                SealedLocalDateRange.LAST_SETTLE(settledDate)
            }
            is SealedLocalDateRange.CUSTOM_RANGE -> {
                SealedLocalDateRange.CUSTOM_RANGE(startCustomDate, endCustomDate)
            }
            else -> {
                item
            }
        }

    /**
     * Copies fill, tint, elevation and stroke from the current background so that only the shape
     * changes; the cast fails if the background is not a MaterialShapeDrawable.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder(context, 0, style.CustomShapeAppearanceBottomSheetDialog).build()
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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            CustomerFilterSortSheetBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setListener()

        populateFiltersChips()
        populateSortsChips()
        populateDatesChips()
    }

    /**
     * Returns the first date entry whose id is checked; with none checked it clears stateDateRange
     * and returns null.
     */
    private fun getSelectedDateChoice(): SealedLocalDateRange? {
        val selectedDate =
            dates.find { it.itemId in binding.cgDateRange.checkedChipIds }
                ?: return null.also { stateDateRange = null }
        // For the custom chip the stored entry itself is not returned; stateDateRange, set by
        // onPickDate, is used instead.
        if (selectedDate.itemId == SealedLocalDateRange.CustomRangeId) {
            // A custom range only counts once a range has actually been picked
            return if (stateDateRange !is SealedLocalDateRange.CUSTOM_RANGE ||
                stateDateRange?.getCorrespondingQueryAndTitle()?.second.isNullOrEmpty()
            ) null else stateDateRange
        }
        // Non-custom choices are returned as stored in dates, and stateDateRange is made to match.
        return selectedDate.also { stateDateRange = it }
    }

    /**
     * Also writes the result into states.first, so states mirrors what was last confirmed.
     */
    private fun getSelectedFiltersChoice(): List<SealedFilter> =
        filters
            .filter { it.itemId in binding.cgFilter.checkedChipIds }
            .also { states = it to states.second }

    private fun getSelectedSortChoice(): List<SealedFilter> =
        sorts
            .filter { it.itemId in binding.cgSort.checkedChipIds }
            .also { states = states.first to it }

    /**
     * Either end may be null. After storing the range, the date chips are rebuilt so that the
     * custom chip shows the new title and is checked, since its itemId matches stateDateRange.
     */
    fun onPickDate(
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
    ) {
        startCustomDate = startDate
        endCustomDate = endDate
        stateDateRange = SealedLocalDateRange.CUSTOM_RANGE(startDate, endDate)

        "startDate: ".logValue(startDate?.formatDate())
        "endDate: ".logValue(endDate?.formatDate())
        "settledDate: ".logValue(settledDate)
        "title: ".logValue(stateDateRange!!.getCorrespondingQueryAndTitle().first)
        "query: ".logValue(stateDateRange!!.getCorrespondingQueryAndTitle().second)
        populateDatesChips()
    }

    private fun openDatePicker() {
        // The picker opens with the current custom dates as its initial selection and reports the
        // picked range to onPickDate.
        showDefaultDateRangePicker(
            childFragmentManager,
            startCustomDate,
            endCustomDate,
        ) { startDate, endDate ->
            onPickDate(startDate, endDate)
        }
    }

    private fun populateDatesChips() {
        // This runs again after every date pick, so existing chips are removed first to avoid
        // duplicate chips with the same ids.
        binding.cgDateRange.removeAllViews()
        dates.forEach filter@{ date ->
            val item = buildDateRange(date)
            // The last-settle chip is only shown when a settle date is known
            if (date.itemId == SealedLocalDateRange.LAST_SETTLE().itemId) {
                // Skips this entry only; the other chips are still built.
                if (settledDate == null) return@filter
            }
            // A chip starts checked when its itemId equals the itemId of stateDateRange.
            binding.cgDateRange.createChoiceChip(
                requireContext(),
                item.getCorrespondingQueryAndTitle().first,
                date.itemId,
                stateDateRange != null && date.itemId == stateDateRange!!.itemId,
            ) { view ->
                when ((view as Chip).id) {
                    // Checking the custom chip opens the picker; unchecking it resets
                    // stateDateRange to an empty CUSTOM_RANGE and puts that range's default title
                    // back on the chip.
                    SealedLocalDateRange.CustomRangeId -> {
                        if (view.isChecked) {
                            openDatePicker()
                        } else {
                            (SealedLocalDateRange.CUSTOM_RANGE()).also { stateDateRange = it }.getCorrespondingQueryAndTitle().let {
                                view.text = it.first
                            }
                        }
                    }
                    else -> {
                        // Any other chip stores its filled-in range at once, so stateDateRange
                        // follows the user's clicks before confirm.
                        stateDateRange = buildDateRange(date)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateFiltersChips() {
        // Unchecked cast; equality with the object entries in filters decides which chips start
        // checked.
        val checkedFilters = states.first as List<RoomBillsQueryBuilder.SealedCustomerFilter>

        filters.forEach { filter ->
            binding.cgFilter.createFilterChip(
                requireContext(),
                filter.title,
                filter.itemId,
                checkedFilters.contains(filter),
            )
        }
    }

    private fun populateSortsChips() {
        // With no previous sort, NEWEST is checked, so the sort group opens with one choice
        // selected.
        if ((states.second as List<SealedFilter>).isEmpty()) {
            states = states.first to mutableListOf(RoomBillsQueryBuilder.SealedCustomerSort.NEWEST)
        }
        val checkedSorts = states.second as List<SealedFilter>
        sorts.forEach { sort ->
            binding.cgSort.createChoiceChip(
                requireContext(),
                sort.title,
                sort.itemId,
                checkedSorts.contains(sort),
            )
        }
    }

    @SuppressLint("PrivateResource")
    private fun setExpanded(dialog: BottomSheetDialog) {
        // When the dialog shows, looks up the Material bottom sheet container by its library id
        // and sets its behavior to fully expanded.
        dialog.setOnShowListener {
            (dialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                .let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet as FrameLayout).state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
        }
    }

    private fun setListener() {
        binding.bottomsheetheaderFilterAndSort.binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Filters and sorts are read before the date; the listener gets Pair(filters, sorts) and
        // the date range or null, and nothing is sent if no listener was given.
        binding.bottomsheetheaderFilterAndSort.binding.confirmButton.setOnClickListener {
            filterListener?.onDateRangeSelected(
                getSelectedFiltersChoice() to getSelectedSortChoice(),
                getSelectedDateChoice(),
            )
            dismiss()
            // Leftover debug evaluation; the results are discarded
            TAG.apply {
                startCustomDate?.formatDate()
                endCustomDate?.formatDate()
                stateDateRange?.getCorrespondingQueryAndTitle()?.first
                stateDateRange?.getCorrespondingQueryAndTitle()?.second
            }
        }
    }

    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        // Each time the sheet reaches STATE_EXPANDED, its background is replaced with a new
        // drawable built from the custom shape style; other states leave the background as it is.
        dialog.behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            val materialShapeDrawable = createMaterialShapeDrawable(bottomSheet)
                            materialShapeDrawable.interpolation = 0f
                            bottomSheet.background = materialShapeDrawable
                        }
                    }
                }

                // Slide progress is ignored; only completed state changes swap the background.
                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                }
            },
        )
    }
}
