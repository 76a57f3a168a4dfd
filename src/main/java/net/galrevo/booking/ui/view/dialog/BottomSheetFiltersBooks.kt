/*
 * Shows a bottom sheet of filter chips and sort choice chips for books, preselected from the
 * holder's saved selections, and reports the checked options to the listener when the user
 * confirms. The filter and sort options are the sealed subclass objects, ordered by itemId, and
 * each chip's id is its option's itemId, which is how checked chips are mapped back to options.
 * The sheet opens expanded and gets a new rounded-shape background every time it reaches the
 * expanded state. The chip and listener setup in onViewCreated relies on binding, which is first
 * set in onCreateView.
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.FilterAndSortGeneralBinding
import unnamed.FilterListener
import unnamed.ListPairHolder

class BottomSheetFiltersBooks(builder: ListPairHolder) : BaseBottomSheetFragment() {

    constructor() : this(ListPairHolder())

    /**
     * Every sealed subclass must be declared as an object, because objectInstance is null
     * otherwise and the non-null cast then throws.
     */
    private val filters = RoomBooksQueryBuilder.SealedBooksFilters::class.sealedSubclasses
        .map {
            it.objectInstance as RoomBooksQueryBuilder.SealedBooksFilters
        }.sortedBy {
            it.itemId
        }

    private val sorts = RoomBooksQueryBuilder.SealedBooksSorts::class.sealedSubclasses
        .map {
            it.objectInstance as RoomBooksQueryBuilder.SealedBooksSorts
        }.sortedBy {
            it.itemId
        }

    private var filterListener: FilterListener? = builder.owner
    /**
     * The first list holds the selected filters and the second the selected sorts; both preselect
     * chips and are replaced on confirm.
     */
    private var states: Pair<List<SealedFilter>, List<SealedFilter>> = builder.lists as Pair<List<SealedFilter>, List<SealedFilter>>

    lateinit var binding: FilterAndSortGeneralBinding

    /**
     * Only the shape changes: fill, tint, elevation and stroke are copied from the sheet's current
     * background, which must be a MaterialShapeDrawable or the cast throws.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()

        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)

        newMaterialShapeDrawable.apply {
            //initialize the elevation overlay
            initializeElevationOverlay(context)
            fillColor = currentMaterialShapeDrawable.fillColor
            tintList = currentMaterialShapeDrawable.tintList
            elevation = currentMaterialShapeDrawable.elevation
            strokeWidth = currentMaterialShapeDrawable.strokeWidth
            strokeColor = currentMaterialShapeDrawable.strokeColor
        }

        return newMaterialShapeDrawable
    }

    /**
     * Keeps the checked options in itemId order, so checked chip ids {3, 1} give the options with
     * itemIds 1 then 3, and stores them as the new first half of states.
     */
    private fun getSelectedFiltersChoice(): List<SealedFilter> {
        return filters.filter {
            binding.cgFilter.checkedChipIds.contains(it.itemId)
        }.also { newStates ->
            states = Pair(newStates, states.second)
        }
    }

    /**
     * Works the same way for sorts, replacing the second half of states.
     */
    private fun getSelectedSortChoice(): List<SealedFilter> {
        return sorts.filter {
            binding.cgSort.checkedChipIds.contains(it.itemId)
        }.also { newStates ->
            states = Pair(states.first, newStates)
        }
    }

    /**
     * A chip is checked when its option is in the saved filter list.
     */
    private fun populateFiltersChips() {
        val selected = states.first
        filters.forEach { item ->
            binding.cgFilter.createFilterChip(
                context = requireContext(),
                title = item.title,
                itemId = item.itemId,
                selected = selected.contains(item)
            )
        }
    }

    private fun populateSortsChips() {
        // default to the newest sort when nothing is selected
        if (states.second.isEmpty()) {
            // Writing the default into states means the NEWEST chip is checked when the sheet
            // opens with no saved sort.
            states = Pair(states.first, mutableListOf(RoomBooksQueryBuilder.SealedBooksSorts.NEWEST))
        }

        sorts.forEach { item ->
            binding.cgSort.createChoiceChip(
                context = requireContext(),
                title = item.title,
                itemId = item.itemId,
                selected = states.second.contains(item)
            )
        }
    }

    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        // The callback fires on every state change, so the background is rebuilt each time the
        // sheet returns to the expanded state.
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!.let { sheet ->
                        sheet.background = createMaterialShapeDrawable(sheet)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun setExpanded(dialog: BottomSheetDialog) {
        // The show listener runs once the dialog's views exist, so design_bottom_sheet can be
        // found at that point.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setListener() {
        binding.bottomsheetheaderFilterAndSort.binding.closeButton.setOnClickListener {
            dismiss()
        }
        // Both getters also update states. If filterListener is null, nothing is reported and the
        // sheet is only dismissed.
        binding.bottomsheetheaderFilterAndSort.binding.confirmButton.setOnClickListener {
            filterListener?.onFiltersSelected(
                Pair(getSelectedFiltersChoice(), getSelectedSortChoice())
            )
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base class must create a BottomSheetDialog, because the behavior-based setup below
        // needs one.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FilterAndSortGeneralBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Listeners and chips are set up here because binding is only assigned in onCreateView, which
     * runs first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListener()
        populateFiltersChips()
        populateSortsChips()
    }
}
