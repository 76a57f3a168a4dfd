/*
 * Shows a bottom sheet where the user checks filter and sort chips for shared partners, and on
 * confirm passes both selections as one pair to a listener. The starting selection comes from the
 * Builder's pair of lists and decides which chips start checked. When no sort is given, NEWEST is
 * checked. The chip options are every object subclass of two sealed types, ordered by itemId, and
 * each chip's view id is that itemId so checked ids map back to options. When the dialog is shown
 * the sheet is forced open, and each time it reaches the expanded state its background is swapped
 * for a custom-shaped copy.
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
import com.google.android.material.shape.MaterialShapeDrawable
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.createChoiceChip
import net.galrevo.booking.utilModule.general.createFilterChip
import unnamed.FilterAndSortGeneralBinding
import unnamed.PairListener
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

class BottomSheetFiltersSharedPartners private constructor(builder: Builder) :
    BaseBottomSheetFragment() {

    private var filterListener: PairListener? = builder.pairListen

    lateinit var binding: FilterAndSortGeneralBinding

    private var states: Pair<List<SealedFilter>, List<SealedFilter>> = builder.states

    class Builder {
        var states: Pair<List<SealedFilter>, List<SealedFilter>> = Pair(listOf(), listOf())
        var pairListen: PairListener? = null

        fun build() = BottomSheetFiltersSharedPartners(this)
    }

    /**
     * Fragments need a no-argument constructor so the system can recreate them. An instance made
     * this way starts with empty lists and no listener, so confirm only dismisses.
     */
    constructor() : this(Builder())

    /**
     * objectInstance!! throws if any sealed subclass is not an object. Sorting by itemId fixes the
     * chip order.
     */
    private val sorts =
        RoomBooksQueryBuilder.SharedPartnersSorts::class.sealedSubclasses
            .map { it.objectInstance!! }
            .sortedBy { it.itemId }

    private val filters =
        RoomBooksQueryBuilder.SharedPartnersFilters::class.sealedSubclasses
            .map { it.objectInstance!! }
            .sortedBy { it.itemId }

    // Builds a drawable with the custom shape appearance that keeps the sheet's current colours and elevation.
    fun createMaterialShapeDrawable(bottomSheet: View?): MaterialShapeDrawable {
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder(
                context,
                0,
                R.style.CustomShapeAppearanceBottomSheetDialog,
            ).build()
        // Both the !! and the cast throw unless the sheet view exists and its background is a
        // MaterialShapeDrawable.
        val currentBackground = bottomSheet!!.background as MaterialShapeDrawable
        val newBackground = MaterialShapeDrawable(shapeAppearanceModel)
        newBackground.initializeElevationOverlay(context)
        newBackground.fillColor = currentBackground.fillColor
        newBackground.tintList = currentBackground.tintList
        newBackground.elevation = currentBackground.elevation
        newBackground.strokeWidth = currentBackground.strokeWidth
        newBackground.strokeColor = currentBackground.strokeColor
        return newBackground
    }

    /**
     * Keeps each filter whose itemId is among the checked chip ids, which works because
     * populateFiltersChips gave each chip its filter's itemId. Only the first half of states is
     * replaced.
     */
    private fun getSelectedFiltersChoice(): List<SealedFilter> {
        val selectedChoices =
            filters.filter { action ->
                binding.cgFilter.checkedChipIds
                    .contains(action.itemId)
            }
        states = Pair(selectedChoices, states.second)
        return selectedChoices
    }

    private fun getSelectedSortChoice(): List<SealedFilter> {
        val selectedSort =
            sorts.filter { action -> binding.cgSort.checkedChipIds.contains(action.itemId) }
        states = Pair(states.first, selectedSort)
        return selectedSort
    }

    private fun populateFiltersChips() {
        filters.forEach { filter ->
            binding.cgFilter.createFilterChip(
                requireContext(),
                filter.title,
                filter.itemId,
                states.first.contains(filter),
            )
        }
    }

    private fun populateSortsChips() {
        // For example, Builder states (listOf(X), emptyList()) become (listOf(X), [NEWEST]) here,
        // so the NEWEST chip starts checked. A non-empty sort list is left as given.
        if (states.second.isEmpty()) {
            states = Pair(states.first, mutableListOf(RoomBooksQueryBuilder.SharedPartnersSorts.NEWEST))
        }
        sorts.forEach { filter ->
            binding.cgSort.createChoiceChip(
                requireContext(),
                filter.title,
                filter.itemId,
                states.second.contains(filter),
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as SheetDialog
        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }

    private fun setExpanded(dialog: SheetDialog) {
        // The sheet view is looked up only once the dialog is showing, when it can be found. The
        // cast throws if that view is not a FrameLayout.
        dialog.setOnShowListener { di ->
            val bottomSheet =
                (di as SheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED // Set the state to expanded
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The chip helpers and click listeners all read binding, so it must be set here before
        // onViewCreated runs them.
        binding = FilterAndSortGeneralBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        populateFiltersChips()
        populateSortsChips()
    }

    private fun setListener() {
        binding.bottomsheetheaderFilterAndSort.binding.closeButton
            .setOnClickListener { dismiss() }
        binding.bottomsheetheaderFilterAndSort.binding.confirmButton.setOnClickListener {
            // Kotlin evaluates the Pair arguments left to right, so filters are read before sorts.
            // Each call updates its own half of states. With a null listener the selection is
            // still read but not reported.
            filterListener?.onPairSelected(Pair(getSelectedFiltersChoice(), getSelectedSortChoice()))
            dismiss()
        }
    }

    private fun setRoundedCornersWhenExpanded(dialog: SheetDialog) {
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the expanded state swaps the background. Every time the sheet reaches it, a
                // fresh drawable is built from the current background.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }

            // Sliding needs no handling. Only the final state matters here.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }
}
