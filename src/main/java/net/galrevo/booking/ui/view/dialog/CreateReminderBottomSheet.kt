/*
 * Collects a description and a due date-time for a reminder about a partner, then hands both to
 * the listener. The caller must set partner and listener before the view is created. onViewCreated
 * reads partner.name, and the confirm click calls listener. The due time lives in dueStateFlow,
 * starts at the current time, is replaced by the picker, and is rendered into the date item's hint
 * by an observer. After a valid confirm the loading overlay stays visible until the caller hides
 * it through updateLoading or dismisses the dialog.
 */
package net.galrevo.booking.ui.view.dialog

import unnamed.formatIsoDateTime
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.lifecycle.asLiveData

import unnamed.formatDateWithTime
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import databinding.DialogCreateReminderBinding

import java.time.LocalDateTime

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import unnamed.SortablePartner

import net.galrevo.booking.ui.view.fragments.customer.CustomerFragmentReminderListener
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.DateRangePickers
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

class CreateReminderBottomSheet: BaseBottomSheetFragment() {
    private lateinit var binding: DialogCreateReminderBinding
    /**
     * Seeded with the time the fragment is constructed, not the time it is shown.
     */
    private val dueStateFlow = MutableStateFlow(ReminderDueState(LocalDateTime.now()))
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var partner: SortablePartner
    lateinit var listener: CreateReminderListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Lets the soft keyboard resize the window rather than pan it while the description field
        // is focused.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = DialogCreateReminderBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val customerName = partner.name
        binding.bshCreateReminder.setHeaderText("یادآور جدید")
        val desc = "مثلا تماس با $customerName"
        binding.tieCreateReminderDescription.setHint(desc)
        // A StateFlow emits its current value at once, so the hint shows the initial time on open.
        // Observing with viewLifecycleOwner stops updates when the view is destroyed.
        dueStateFlow.asLiveData().observe(viewLifecycleOwner) { due ->
            binding.listItemSelectDateCreateReminder.setHintText(due.dateTime.formatDateWithTime())
        }
        binding.listItemSelectDateCreateReminder.run {
            setOnListItemClick {
                startDateSelectionDialog()
            }
        }
        binding.bshCreateReminder.binding.confirmButton.run {
            setOnClickListener {
                val description = binding.tieCreateReminderDescription.text?.toString()
                val customerListener = listener as CustomerFragmentReminderListener
                customerListener.fragment
                // A null or empty description sets an error on the input layout and returns before
                // the loading overlay or the listener is touched.
                if (description.isNullOrEmpty()){
                    binding.tilCreateReminderDescription.error = "شرح نمی تواند خالی باشد"
                    return@setOnClickListener
                }
                // Shown before the listener call and not hidden here; the caller clears it with
                // updateLoading(false).
                binding.loading.root.visible()
                val tag = TAG
                val dueAt = dueStateFlow.value.dateTime.formatDateWithTime()
                val dueIso = dueStateFlow.value.dateTime.formatIsoDateTime()
                val message = "dueAt: $dueAt, iso: $dueIso"
                // Passes the current dialog, which may be null, and the due time in ISO form. What
                // happens to the dialog afterwards is left to the listener.
                listener.onCreateReminder(description, dialog, dueStateFlow.value.dateTime.formatIsoDateTime())
            }
        }
        binding.bshCreateReminder.binding.closeButton.run {
            setOnClickListener {
                dialog?.dismiss()
            }
        }
        // Focuses the description so it is the active field when the sheet opens.
        binding.tieCreateReminderDescription.requestFocus()
    }
    /**
     * Logs the click, then opens the picker preset to the current due time. The picked value
     * replaces only dateTime in the state, which triggers the hint observer.
     */
    private fun startDateSelectionDialog(){
        ActivityUtils.trackEvent("reminder_custom_date_clicked", requireContext())
        DateRangePickers.showDateTimePicker(
                childFragmentManager,
                dueStateFlow.value.dateTime,
                true,
        ){ pickedDate ->
            dueStateFlow.update { it.copy(dateTime = pickedDate) }
        }
    }
    /**
     * Uses binding, so it must only be called after onCreateView has run.
     */
    fun updateLoading(loading: Boolean){
        if(loading){
            binding.loading.root.visible()
        }else{
            binding.loading.root.gone()
        }
    }
}
