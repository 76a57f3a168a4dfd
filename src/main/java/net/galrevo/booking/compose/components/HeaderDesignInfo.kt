/*
 * Wraps setDesignInfoProvider as a function object that registers the stored Measurer2 with
 * whatever FieldSetter it receives.
 */
package net.galrevo.booking.compose.components

import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider
import unnamed.FieldSetter

class HeaderDesignInfo(private val measurer:Measurer2) : Function1<FieldSetter, Unit> {
    override fun invoke(setter: FieldSetter) {
		setDesignInfoProvider(setter, measurer)
    }
}
