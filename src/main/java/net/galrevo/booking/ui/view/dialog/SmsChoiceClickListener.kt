package net.galrevo.booking.ui.view.dialog

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

/**
 * The two buttons of BottomSheetSmsChooser: each hands the opener the choice (save and send the
 * SMS, or save only) under the sheet's request key. The opener saves and shows the save's state on
 * the sheet through ButtonStateSendFirst / ButtonStateDontSendFirst.
 */
class SmsChoiceClickListener(
    private val chooser: BottomSheetSmsChooser,
    private val sendSms: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        chooser.setFragmentResult(
            BottomSheetSmsChooser.REQUEST_KEY,
            bundleOf(BottomSheetSmsChooser.SEND_SMS to sendSms)
        )
    }
}
