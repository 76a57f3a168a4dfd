/*
 * Supplies a one-argument function that casts its receiver to FieldSetter and calls
 * setDesignInfoProvider with it and the captured $measurer.
 */
package net.galrevo.booking.ui.view.fragments.more

import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

import unnamed.FieldSetter
import kotlin.jvm.internal.Lambda

class SmsPanelConstraintLayout4(val `$measurer`: Measurer2) : Lambda<Any?>(1), Function1<Any?, Any?>
{
  override fun invoke(receiver: Any?): Any? {
    invoke(receiver as FieldSetter)
    return Unit
  }

  fun invoke(receiver: FieldSetter) {
    setDesignInfoProvider(receiver, `$measurer`)
  }
}
