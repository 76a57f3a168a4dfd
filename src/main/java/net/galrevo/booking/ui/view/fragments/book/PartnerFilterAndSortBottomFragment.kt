/*
 * Shows a bottom sheet where the user picks partner filters as chips and one sort as radio
 * buttons, and stores them in a BooksViewModel shared with the activity. The sealed filter and
 * sort objects are listed in itemId order and matched to the children of the chip group and the
 * radio group by position, so entry i of each list is child i of its group. onCreate gets the view
 * model, onCreateView builds the binding, and onViewCreated wires the header buttons. It also
 * observes partnersListConfig to check the active items and posts a fallback that checks the
 * NEWEST sort. Confirming writes the checked items back through setCurrentFilterAndSort and
 * dismisses the sheet.
 */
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

import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.databinding.EmptyLayoutBillsListFragmentBinding
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.ui.viewModel.BooksViewModel
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import unnamed.BottomSheetShowListener

@Deprecated("use BottomSheetFiltersBooks instead")
class PartnerFilterAndSortBottomFragment : BaseBottomSheetFragment() {

    /**
     * Null until onCreate; the confirm listener and the observer use safe calls, so they do
     * nothing while it is null.
     */
    var viewModel: BooksViewModel? = null

    /**
     * Assigned in onCreateView and read by every later method, so none of them may run before the
     * view exists.
     */
    lateinit var binding: EmptyLayoutBillsListFragmentBinding

    /**
     * The layout's chips and sort buttons, in order, stand for the partner filters and sorts in
     * itemId order (the chips' and buttons' texts are those items' titles).
     */
    private val filters = RoomBooksQueryBuilder.SealedBooksFilters::class.sealedSubclasses
        .map { it.objectInstance as RoomBooksQueryBuilder.SealedBooksFilters }
        .sortedBy { it.itemId }

    /**
     * Built like filters, so sorts[i] matches child i of sortGroup; a subclass that is not an
     * object has a null objectInstance, and the cast to a non-null type then throws.
     */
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

    /**
     * The base dialog must be a BottomSheetDialog, otherwise the cast throws; the callback below
     * dismisses the fragment once the sheet reaches the hidden state, so the fragment does not
     * stay attached behind an invisible sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(5))
        val bottomSheet = dialog.behavior
        bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    this@PartnerFilterAndSortBottomFragment.dismiss()
                }
            }

            // Slide progress is not used.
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

        // attachToRoot is false because the view is returned from this method and the framework
        // adds it to the dialog.
        val view = inflater.inflate(R.layout.empty_layout_bills_list_fragment, container, false)

        // every child the binding needs must exist, otherwise its resource name is reported
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Each lookup runs even where its result is never used, so a required child missing from
        // the layout fails here with its resource name rather than later with a bare null.
        val header = ViewBindings.findChildViewById<BottomSheetHeader>(view, R.id.partner_filter_and_sort_bottom_fragment_view) ?: missingView(view, R.id.partner_filter_and_sort_bottom_fragment_view)
        val chipsView = ViewBindings.findChildViewById<View>(view, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_6) ?: missingView(view, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_6)
        ViewBindings.findChildViewById<Chip>(chipsView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view) ?: missingView(chipsView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view)
        ViewBindings.findChildViewById<Chip>(chipsView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_2) ?: missingView(chipsView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_2)
        ViewBindings.findChildViewById<Chip>(chipsView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_3) ?: missingView(chipsView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_3)
        ViewBindings.findChildViewById<Chip>(chipsView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_4) ?: missingView(chipsView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_4)
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(chipsView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_5) ?: missingView(chipsView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_5)
        // The chips' container must itself be a HorizontalScrollView, otherwise this cast throws;
        // it is later used to post the default-sort check.
        val chipsScroll = chipsView as HorizontalScrollView
        val sortView = ViewBindings.findChildViewById<View>(view, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_7) ?: missingView(view, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_7)
        ViewBindings.findChildViewById<MaterialRadioButton>(sortView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_8) ?: missingView(sortView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_8)
        ViewBindings.findChildViewById<MaterialRadioButton>(sortView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_9) ?: missingView(sortView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_9)
        ViewBindings.findChildViewById<RadioButton>(sortView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_10) ?: missingView(sortView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_10)
        ViewBindings.findChildViewById<RadioButton>(sortView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_11) ?: missingView(sortView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_11)
        ViewBindings.findChildViewById<RadioButton>(sortView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_12) ?: missingView(sortView, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_12)
        // The sort buttons sit directly in this RadioGroup, so checking one unchecks the rest and
        // checkedRadioButtonId names the single chosen sort.
        val sortGroup = sortView as RadioGroup
        ViewBindings.findChildViewById<TextView>(view, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_13) ?: missingView(view, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_13)
        ViewBindings.findChildViewById<TextView>(view, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_14) ?: missingView(view, R.id.partner_filter_and_sort_bottom_fragment_partner_filter_and_sort_bottom_fragment_view_14)
        // The layout root must be a CardView, otherwise the cast throws.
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
            // The filters are those whose chips are checked, and the sort list holds the sort
            // whose button is checked, or nothing if no button is checked.
            viewModel?.setCurrentFilterAndSort(getSelectedFilters(), getSelectedSort())
            dismiss()
        }
        // Posted with a 200 ms delay, so it runs on the main thread after onViewCreated returns:
        // with no sort checked, the default one (the newest first) is.
        binding.filterScroll.postDelayed({
            // Skipped when the observer has already checked a sort, so the delayed default never
            // overwrites an active sort.
            if (binding.sortGroup.checkedRadioButtonId == View.NO_ID) {
                // indexOf gives NEWEST's position in sorts. For example, if NEWEST has the third
                // smallest itemId it is at index 2, so child 2 is checked. If NEWEST were not in
                // the list, indexOf returns -1, getChildAt(-1) returns null, and nothing is
                // checked.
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

    /**
     * Every chip is set to checked or unchecked, so chips for inactive filters are cleared, but
     * sort buttons are only ever checked. Because sortGroup is a RadioGroup, the last active sort
     * in index order stays checked if several are active. Indexes with no child, or with a child
     * that is not a Chip, are skipped.
     */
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

    /**
     * Keeps filters[i] when chip i's id is in checkedChipIds; for example, with chips 0 and 2
     * checked it returns [filters[0], filters[2]]. A missing child gives null, and the comparison
     * with true turns that into false.
     */
    private fun getSelectedFilters(): List<SealedFilter> {
        return filters.filterIndexed { index, _ ->
            binding.filterChipGroup.getChildAt(index)?.id?.let { binding.filterChipGroup.checkedChipIds.contains(it) } == true
        }
    }

    /**
     * Keeps the sort whose button id equals checkedRadioButtonId; with no button checked that id
     * is View.NO_ID, so the result is empty.
     */
    private fun getSelectedSort(): List<SealedFilter> {
        return sorts.filterIndexed { index, _ ->
            binding.sortGroup.getChildAt(index)?.id == binding.sortGroup.checkedRadioButtonId
        }


    }
}
