/*
 * Turns ActionResult updates into button states on a BottomSheetSmsChooser, for the case where the
 * save-only button started the action. Every call reads the chooser's lateinit binding, so it must
 * only be invoked after the chooser's view has been created.
 */
package net.galrevo.booking.ui.view.dialog

import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.LoadingState
import net.galrevo.booking.utilModule.general.activate
import net.galrevo.booking.utilModule.general.deactivate

/**
 * Mirrors ButtonStateSendFirst: on loading only the save-only button shows its progress and both
 * buttons are disabled; on an error both hide it and are enabled again.
 */
public class ButtonStateDontSendFirst(private val chooser : BottomSheetSmsChooser) : (ActionResult<*>) -> Unit {
    override fun invoke(resource: ActionResult<*>) {
        // Only LoadingState and ErrorResult touch the buttons. Any other result leaves them as
        // they are, which stays disabled if loading came first.
        when (resource) {
            is LoadingState -> {
                if (chooser.binding.btnSaveAndDontSendSms != null) {
                    chooser.binding.btnSaveAndDontSendSms.showLoading()
                    chooser.binding.btnSaveAndDontSendSms.deactivate()
                }
                if (chooser.binding.btnSaveAndSendSms != null) {
                    chooser.binding.btnSaveAndSendSms.deactivate()
                }
            }
            is ErrorResult -> {
                // Progress is hidden on both buttons, so the error path resets whichever button
                // showed it.
                if (chooser.binding.btnSaveAndDontSendSms != null) {
                    chooser.binding.btnSaveAndDontSendSms.activate()
                    chooser.binding.btnSaveAndDontSendSms.hideLoading()
                }
                if (chooser.binding.btnSaveAndSendSms != null) {
                    chooser.binding.btnSaveAndSendSms.hideLoading()
                    chooser.binding.btnSaveAndSendSms.activate()
                }
            }
            else -> {}
        }
    }
}
