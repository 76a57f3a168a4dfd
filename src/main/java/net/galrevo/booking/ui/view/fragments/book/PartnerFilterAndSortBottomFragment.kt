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
import com.microsoft.clarity.k2.a_2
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
        val header = a_2.a<BottomSheetHeader>(2131362074, view) ?: missingView(view, 2131362074)
        val chipsView = a_2.a<View>(2131362600, view) ?: missingView(view, 2131362600)
        a_2.a<Chip>(2131362177, chipsView) ?: missingView(chipsView, 2131362177)
        a_2.a<Chip>(2131362185, chipsView) ?: missingView(chipsView, 2131362185)
        a_2.a<Chip>(2131362186, chipsView) ?: missingView(chipsView, 2131362186)
        a_2.a<Chip>(2131362198, chipsView) ?: missingView(chipsView, 2131362198)
        val chipGroup = a_2.a<ChipGroup>(2131362381, chipsView) ?: missingView(chipsView, 2131362381)
        // That container must be a HorizontalScrollView, otherwise the cast throws.
        val chips = u3(chipGroup, chipsView as HorizontalScrollView)
        val sortView = a_2.a<View>(2131362601, view) ?: missingView(view, 2131362601)
        a_2.a<MaterialRadioButton>(2131362921, sortView) ?: missingView(sortView, 2131362921)
        a_2.a<MaterialRadioButton>(2131362926, sortView) ?: missingView(sortView, 2131362926)
        a_2.a<RadioButton>(2131362928, sortView) ?: missingView(sortView, 2131362928)
        a_2.a<RadioButton>(2131362930, sortView) ?: missingView(sortView, 2131362930)
        a_2.a<RadioButton>(2131362931, sortView) ?: missingView(sortView, 2131362931)
        // The sort container must be a RadioGroup.
        val sorts = v3(sortView as RadioGroup)
        a_2.a<TextView>(2131363275, view) ?: missingView(view, 2131363275)
        a_2.a<TextView>(2131363282, view) ?: missingView(view, 2131363282)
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
