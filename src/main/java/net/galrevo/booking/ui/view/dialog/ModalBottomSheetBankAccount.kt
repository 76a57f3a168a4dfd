/*
 * Shows a bottom sheet that lists the ResourceBinder entries held in allbanks through a
 * FaqAdapter. onCreateView inflates and binds the layout, then onViewCreated gives the
 * RecyclerView a linear layout manager and the adapter and submits the list.
 */
package net.galrevo.booking.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment

import net.galrevo.booking.databinding.DialogModalBankAccountBinding
import unnamed.FaqAdapter
import unnamed.ResourceBinder

class ModalBottomSheetBankAccount : BaseBottomSheetFragment() {
    lateinit var binding: DialogModalBankAccountBinding
    val banks = FaqAdapter()
    /**
     * Only the value held when onViewCreated runs reaches the adapter, because the list is
     * submitted once there; later changes to this field are not shown.
     */
    var allbanks: List<ResourceBinder> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_modal_bank_account, container, false)
        binding = DialogModalBankAccountBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = banks
        // allbanks is what the caller handed in before showing the sheet; none leaves the list empty.
        banks.submitList(allbanks)
    }
}
