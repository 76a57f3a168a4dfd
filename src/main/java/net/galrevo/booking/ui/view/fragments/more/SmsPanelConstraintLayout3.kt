package net.galrevo.booking.ui.view.fragments.more

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

import kotlin.jvm.internal.Lambda
import unnamed.ValueWithSetter

/**
 * Callback that forces a remeasure and marks the constraint set as dirty.
 */
class SmsPanelConstraintLayout3(val `$remeasureRequesterState`: ValueWithSetter<Boolean?>, val `$constraintSet`: ConstraintSetForInlineDsl) : Lambda<Unit>(0),
    Function0<Unit>
{
  /**
   * The cast fails if the flag holds null, so the flag must be set before this runs.
   */
  override fun invoke() {
    // Flipping the flag makes the measure policy read a changed state and remeasure
    `$remeasureRequesterState`.value = !(`$remeasureRequesterState`.value as Boolean)
    `$constraintSet`.knownDirty = true
  }
}
