/*
 * Shows a bottom sheet where the user picks order filters and sort options as chips, and passes
 * the choice back through a listener. The Builder supplies the listener and the starting state as
 * a pair of selected filters and selected sorts. onCreateDialog makes the sheet open expanded and
 * swaps in a rounded background once it is expanded. onCreateView inflates and checks the views
 * and assigns binding. Every later step reads binding, so onViewCreated wires the header buttons
 * and then fills the three chip groups. On confirm, the checked chip ids are mapped back to the
 * sealed objects and reported as Pair(filters, sorts).
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.ChipGroup
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import databinding.OrdersFilterSortBinding

import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.createChoiceChip

/**
 * The constructor is private, so instances come from Builder.build() or from the public
 * no-argument constructor. The no-argument constructor starts with empty state and no listener.
 */
class BottomSheetFiltersOrder private constructor(builder: Builder) : BaseBottomSheetFragment() {

    constructor() : this(Builder())

    lateinit var binding: OrdersFilterSortBinding
    /**
     * Built by reflection over the sealed subclasses, so every subclass must be an object:
     * objectInstance is null for any other kind, and the cast would then throw. Sorting by itemId
     * fixes the order in which the chips appear.
     */
    private val filters = RoomBooksQueryBuilder.OrderVisitorFilters::class.sealedSubclasses.map {
        (it.objectInstance as RoomBooksQueryBuilder.OrderVisitorFilters)
    }.sortedBy { it.itemId }
    private val filterStates = RoomBooksQueryBuilder.OrderStateFilters::class.sealedSubclasses.map {
        (it.objectInstance as RoomBooksQueryBuilder.OrderStateFilters)
    }.sortedBy { it.itemId }
    private val sorts = RoomBooksQueryBuilder.OrderSorts::class.sealedSubclasses.map {
        (it.objectInstance as RoomBooksQueryBuilder.OrderSorts)
    }.sortedBy { it.itemId }
    /**
     * first holds the selected visitor and state filters together; second holds the selected
     * sorts.
     */
    private var states: Pair<List<SealedFilter>, List<SealedFilter>> = builder.currentState
    private var filterListener: OrdersFilterListener? = builder.filterListener

    class Builder {
        var filterListener: OrdersFilterListener? = null
            private set

        var currentState: Pair<List<SealedFilter>, List<SealedFilter>> = Pair(mutableListOf(), mutableListOf())
            private set

        fun setFilterListener(filterListener: OrdersFilterListener): Builder {
            this.filterListener = filterListener
            return this
        }

        /**
         * A null state falls back to two empty lists, the same as the default.
         */
        fun setCurrentState(currentState: Pair<List<SealedFilter>, List<SealedFilter>>?): Builder {
            this.currentState = currentState ?: Pair(mutableListOf(), mutableListOf())
            return this
        }

        fun build(): BottomSheetFiltersOrder {
            return BottomSheetFiltersOrder(this)
        }
    }

    /**
     * The background is replaced only when the sheet reaches STATE_EXPANDED. Later state changes
     * do not put the old background back.
     */
    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // createMaterialShapeDrawable casts the current background, so the sheet's
                    // background must already be a MaterialShapeDrawable.
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun setExpanded(dialog: BottomSheetDialog) {
        // Open the sheet fully expanded as soon as the dialog is shown
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            // design_bottom_sheet is the Material container inside BottomSheetDialog;
            // BottomSheetBehavior.from needs that view to expand it.
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setListener() {
        binding.bottomsheetheaderFilterAndSort.binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.bottomsheetheaderFilterAndSort.binding.confirmButton.setOnClickListener {
            // With no listener, confirm only dismisses. The selection helpers, which also rewrite
            // states, are not called in that case.
            filterListener?.let { listener ->
                val result = Pair(getSelectedFiltersChoice(), getSelectedSortChoice())
                listener.filtersApplied(result)
            }
            dismiss()
        }
    }

    private fun getSelectedFiltersChoice(): List<SealedFilter> {
        // A filter counts as selected only when a checked chip's view id equals its itemId. This
        // relies on the chips being created with those ids in populateFiltersChips.
        val filterList: List<SealedFilter> = filters.filter {
            binding.cgFilter.checkedChipIds.contains(it.itemId)
        }

        val filterStateList: List<SealedFilter> = filterStates.filter {
            binding.cgFilterState.checkedChipIds.contains(it.itemId)
        }

        // Visitor filters always come before state filters. For example, with visitor item 3 and
        // state item 7 checked, the result is [visitor 3, state 7].
        val combinedList = filterList + filterStateList
        states = Pair(combinedList, states.second)
        return combinedList
    }


    private fun getSelectedSortChoice(): List<SealedFilter> {
        val sorts: List<SealedFilter> = this.sorts.filter {
            binding.cgSort.checkedChipIds.contains(it.itemId)
        }
        states = Pair(states.first, sorts)
        return sorts
    }

    private fun populateFiltersChips() {
        // One selected list serves both groups; each group only marks the chips of its own kind.
        val selectedFilters = states.first
        filters.forEach { filter ->
            binding.cgFilter.createChoiceChip(
                context = requireContext(),
                title = filter.title,
                itemId = filter.itemId,
                selected = selectedFilters.contains(filter)
            )
        }

        filterStates.forEach { filter ->
            binding.cgFilterState.createChoiceChip(
                context = requireContext(),
                title = filter.title,
                itemId = filter.itemId,
                selected = selectedFilters.contains(filter)
            )
        }
    }

    private fun populateSortsChips() {
        // With no starting sort, NEWEST is written into states and its chip is preselected. For
        // example, Builder.setCurrentState(null) opens with NEWEST checked.
        if (states.second.isEmpty()) {
            states = Pair(states.first, mutableListOf(RoomBooksQueryBuilder.OrderSorts.NEWEST))
        }
        // Debug output of the number of sort options and of each option while its chip is built.
        Log.w(TAG, "states: ${sorts.size}")
        this.sorts.forEach { sort ->
            Log.w(TAG, "states: $sort")
            binding.cgSort.createChoiceChip(
                context = requireContext(),
                title = sort.title,
                itemId = sort.itemId,
                selected = states.second.contains(sort)
            )
        }
    }

    /**
     * Builds a new drawable from the CustomShapeAppearanceBottomSheetDialog style. It copies fill,
     * tint, elevation and stroke from the current background, so only the corner shape changes.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder(context, 0, R.style.CustomShapeAppearanceBottomSheetDialog)
                .build()

        val currentMaterialShapeDrawable =
            bottomSheet.background as MaterialShapeDrawable

        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            // The elevation overlay is set up before elevation is copied, so the copied elevation
            // takes effect on the overlay colour.
            initializeElevationOverlay(context)

            fillColor = currentMaterialShapeDrawable.fillColor
            tintList = currentMaterialShapeDrawable.tintList
            elevation = currentMaterialShapeDrawable.elevation
            strokeWidth = currentMaterialShapeDrawable.strokeWidth
            strokeColor = currentMaterialShapeDrawable.strokeColor
        }

        return newMaterialShapeDrawable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to create a BottomSheetDialog. Both hooks attach
        // listeners before the dialog is shown.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setExpanded(this)
            setRoundedCornersWhenExpanded(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment returns the view itself and the dialog adds
        // it.
        val view = inflater.inflate(R.layout.fragment_orders_filter_and_sort_bottom_sheet, container, false)

        val bottomsheetheader_filter_and_sort = view.findViewById<BottomSheetHeader>(R.id.bottomsheetheader_filter_and_sort)

        val cg_filter = view.findViewById<ChipGroup>(R.id.cg_filter)

        val cg_filter_state = view.findViewById<ChipGroup>(R.id.cg_filter_state)

        val cg_sort = view.findViewById<ChipGroup>(R.id.cg_sort)

        val tvFilterLabel = view.findViewById<TextView>(R.id.tvFilterLabel)

        val tvSortLabel = view.findViewById<TextView>(R.id.tvSortLabel)

        // Each required view is checked in turn. A missing one fails at once with the resource
        // name of its id, instead of failing later in a chip or button call.
        if (bottomsheetheader_filter_and_sort == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bottomsheetheader_filter_and_sort)))
        }

        if (cg_filter == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cg_filter)))
        }

        if (cg_filter_state == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cg_filter_state)))
        }

        if (cg_sort == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cg_sort)))
        }

        if (tvFilterLabel == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvFilterLabel)))
        }

        if (tvSortLabel == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvSortLabel)))
        }

        // The layout root must be a CardView for this cast to succeed.
        binding =
            OrdersFilterSortBinding(
                view as CardView,
                bottomsheetheader_filter_and_sort,
                cg_filter,
                cg_filter_state,
                cg_sort
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired and chips are built only here, after onCreateView has assigned
        // binding. Sorts are filled last, so the NEWEST default is in place before any confirm.
        setListener()
        populateFiltersChips()
        populateSortsChips()
    }
}
