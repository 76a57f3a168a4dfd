package net.galrevo.booking.ui.view.fragments.bill

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.microsoft.clarity.`a$l`
import com.microsoft.clarity.fj.o1
import com.microsoft.clarity.ij.q
import com.microsoft.clarity.jj.g
import com.microsoft.clarity.oj.g0
import com.microsoft.clarity.oj.o
import com.microsoft.clarity.oj.p
import net.galrevo.booking.utilModule.ApiGenerator
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.vo.AppRepository

@Deprecated("use BottomSheetFiltersBillList instead")
class BillFilterAndSortBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: o1

    companion object {
        val defaultOption = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this instance is shared with other fragments of that activity
        // and outlives the sheet.
        val viewModel = ViewModelProvider(
            requireActivity(),
            `a$l`(
                requireActivity().application,
                AppRepository(ApiGenerator.db),
                requireContext()
            )
        ).get(g0::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to return a BottomSheetDialog, otherwise
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Listeners are attached before the dialog is returned, so they are in place before it
        // first shows.
        dialog.setOnShowListener(o())
        dialog.behavior.addBottomSheetCallback(p(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = o1.a(inflater, container)
        return binding.a
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.b.binding.a.setOnClickListener(q(this, 10))
        binding.c.a.setOnCheckedChangeListener(com.microsoft.clarity.j3.a(this))
        binding.b.binding.b.setOnClickListener(g(this, 7))
        // Queued on the view with a 200 ms delay rather than run during onViewCreated.
        binding.c.b.postDelayed(com.microsoft.clarity.t2.a(this, 2), 200L)
    }
}
