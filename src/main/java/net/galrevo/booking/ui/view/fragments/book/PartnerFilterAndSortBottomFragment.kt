package net.galrevo.booking.ui.view.fragments.book

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.databinding.EmptyLayoutBillsListFragmentBinding
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.ui.viewModel.BooksViewModel
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import unnamed.BottomSheetShowListener

/**
 * Kept only for existing callers; new screens use BottomSheetFiltersBooks.
 */
@Deprecated("use BottomSheetFiltersBooks instead")
class PartnerFilterAndSortBottomFragment : BaseBottomSheetFragment() {

    var viewModel: BooksViewModel? = null

    lateinit var binding: EmptyLayoutBillsListFragmentBinding

    /**
     * The layout's chips and sort buttons, in order, stand for the partner filters and sorts in
     * itemId order (the chips' and buttons' texts are those items' titles).
     */
    private val filters = RoomBooksQueryBuilder.SealedBooksFilters::class.sealedSubclasses
        .map { it.objectInstance as RoomBooksQueryBuilder.SealedBooksFilters }
        .sortedBy { it.itemId }

    private val sorts = RoomBooksQueryBuilder.SealedBooksSorts::class.sealedSubclasses
        .map { it.objectInstance as RoomBooksQueryBuilder.SealedBooksSorts }
        .sortedBy { it.itemId }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so this sheet shares one BooksViewModel, and its
        // filter and sort, with the activity and its other fragments.
        viewModel = requireActivity().let {
            ViewModelProvider(it).get(BooksViewModel::class.java)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class returns any other Dialog type.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded on show instead of stopping at the peek height.
        dialog.setOnShowListener(BottomSheetShowListener(5))
        val bottomSheet = dialog.behavior
        bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet to hidden also dismisses the fragment.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    this@PartnerFilterAndSortBottomFragment.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(2131558555, container, false)

        // every child the binding needs must exist, otherwise its resource name is reported
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Lookups run in binding order and the first absent id aborts inflation; the chip and
        // radio children are searched under their own containers, not the root.
        val header = ViewBindings.findChildViewById<BottomSheetHeader>(view, 2131362074) ?: missingView(view, 2131362074)
        val chipsView = ViewBindings.findChildViewById<View>(view, 2131362600) ?: missingView(view, 2131362600)
        ViewBindings.findChildViewById<Chip>(chipsView, 2131362177) ?: missingView(chipsView, 2131362177)
        ViewBindings.findChildViewById<Chip>(chipsView, 2131362185) ?: missingView(chipsView, 2131362185)
        ViewBindings.findChildViewById<Chip>(chipsView, 2131362186) ?: missingView(chipsView, 2131362186)
        ViewBindings.findChildViewById<Chip>(chipsView, 2131362198) ?: missingView(chipsView, 2131362198)
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(chipsView, 2131362381) ?: missingView(chipsView, 2131362381)
        // That container must be a HorizontalScrollView, otherwise the cast throws.
        val chipsScroll = chipsView as HorizontalScrollView
        val sortView = ViewBindings.findChildViewById<View>(view, 2131362601) ?: missingView(view, 2131362601)
        ViewBindings.findChildViewById<MaterialRadioButton>(sortView, 2131362921) ?: missingView(sortView, 2131362921)
        ViewBindings.findChildViewById<MaterialRadioButton>(sortView, 2131362926) ?: missingView(sortView, 2131362926)
        ViewBindings.findChildViewById<RadioButton>(sortView, 2131362928) ?: missingView(sortView, 2131362928)
        ViewBindings.findChildViewById<RadioButton>(sortView, 2131362930) ?: missingView(sortView, 2131362930)
        ViewBindings.findChildViewById<RadioButton>(sortView, 2131362931) ?: missingView(sortView, 2131362931)
        // The sort container must be a RadioGroup.
        val sortGroup = sortView as RadioGroup
        ViewBindings.findChildViewById<TextView>(view, 2131363275) ?: missingView(view, 2131363275)
        ViewBindings.findChildViewById<TextView>(view, 2131363282) ?: missingView(view, 2131363282)
        // The layout root must be a CardView.
        binding = EmptyLayoutBillsListFragmentBinding(view as CardView, header, chipGroup, chipsScroll, sortGroup)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.binding.closeButton.setOnClickListener { dismiss() }
        // The checked chips and sort button become the book's filter and sort.
        binding.header.binding.confirmButton.setOnClickListener {
            viewModel?.setCurrentFilterAndSort(getSelectedFilters(), getSelectedSort())
            dismiss()
        }
        // Posted with a 200 ms delay, so it runs on the main thread after onViewCreated returns:
        // with no sort checked, the default one (the newest first) is.
        binding.filterScroll.postDelayed({
            if (binding.sortGroup.checkedRadioButtonId == View.NO_ID) {
                binding.sortGroup.getChildAt(sorts.indexOf(RoomBooksQueryBuilder.SealedBooksSorts.NEWEST))?.let {
                    binding.sortGroup.check(it.id)
                }
            }
        }, 200)

        // Nothing is observed while viewModel is null; the observer is removed when the view is
        // destroyed. The book's filter and sort check their chips and sort button.
        viewModel?.partnersListConfig?.map { it.filter to it.sort }?.distinctUntilChanged()?.asLiveData()
            ?.observe(viewLifecycleOwner) { (activeFilters, activeSorts) ->
                showFilterAndSort(activeFilters, activeSorts)
            }
    }

    private fun showFilterAndSort(activeFilters: List<SealedFilter>, activeSorts: List<SealedFilter>) {
        filters.forEachIndexed { index, filter ->
            (binding.filterChipGroup.getChildAt(index) as? Chip)?.isChecked = activeFilters.contains(filter)
        }
        sorts.forEachIndexed { index, sort ->
            if (activeSorts.contains(sort)) {
                binding.sortGroup.getChildAt(index)?.let { binding.sortGroup.check(it.id) }
            }
        }
    }

    private fun getSelectedFilters(): List<SealedFilter> {
        return filters.filterIndexed { index, _ ->
            binding.filterChipGroup.getChildAt(index)?.id?.let { binding.filterChipGroup.checkedChipIds.contains(it) } == true
        }
    }

    private fun getSelectedSort(): List<SealedFilter> {
        return sorts.filterIndexed { index, _ ->
            binding.sortGroup.getChildAt(index)?.id == binding.sortGroup.checkedRadioButtonId
        }


    }
}
