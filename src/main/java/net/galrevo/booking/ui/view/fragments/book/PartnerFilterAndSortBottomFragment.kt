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

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import com.microsoft.clarity.`a$m`
import com.microsoft.clarity.fj.l2
import com.microsoft.clarity.fj.u3
import com.microsoft.clarity.fj.v3
import androidx.viewbinding.ViewBindings
import com.microsoft.clarity.lj.g
import com.microsoft.clarity.pj.m
import com.microsoft.clarity.pj.n
import com.microsoft.clarity.pj.o

import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.ui.viewModel.BooksViewModel
import net.galrevo.booking.utilModule.ApiGenerator
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.vo.AppRepository

/**
 * Kept only for existing callers; new screens use BottomSheetFiltersBooks.
 */
@Deprecated("use BottomSheetFiltersBooks instead")
class PartnerFilterAndSortBottomFragment : BaseBottomSheetFragment() {

    var viewModel: BooksViewModel? = null

    lateinit var binding: l2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so this sheet shares one BooksViewModel, and its
        // activeSortAndFilter, with the activity and its other fragments.
        viewModel = requireActivity().let {
            ViewModelProvider(it, `a$m`(
                requireActivity().application, AppRepository(ApiGenerator.db)))
                .get(BooksViewModel::class.java)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class returns any other Dialog type.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(m())
        val bottomSheet = dialog.behavior
        bottomSheet.addBottomSheetCallback(o(this))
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
        val chips = u3(chipGroup, chipsView as HorizontalScrollView)
        val sortView = ViewBindings.findChildViewById<View>(view, 2131362601) ?: missingView(view, 2131362601)
        ViewBindings.findChildViewById<MaterialRadioButton>(sortView, 2131362921) ?: missingView(sortView, 2131362921)
        ViewBindings.findChildViewById<MaterialRadioButton>(sortView, 2131362926) ?: missingView(sortView, 2131362926)
        ViewBindings.findChildViewById<RadioButton>(sortView, 2131362928) ?: missingView(sortView, 2131362928)
        ViewBindings.findChildViewById<RadioButton>(sortView, 2131362930) ?: missingView(sortView, 2131362930)
        ViewBindings.findChildViewById<RadioButton>(sortView, 2131362931) ?: missingView(sortView, 2131362931)
        // The sort container must be a RadioGroup.
        val sorts = v3(sortView as RadioGroup)
        ViewBindings.findChildViewById<TextView>(view, 2131363275) ?: missingView(view, 2131363275)
        ViewBindings.findChildViewById<TextView>(view, 2131363282) ?: missingView(view, 2131363282)
        // The layout root must be a CardView.
        binding = l2(view as CardView, header, chips, sorts)
        return binding.a
    }

    override fun onResume() {
        super.onResume()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.b.binding.a.setOnClickListener(com.microsoft.clarity.cj.b(this, 13))
        binding.b.binding.b.setOnClickListener(g(this, 13))
        // Posted with a 200 ms delay, so it runs on the main thread after onViewCreated returns.
        binding.c.b.postDelayed(com.microsoft.clarity.y1.j(this, 1), 200)

        // Nothing is observed while viewModel or activeSortAndFilter is null; the observer is
        // removed when the view is destroyed.
        viewModel?.activeSortAndFilter?.observe(viewLifecycleOwner, com.microsoft.clarity.pj.p(n(this)))


    }
}
