package net.galrevo.booking.ui.view.dialog

import com.microsoft.clarity.fk.q
import com.microsoft.clarity.fk.r
import net.galrevo.booking.utilModule.general.activate
import net.galrevo.booking.utilModule.general.deactivate

/**
 * Mirrors ButtonStateSendFirst: on LOADING only binding.b gets f() and both buttons are disabled;
 * on ERROR both get g() and are enabled again.
 */
public class ButtonStateDontSendFirst(private val chooser : BottomSheetSmsChooser) : (q) -> Unit {
    override fun invoke(resource: q) {
        when (resource.a) {
            r.LOADING -> {
                if (chooser.binding.b != null) {
                    chooser.binding.b.f()
                    chooser.binding.b.deactivate()
                }
                if (chooser.binding.c != null) {
                    chooser.binding.c.deactivate()
                }
            }
            r.ERROR -> {
                if (chooser.binding.b != null) {
                    chooser.binding.b.activate()
                    chooser.binding.b.g()
                }
                if (chooser.binding.c != null) {
                    chooser.binding.c.g()
                    chooser.binding.c.activate()
                }
            }
            else -> {}
        }
    }
}
