/*
 * Shows string options as choice chips in a bottom sheet, lets the user confirm one, and reports
 * it to the listener before closing. The init block copies the builder's settings into fields.
 * onViewCreated may append the "other" entry, builds one chip per item from its list index, and
 * preselects the entry equal to defaultValue. On confirm, checked chip ids are matched against
 * list indices to find the value, and the listener is also told whether the checked entry is the
 * "other" string. onCreateDialog opens the sheet expanded and gives it a rounded background once
 * it is expanded.
 */
package net.galrevo.booking.ui.view.dialog

import com.google.android.material.shape.ShapeAppearanceModel
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.createChoiceChip
import unnamed.BottomSheetSingleSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import unnamed.SingleSelectionBuilder
import unnamed.SingleSelectionListener

/**
 * Built through SingleSelectionBuilder; the init block copies its settings into the fields
 * below. The no-argument constructor lets the FragmentManager re-create it with empty settings.
 */
class BottomSheetSingleSelection internal constructor(builder: SingleSelectionBuilder) :
    BaseBottomSheetFragment() {

    /**
     * Delegates to the primary constructor with a fresh SingleSelectionBuilder, so the fields take
     * whatever such a builder holds.
     */
    constructor() : this(SingleSelectionBuilder())

    lateinit var binding: BottomSheetSingleSelectionBinding

    // Store configuration from builder
    private var listOfItems: MutableList<String> = mutableListOf()
    private var title: String = ""
    /**
     * Compared by equality with each item; only a matching item has its chip created checked.
     */
    private var defaultValue: String = ""
    /**
     * When true, onViewCreated appends R.string.other to listOfItems before the chips are built,
     * and the confirm handler compares the checked entry with that same string.
     */
    private var addExtraOption: Boolean = false

    // Listener for selection events
    private var singleSelectionListener: SingleSelectionListener? = null

    init {
        // Initialize with builder values
        listOfItems = builder.listOfItems
        addExtraOption = builder.addExtraOption
        title = builder.title
        defaultValue = builder.defaultValue
        singleSelectionListener = builder.singleSelectionListener
    }



    /**
     * Builds a replacement background whose shape comes from the
     * CustomShapeAppearanceBottomSheetDialog style. Fill, tint, elevation and stroke are copied
     * from the current background, so only the shape changes. The cast below throws
     * ClassCastException if the sheet's background is not a MaterialShapeDrawable.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()

        val currentBackground = bottomSheet.background as MaterialShapeDrawable
        val newBackground = MaterialShapeDrawable(shapeAppearanceModel)

        newBackground.initializeElevationOverlay(context)

        newBackground.setFillColor(currentBackground.fillColor)
        newBackground.setTintList(currentBackground.tintList)
        newBackground.setElevation(currentBackground.elevation)
        newBackground.setStrokeWidth(currentBackground.strokeWidth)
        newBackground.setStrokeColor(currentBackground.strokeColor)

        return newBackground
    }



    /**
     * Both helpers register on the dialog before it is shown: one forces the expanded state when
     * it shows, and the other reacts to that state by swapping the background.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog  = super.onCreateDialog(savedInstanceState) as SheetDialog
        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSingleSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chips are built after this step, so the extra entry gets the last index. For
        // example, items [A, B] give indices 0, 1 and 2, with index 2 being the "other" entry.
        if (addExtraOption) {
            listOfItems.add(getString(R.string.other))
        }

        // Create and add chips for each item
        if (listOfItems.isNotEmpty()) {
            // Each item's list index goes to createChoiceChip, and the confirm handler relies on
            // checked chip ids matching these indices.
            listOfItems.forEachIndexed { index, item ->
                // Select initially if it matches the default value
                val initialSelection = defaultValue.isNotEmpty() && listOfItems.contains(defaultValue) && item == defaultValue
                binding.chipGroup.createChoiceChip(requireContext(), item, index, initialSelection)
            }
        }

        // Setup header
        binding.header.binding.titleText.text = title

        // Setup confirm and cancel buttons
        binding.header.binding.confirmButton.setOnClickListener {
            // An empty list means no chip is checked, so a toast is shown and the sheet stays
            // open.
            val selectedIndex =  binding.chipGroup.checkedChipIds
            if (selectedIndex.isEmpty()){
                Toast.makeText(requireContext(), "یک مورد را انتخاب کنید", Toast.LENGTH_SHORT).show()

                return@setOnClickListener
            }
            // Collects every item whose index is among the checked ids, in list order. first()
            // then takes the lowest-index match and throws NoSuchElementException if no checked id
            // equals an index.
            val selectedIndex2 = mutableListOf<String>()
            listOfItems.forEachIndexed { index, s ->
                if (binding.chipGroup.checkedChipIds.contains(index))
                    selectedIndex2.add(s)
            }
            val selectedValue = selectedIndex2.first()

            // Call the callback if set
            singleSelectionListener?.onSelectionChanged(
                this,
                selectedValue,
                 listOfItems[binding.chipGroup.checkedChipId] == getString(R.string.other)
            )

            // Dismissed only after the listener call returns, and never on an empty selection.
            dismiss()
        }

        // Closing dismisses without calling the listener.
        binding.header.binding.closeButton.setOnClickListener {
            dismiss()
        }
    }


    /**
     * Runs when the dialog shows. It looks up the Material sheet container by its library id and
     * sets its behavior to expanded, so the sheet opens at full height. The !! throws if the
     * container is not found.
     */
    private fun setExpanded(dialog: SheetDialog) {
        dialog.setOnShowListener { dialogInterface ->
            val sheetDialog = dialogInterface as SheetDialog
            val sheet = sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(sheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setRoundedCornersWhenExpanded(dialog: SheetDialog) {
        val bottomSheet = dialog.behavior
        bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback()
        {
            // p1 is the new state. Each time the sheet reaches STATE_EXPANDED, a new drawable is
            // built from whatever background the sheet has at that moment.
            override fun onStateChanged(p0: View, p1: Int) {
                // Swap in a rounded background once the sheet is fully expanded
                if (p1 == BottomSheetBehavior.STATE_EXPANDED) {
                    p0.background = createMaterialShapeDrawable(p0)
                }
            }

            // Dragging causes no change; only state changes update the background.
            override fun onSlide(p0: View, p1: Float) {

            }
        })

    }





}
