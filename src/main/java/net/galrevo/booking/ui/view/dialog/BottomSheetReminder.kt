/*
 * Shows one reminder for a customer in a bottom sheet: a due-date sentence, a header title, and
 * buttons to send an SMS, call, open the customer's page, or dismiss. The caller must set
 * `reminder`, `customer`, `text` and `title` before the view is created. `reminder` and `customer`
 * are dereferenced with `!!`, and the `lateinit` strings throw if left unset. Each of the four
 * buttons gets a `ReminderClickListener` holding this fragment and its own code from 0 to 3.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.DialogReminderBinding
import net.galrevo.booking.entities.Reminder
import net.galrevo.booking.entities.isFuture
import net.galrevo.booking.entities.isToday
import net.galrevo.booking.entities.toPersianCalendar
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import unnamed.BottomSheetShowListener
import unnamed.SortablePartner

class BottomSheetReminder(): BaseBottomSheetFragment() {

    lateinit var binding: DialogReminderBinding
    var showGoToCustomer: Boolean = false
    var customer: SortablePartner? = null
    var reminder: Reminder? = null
    lateinit var text: String
    lateinit var title: String

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return (super.onCreateDialog(bundle) as BottomSheetDialog).apply {
            setOnShowListener(BottomSheetShowListener(0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Resize mode keeps the sheet's content above the soft keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = DialogReminderBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The go-to-customer button and its hint naming the customer appear only when
        // `showGoToCustomer` is true; otherwise the button is hidden.
        if(showGoToCustomer) {
            binding.btnGoToCustomer.visible()
            binding.btnGoToCustomer.setTitle("برو به صفحه ${customer!!.name}")
            binding.infoShowReminder.setInfoText("لیست همه یادآورهای ${customer!!.name} در صفحه این مشتری با فشردن دکمه `یادآور` قابل مشاهده است")
        } else {
            binding.btnGoToCustomer.gone()
        }
        // Future dates are checked first and produce a sentence with the Persian short date. Today
        // produces a due-today message, and any other date produces a past-due sentence with the
        // date.
        val text = when {
            reminder!!.dueDate.isFuture() -> {
                "این یادآور در تاریخ ${reminder!!.dueDate.toPersianCalendar().persianShortDate} سررسید خواهد شد"
            }
            reminder!!.dueDate.isToday() -> {
                "سررسید این یادآور امروز است!"
            }
            else -> {
                "این یادآور در تاریخ ${reminder!!.dueDate.toPersianCalendar().persianShortDate} سررسید شده است "
            }
        }
        binding.tvDueDate.text = text
        // `customer.name` must be non-null here, because `!!` throws otherwise.
        binding.btnSendSms.setTitle("ارسال پیامک به ${customer!!.name!!}")
        binding.btnCallButton.setTitle("تماس با ${customer!!.name}")
        binding.tvInfo.text = reminder?.description
        // Codes used: 1 for SMS, 0 for call, 2 for go-to-customer, and 3 for dismiss below.
        binding.btnSendSms.setOnClickListener(ReminderClickListener(this, 1))
        binding.btnCallButton.setOnClickListener(ReminderClickListener(this, 0))
        binding.btnGoToCustomer.setOnClickListener(ReminderClickListener(this, 2))
        binding.tvInfo.text = this.text
        binding.bshDialogInfo.setHeaderText(title)
        binding.btnDismiss.setTitle(getString(R.string.understood))
        binding.btnDismiss.setOnClickListener(ReminderClickListener(this, 3))
    }
}
