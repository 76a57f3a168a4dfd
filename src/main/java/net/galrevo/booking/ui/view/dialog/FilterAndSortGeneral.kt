/*
 * A bottom-sheet dialog fragment shows two chip groups, one for filters and one for sort options,
 * and turns the chosen options into a status sentence. Callers can seed earlier choices with
 * setDefaultValues before the view exists. onViewCreated then builds one chip per option and
 * checks the chips that match those choices. While the sheet is open, checked chips are recolored
 * on every change. Afterwards, the selectedFiltersChoice and selectedSortChoice getters read the
 * checked chips back into selectedFilters and selectedSorts. isFilterIdle and
 * getCustomersFilterAndSortTextInfo use those lists to build the label text.
 */
package net.galrevo.booking.ui.view.dialog

import com.google.android.material.shape.ShapeAppearanceModel
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.shape.MaterialShapeDrawable
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.addLeadingAndTrailingQuotation
import unnamed.BillCategory
import unnamed.CodedMessage
import unnamed.DefaultBillType
import unnamed.FilterAndSortBuilder
import unnamed.FilterAndSortGeneralBinding
import unnamed.FilterSortListener
import unnamed.OrderType
import unnamed.PurchaseFactorType
import unnamed.SaleFactorType
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import unnamed.SortOption
import unnamed.setTextColorCompat

class FilterAndSortGeneral private constructor(builder: FilterAndSortBuilder) : BaseBottomSheetFragment() {

    /**
     * The public no-argument constructor gives empty filter and sort lists and no listener, so an
     * instance created this way shows no chips.
     */
    constructor() : this(FilterAndSortBuilder(emptyList(), emptyList(), null))
    lateinit var binding: FilterAndSortGeneralBinding
    private var filters: List<CodedMessage>
    private var sorts: List<SortOption>
    private var listener: FilterSortListener? = null
    /**
     * Set by setDefaultValues and overwritten by the selection getters, this list decides which
     * chips start checked and what the label text says.
     */
    var selectedFilters: List<CodedMessage> = ArrayList()
    var selectedSorts: List<SortOption> = ArrayList()

    /**
     * Both header buttons only dismiss the sheet; reading the choices is left to the caller
     * through the selection getters.
     */
    private fun listeners() {
        binding.bottomsheetheaderFilterAndSort.binding.closeButton.setOnClickListener { dismiss() }
        binding.bottomsheetheaderFilterAndSort.binding.confirmButton.setOnClickListener { dismiss() }
    }

    /**
     * Checkable chips share one colour scheme and a font loaded from assets; withIcon controls
     * only whether the check mark shows, and the starting text colour is the unchecked one.
     */
    private fun createChip(withIcon: Boolean): Chip {
        val chip = Chip(requireActivity())
        chip.isCheckable = true
        chip.isCheckedIconVisible = withIcon
        chip.checkedIconTint =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.primary_50))
        val myTypeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/Dana-FaNum-Regular.ttf")
        chip.typeface = myTypeface
        chip.setChipBackgroundColorResource(R.color.chip_color_background_general)
        (chip as TextView).setTextColorCompat(requireActivity(), R.color.neutral_900)
        return chip
    }

    /**
     * Each chip's id is the option's code, which the checked-state listener matches against
     * checkedIds, so two options with the same code could not be told apart.
     */
    private fun populateFiltersChips() {
        filters.forEach {
            val chip = createChip(true)
            chip.text = it.message
            chip.id = it.code
            // With no earlier selection, the chip keeps its default unchecked state, so every
            // filter starts off.
            if (selectedFilters.isNotEmpty()) {
                chip.isChecked = selectedFilters.contains(it)
            }
            if (chip.isChecked)
                (chip as TextView).setTextColorCompat(requireActivity(), R.color.primary_50)
            else
                (chip as TextView).setTextColorCompat(requireActivity(), R.color.neutral_900)
            binding.cgFilter.addView(chip)
        }

        // On any change, every chip in the group is recolored to the checked or unchecked colour,
        // not just the chip that was tapped.
        binding.cgFilter.setOnCheckedStateChangeListener { _, checkedIds ->

            for (i in 0 until binding.cgFilter.childCount) {
                val b = binding.cgFilter.getChildAt(i) as Chip
                if (checkedIds.contains(b.id))
                    (b as TextView).setTextColorCompat(requireActivity(), R.color.primary_50)
                else
                    (b as TextView).setTextColorCompat(requireActivity(), R.color.neutral_900)
            }

        }
    }

    private fun populateSortsChips() {
        sorts.forEach {
            val chip = createChip(false)
            chip.text = it.label
            chip.id = it.code

            // Sorts fall back to OPTION_1001 when nothing was chosen before. For example, with an
            // empty selectedSorts, only the chip for OPTION_1001 starts checked.
            if (selectedSorts.isNotEmpty()) {
                chip.isChecked = selectedSorts.contains(it)
            } else {
                chip.isChecked = SortOption.OPTION_1001 == it
            }

            if (chip.isChecked)
                (chip as TextView).setTextColorCompat(requireActivity(), R.color.primary_50)
            else
                (chip as TextView).setTextColorCompat(requireActivity(), R.color.neutral_900)
            binding.cgSort.addView(chip)
        }
        // Single selection is turned on only after the chips are added and checked, so seeding
        // several sorts through setDefaultValues could leave more than one checked at first.
        binding.cgSort.isSingleSelection = true

        // The same recoloring as for filters, applied to the sort group.
        binding.cgSort.setOnCheckedStateChangeListener { _, checkedIds ->
            for (i in 0 until binding.cgSort.childCount) {
                val b = binding.cgSort.getChildAt(i) as Chip
                if (checkedIds.contains(b.id))
                    (b as TextView).setTextColorCompat(requireActivity(), R.color.primary_50)
                else
                    (b as TextView).setTextColorCompat(requireActivity(), R.color.neutral_900)
            }
            checkedIds.toString()
        }
    }


    /**
     * When the dialog is shown, its bottom-sheet container is found by the Material
     * design_bottom_sheet id and forced to the expanded state, so the sheet opens fully. The cast
     * to FrameLayout throws if that view is missing.
     */
    private fun setExpanded(dialog: SheetDialog) {
        dialog.setOnShowListener { dialog ->
            val d = dialog as SheetDialog
            val bottomSheet =
                d.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet as FrameLayout).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setRoundedCornersWhenExpanded(dialog: SheetDialog) {
        // Once expanded, the sheet takes the rounded-corner background.
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Only the expanded state swaps the background; other states keep whatever background
            // the sheet has.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    ViewCompat.setBackground(bottomSheet, createMaterialShapeDrawable(bottomSheet))
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both behaviours are attached before the dialog is returned, so they are in place when it
        // is first shown.
        val dialog = super.onCreateDialog(savedInstanceState) as SheetDialog
        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // binding is assigned only here, so every method that touches binding, including the
        // selection getters, fails if called before onCreateView.
        binding = FilterAndSortGeneralBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Runs in declaration order after the property initializers above, copying the builder's lists
     * and listener into the fields.
     */
    init {
        filters = builder.withFilters
        sorts = builder.withSorts
        listener = builder.withListener
    }

    /**
     * The shape comes from the CustomShapeAppearanceBottomSheetDialog style. Fill, tint, elevation
     * and stroke are copied from the sheet's current background, so only the shape changes. The
     * cast throws if that background is not a MaterialShapeDrawable.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearance = ShapeAppearanceModel.builder(
            context, 0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()
        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearance)
        newMaterialShapeDrawable.initializeElevationOverlay(context)
        newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable.fillColor
        newMaterialShapeDrawable.tintList = currentMaterialShapeDrawable.tintList
        newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
        newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
        newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor
        return newMaterialShapeDrawable
    }

    /******************************************get user selected filters***********************************/
    val selectedFiltersChoice: ArrayList<CodedMessage>
        get() {
            val userSelection = ArrayList<CodedMessage>()
            for (i in 0 until binding.cgFilter.childCount) {
                val b = binding.cgFilter.getChildAt(i) as Chip
                if (b.isChecked) {
                    // Child i is mapped to filters[i], which relies on the chips having been added
                    // in the same order as the list and on the group holding no other children.
                    userSelection.add(filters[i])
                }
            }
            selectedFilters = userSelection
            return userSelection
        }


    /******************************************get user selected sort***********************************/
    val selectedSortChoice: ArrayList<SortOption>
        get() {
            val userChoice = ArrayList<SortOption>()
            for (i in 0 until binding.cgSort.childCount) {
                val b = binding.cgSort.getChildAt(i) as Chip
                if (b.isChecked) {
                    // Sort chips map to sorts[i] by position, the same way filters do.
                    userChoice.add(sorts[i])
                }
            }
            selectedSorts = userChoice
            return userChoice
        }

    fun isFilterIdle(): Boolean {
        selectedFilters.isEmpty()
        selectedSorts.size
        selectedFilters.size
        val tmp = SortOption.OPTION_1001
        selectedSorts.contains(tmp)
        // Idle means no filter is chosen and the sort is either unset or exactly OPTION_1001. For
        // example, sorts [OPTION_1001] with no filters gives true, while sorts [OPTION_1002] gives
        // false.
        return (selectedFilters.isEmpty() && (selectedSorts.isEmpty() || (selectedSorts.size == 1 && selectedSorts.contains(tmp))))

    }
/*****************************get text for label********************/
    /**
     * This function construct and return text info about current status of sort and filter
     */
    fun getCustomersFilterAndSortTextInfo(hasItem: Boolean): String {
        // In the idle case a fixed default sentence is returned and hasItem is ignored.
        return if (isFilterIdle()) {
            "نمایش لیست بر اساس " +
                "جدیدترین".addLeadingAndTrailingQuotation() +
                " و " + "همه".addLeadingAndTrailingQuotation()

        } else {
            // Each selected sort adds its Persian label; a sort not listed in the when adds no
            // text.
            val sortTextInfo = StringBuilder()
            selectedSorts.forEach { i ->
                when (i) {
                    SortOption.OPTION_1001 -> {
                        sortTextInfo.append("جدیدترین")
                    }
                    SortOption.OPTION_1002 -> {
                        sortTextInfo.append("قدیمی\u200cترین")
                    }
                    SortOption.OPTION_1003 -> {
                        sortTextInfo.append("بیشترین مبلغ")
                    }
                    SortOption.OPTION_1004 -> {
                        sortTextInfo.append("کمترین مبلغ")
                    }
                }
                // The separator is skipped only when the current item equals the last item, so
                // labels are joined without a trailing separator.
                if (selectedSorts.last() != i) {
                    sortTextInfo.append(" و ")
                }
            }

            val filterTextInfo = StringBuilder()
            // Choosing no filters or all of them gives the same single label. For example, with
            // five filters, choosing all five or none both show that label.
            if (selectedFilters.size == 0 || selectedFilters.size == filters.size) {
                filterTextInfo.append("همه")
            } else {
                // Filters are matched by equality against the known type constants; an unmatched
                // filter adds no text but can still be followed by a separator.
                selectedFilters.forEach { f ->
                    when (f) {
                        DefaultBillType.DEFAULT -> {
                            filterTextInfo.append("دادید")
                        }
                        BillCategory.DEFAULT_CATEGORY -> {
                            filterTextInfo.append("گرفتید")
                        }
                        PurchaseFactorType.PURCHASE_FACTOR -> {
                            filterTextInfo.append("فاکتور خرید")
                        }
                        SaleFactorType.SALE_FACTOR -> {
                            filterTextInfo.append("فاکتور فروش")
                        }
                        OrderType.ORDER -> {
                            filterTextInfo.append("سفارش")
                        }
                    }
                    if (selectedFilters.last() != f) {
                        filterTextInfo.append(" و ")
                    }
                }
            }

            // hasItem picks between the list sentence and the no-result sentence; both quote the
            // sort text and the filter text the same way.
            if (hasItem) {
                return "نمایش لیست بر اساس " +
                    sortTextInfo.toString().addLeadingAndTrailingQuotation() +
                    " و " + filterTextInfo.toString().addLeadingAndTrailingQuotation()
            } else {
                return "نتیجه ای برای نمایش لیست بر اساس " +
                    sortTextInfo.toString().addLeadingAndTrailingQuotation() +
                    " و " + filterTextInfo.toString().addLeadingAndTrailingQuotation() +
                    " پیدا نشد!"

            }
        }
    }

    /**
     * Must be called before onViewCreated for the seeded choices to check chips. Afterwards, it
     * changes only the lists, not the chips on screen.
     */
    fun setDefaultValues(selectedFilters: List<CodedMessage>, selectedSorts: List<SortOption>) {
        this.selectedFilters = selectedFilters
        this.selectedSorts = selectedSorts
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listeners()
        // The header listeners are attached first, then the filter chips and then the sort chips
        // are built, all after binding has been inflated.
        populateFiltersChips()
        populateSortsChips()

    }
}
