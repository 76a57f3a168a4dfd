/*
 * A bottom sheet where the user picks any number of transaction filters, sort chips and one date
 * range, seeded from a FiltersBuilder and sent back through that builder's listener on confirm.
 * Chip lists come from the object instances of sealed subclasses, ordered by itemId, and each
 * itemId doubles as the chip's view id. Until confirm, choices live only in the chip groups'
 * checked state, plus stateDateRange for date chips. Confirm reads them into states and
 * stateDateRange, reports them and dismisses. The custom range goes through a date picker whose
 * callback rebuilds the date chips.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.time.LocalDateTime
import databinding.BankTransactionsFilterSortBinding
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBankTransactionsQueryBuilder.SealedTransactionFilters
import net.galrevo.booking.RoomDatabases.RoomBankTransactionsQueryBuilder.SealedTransactionSorts
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.createChoiceChip
import net.galrevo.booking.utilModule.general.createFilterChip
import unnamed.FiltersBuilder
import unnamed.formatDate
import unnamed.logValue
import unnamed.showDefaultDateRangePicker

class BottomSheetFiltersBankTransactions(builder: FiltersBuilder) :
    BaseBottomSheetFragment() {

    /**
     * The platform recreates fragments through a public no-argument constructor; this one starts
     * from a default FiltersBuilder, so the builder's states and listener are whatever it defaults
     * to.
     */
    constructor() : this(FiltersBuilder())
    /**
     * When null, confirm only dismisses; no choices are read or reported.
     */
    private var filterListener: FiltersBuilder.Listener? = null
    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BankTransactionsFilterSortBinding
    /**
     * Every subclass must be an object: a class subclass has a null objectInstance and the cast
     * then fails while the fragment is constructed. The itemId order is the chip order on screen.
     */
    private val filters: List<SealedTransactionFilters> = SealedTransactionFilters::class.sealedSubclasses
        .map { it.objectInstance as SealedTransactionFilters }
        .sortedBy { it.itemId }

    /**
     * Same rule as filters: each sort subclass must be an object, and itemId sets chip order and
     * chip id.
     */
    private val sorts: List<SealedTransactionSorts> = SealedTransactionSorts::class.sealedSubclasses
        .map { it.objectInstance as SealedTransactionSorts }
        .sortedBy { it.itemId }

    /**
     * LAST_SETTLE and CUSTOM_RANGE take arguments, so they have no object instance; fresh ones of
     * those two come last.
     */
    private val dates: List<SealedLocalDateRange> = (SealedLocalDateRange::class.sealedSubclasses
        .mapNotNull { it.objectInstance }
        .sortedBy { it.itemId }
            + listOf(SealedLocalDateRange.LAST_SETTLE(), SealedLocalDateRange.CUSTOM_RANGE()))
    /**
     * First holds the chosen filters and second the chosen sorts; both are overwritten from the
     * chip groups when confirm is pressed.
     */
    private var states: Pair<List<SealedFilter>,List<SealedFilter>> =
        builder.states
    private var settledDate: String? = null
    /**
     * Current date choice; date chip clicks and onPickDate write it, and its itemId decides which
     * date chip is drawn checked.
     */
    private var stateDateRange: SealedLocalDateRange? = builder.stateDateRange
    /**
     * The custom range bounds are also handed to the picker as its initial selection.
     */
    private var startCustomDate: LocalDateTime?=builder.startCustomDate
    private var endCustomDate: LocalDateTime?=builder.endCustomDate

    /**
     * Property initializers and this block run in declaration order, so every builder value is
     * read once, at construction.
     */
    init {
        this.filterListener = builder.filterListener
    }


    /**
     * Requires the sheet's current background to be a MaterialShapeDrawable, otherwise the cast
     * throws ClassCastException. Shape comes from the style; fill, tint, elevation and stroke are
     * copied so only the corners change.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder(context, 0, R.style.CustomShapeAppearanceBottomSheetDialog)
                .build()

        //The developer can create the shape attributes and set them on a
        //MaterialShapeDrawable
        // Create a new MaterialShapeDrawable with the same attributes
        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        // The overlay is set up before the elevation is copied, so the copied elevation gets the
        // theme's elevation overlay.
        newMaterialShapeDrawable.initializeElevationOverlay(context)
        newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable.fillColor
        newMaterialShapeDrawable.tintList = currentMaterialShapeDrawable.tintList
        newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
        newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
        newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor

        return newMaterialShapeDrawable
    }


    /**
     * Takes the first date whose itemId is a checked chip id. For the custom chip it returns the
     * stored CUSTOM_RANGE only when its query is non-empty, and leaves stateDateRange untouched.
     * Example: custom chip checked but the picker was cancelled while stateDateRange still holds a
     * preset, so the safe cast yields null and the result is null. With nothing checked,
     * stateDateRange becomes null.
     */
    private fun getSelectedDateChoice(): SealedLocalDateRange? {
        val selectedDate = dates.firstOrNull { binding.cgDateRange.checkedChipIds.contains(it.itemId) }
        if (selectedDate?.itemId == SealedLocalDateRange.CustomRangeId) {
            (stateDateRange as? SealedLocalDateRange.CUSTOM_RANGE)?.getCorrespondingQueryAndTitle()?.second?.let { query ->
                if (query.isNotEmpty()) {
                    return stateDateRange
                }
            }
            return null
        }
        this.stateDateRange = selectedDate
        return selectedDate
    }


    /**
     * Several filter chips may be checked; each checked one is kept in filters order and stored as
     * states.first.
     */
    private fun getSelectedFiltersChoice(): List<SealedFilter> {
        val selectedFilters = filters.filter { binding.cgFilter.checkedChipIds.contains(it.itemId) }
        this.states = this.states.copy(first = selectedFilters)
        return selectedFilters
    }

    /**
     * Stores the checked sorts as states.second, replacing the NEWEST default set by
     * populateSortsChips.
     */
    private fun getSelectedSortChoice(): List<SealedFilter> {
        val selectedSorts = sorts.filter { binding.cgSort.checkedChipIds.contains(it.itemId) }
        this.states = this.states.copy(second = selectedSorts)
        return selectedSorts
    }



    /**
     * Picker callback: keeps the bounds and builds a CUSTOM_RANGE from them. Rebuilding the chips
     * then shows the new title, and the custom chip is drawn checked because its itemId matches
     * stateDateRange.
     */
    fun onPickDate(
        startDate: LocalDateTime?,
        endDate: LocalDateTime?
    ) {
        startCustomDate=startDate
        endCustomDate=endDate
        stateDateRange = SealedLocalDateRange.CUSTOM_RANGE(startDate, endDate)
        TAG.logValue("startDate: ", startCustomDate?.formatDate())
        TAG.logValue("endDate: ", endCustomDate?.formatDate())
        TAG.logValue("settledDate: ", settledDate)
        TAG.logValue("title: ", stateDateRange?.getCorrespondingQueryAndTitle()?.first)
        TAG.logValue("query: ", stateDateRange?.getCorrespondingQueryAndTitle()?.second)
        populateDatesChips()
    }

    private fun openDatePicker() {
        // Passing the stored bounds reopens the picker on the last chosen range; with both null it
        // gets no initial selection.
        showDefaultDateRangePicker(
            childFragmentManager,
            startCustomDate,
            endCustomDate,
            ::onPickDate
        )
    }

    private fun populateDatesChips() {
        // Runs again after every pick, so old chips are removed first; otherwise chips with
        // duplicate ids would pile up.
        binding.cgDateRange.removeAllViews()
        dates.forEachIndexed { index, item ->
            val date = buildDateRange(item)
            // LAST_SETTLE is told apart by comparing against a fresh instance's itemId.
            if (date.itemId != SealedLocalDateRange.LAST_SETTLE().itemId) {
                binding.cgDateRange.createChoiceChip(
                    requireContext(),
                    date.getCorrespondingQueryAndTitle().first,
                    date.itemId,
                    selected = stateDateRange?.itemId == date.itemId
                ) { cl ->
                    if ((cl as Chip).id == SealedLocalDateRange.CustomRangeId) {
                        // The custom chip opens the picker instead of setting stateDateRange; that
                        // happens only in onPickDate.
                        openDatePicker()
                    } else {
                       stateDateRange= buildDateRange(item)
                    }
                }
            } else {
                // The last-settle chip is only shown while settledDate is non-null.
                if (settledDate != null) {
                    binding.cgDateRange.createChoiceChip(
                        requireContext(),
                        date.getCorrespondingQueryAndTitle().first,
                        date.itemId,
                        selected = stateDateRange?.itemId == date.itemId
                    ) {
                       stateDateRange= buildDateRange(item)
                    }
                }
            }
        }
    }

    /**
     * LAST_SETTLE and CUSTOM_RANGE are rebuilt from the settled and custom dates, so their title
     * and query follow them; the other ranges are objects and stay as they are.
     */
    private fun buildDateRange(item: SealedLocalDateRange): SealedLocalDateRange = when (item) {
        is SealedLocalDateRange.LAST_SETTLE -> SealedLocalDateRange.LAST_SETTLE(settledDate)
        is SealedLocalDateRange.CUSTOM_RANGE -> SealedLocalDateRange.CUSTOM_RANGE(startCustomDate, endCustomDate)
        else -> item
    }

    /**
     * Filter chips get no click handler; their checked state is read only on confirm. contains
     * compares the builder's saved items with these object instances by equality.
     */
    private fun populateFiltersChips() {
        val selectedFilters = this.states.first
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
        // Falls back to NEWEST when nothing was saved, so a sort chip starts out checked.
        if (states.second.isEmpty()) {
            this.states = this.states.copy(second = mutableListOf(SealedTransactionSorts.NEWEST))
        }
        sorts.forEach { sort ->
            binding.cgSort.createChoiceChip(
                requireContext(),
                sort.title,
                sort.itemId,
                states.second.contains(sort)
            )
        }
    }

    private fun setExpanded(dialog: BottomSheetDialog) {
        // Replaces any earlier show listener. On show it finds the design_bottom_sheet frame and
        // expands it fully, skipping the collapsed peek height.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(parentLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Confirm reads filters, then sorts, then the date, calls the listener with them, and
     * dismisses. Without a listener the getters never run, so states and stateDateRange keep their
     * old values.
     */
    private fun setListener() {
        binding.header.binding.confirmButton.setOnClickListener {

            filterListener?.let {
                val selectedFilters = getSelectedFiltersChoice()
                val selectedSorts = getSelectedSortChoice()
                val selectedDate = getSelectedDateChoice()
                it.onFilterChange(Pair(selectedFilters, selectedSorts), selectedDate)
            }
            dismiss()
            // These logs run after dismiss and still read the fields, which the getters may just
            // have changed.
            with(this) {
                TAG.logValue("Ok Button Click::: startDate: ", startCustomDate?.formatDate())
                TAG.logValue("Ok Button Click::: endDate: ", endCustomDate?.formatDate())
                TAG.logValue("Ok Button Click::: settledDate: ", settledDate)
                TAG.logValue("Ok Button Click::: title: ", stateDateRange?.getCorrespondingQueryAndTitle()?.first)
                TAG.logValue("Ok Button Click::: query: ", stateDateRange?.getCorrespondingQueryAndTitle()?.second)
            }
        }
        // Close dismisses without reading or reporting any choice.
        binding.header.binding.closeButton.setOnClickListener { dismiss() }
    }


    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        // The callback stays on the behavior, so each return to the expanded state builds and sets
        // a new rounded background.
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The rounded background is put on once the sheet is fully expanded.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }

            // Required override; sliding changes nothing here.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }


    /**
     * Both dialog hooks are attached here, before the dialog is shown, so the show listener is in
     * place for the first show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout is inflated and bound by hand. Each required view is looked up, and a missing
        // one throws a NullPointerException naming its resource id.
        val view = inflater.inflate(
            R.layout.fragment_bank_trans_filter_and_sort_bottom_sheet,
            container, false
        )

        val header: BottomSheetHeader =
            view.findViewById(R.id.bottomsheetheader_filter_and_sort)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(R.id.bottomsheetheader_filter_and_sort)}"
                )
        val cgDate: ChipGroup = view.findViewById(R.id.cg_date_range)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.cg_date_range)}"
            )

        val cgFilter: ChipGroup = view.findViewById(R.id.cg_filter)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.cg_filter)}"
            )

        val cgSort: ChipGroup = view.findViewById(R.id.cg_sort)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.cg_sort)}"
            )

        // The three labels are looked up only so a layout without them fails here; they are not
        // passed to the binding.
        val tvDate: TextView = view.findViewById(R.id.tv_date_range_label)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_date_range_label)}"
            )

        val tvFilter: TextView = view.findViewById(R.id.tvFilterLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tvFilterLabel)}"
            )

        val tvSort: TextView = view.findViewById(R.id.tvSortLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tvSortLabel)}"
            )

        // The cast requires the layout's root view to be a CardView.
        binding = BankTransactionsFilterSortBinding(
            view as CardView,
            cgDate,
            cgFilter,
            cgSort,
            header
        )


        return binding.root
    }


    /**
     * By this point the binding exists, so the listeners are set up and each chip group is filled
     * from the saved states and date range.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        populateFiltersChips()
        populateSortsChips()
        populateDatesChips()
    }

}
