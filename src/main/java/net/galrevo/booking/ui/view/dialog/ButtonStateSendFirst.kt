package net.galrevo.booking.ui.view.dialog

import com.microsoft.clarity.fk.q
import com.microsoft.clarity.fk.r
import net.galrevo.booking.utilModule.general.activate
import net.galrevo.booking.utilModule.general.deactivate

/**
 * On LOADING both buttons are disabled and only binding.c gets f(); on ERROR both get g() and are
 * enabled again. Other states leave the buttons unchanged.
 */
public class ButtonStateSendFirst(private val chooser: BottomSheetSmsChooser) : (q) -> Unit {
    override fun invoke(resource: q) {
        when (resource.a) {
            r.LOADING -> {
                if (chooser.binding.c != null) {
                    chooser.binding.c.f()
                    chooser.binding.c.deactivate()
                }
                if (chooser.binding.b != null) {
                    chooser.binding.b.deactivate()
                }
            }
            r.ERROR -> {
                if (chooser.binding.c != null) {
                    chooser.binding.c.g()
                    chooser.binding.c.activate()
                }
                if (chooser.binding.b != null) {
                    chooser.binding.b.g()
                    chooser.binding.b.activate()
                }
            }
            else -> {}
        }
    }
}
