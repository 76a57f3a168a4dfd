package net.galrevo.booking.ui.view.dialog

import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.LoadingState
import net.galrevo.booking.utilModule.general.activate
import net.galrevo.booking.utilModule.general.deactivate

/**
 * On loading both buttons are disabled and only the send button shows its progress; on an error
 * both hide it and are enabled again. Other states leave the buttons unchanged.
 */
public class ButtonStateSendFirst(private val chooser: BottomSheetSmsChooser) : (ActionResult<*>) -> Unit {
    override fun invoke(resource: ActionResult<*>) {
        when (resource) {
            is LoadingState -> {
                if (chooser.binding.btnSaveAndSendSms != null) {
                    chooser.binding.btnSaveAndSendSms.showLoading()
                    chooser.binding.btnSaveAndSendSms.deactivate()
                }
                if (chooser.binding.btnSaveAndDontSendSms != null) {
                    chooser.binding.btnSaveAndDontSendSms.deactivate()
                }
            }
            is ErrorResult -> {
                if (chooser.binding.btnSaveAndSendSms != null) {
                    chooser.binding.btnSaveAndSendSms.hideLoading()
                    chooser.binding.btnSaveAndSendSms.activate()
                }
                if (chooser.binding.btnSaveAndDontSendSms != null) {
                    chooser.binding.btnSaveAndDontSendSms.hideLoading()
                    chooser.binding.btnSaveAndDontSendSms.activate()
                }
            }
            else -> {}
        }
    }
}
