package net.galrevo.booking.ui.view.fragments.more

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// Pins the charge label to the parent's end, vertically centred in the parent
internal object SmsPanelComposable13 : Function1<ConstrainScope, Unit> {
  /**
   * Holds no captured state, so one instance can be remembered once and reused on every pass.
   */
  override fun invoke(scope: ConstrainScope) {
    scope.top.linkTo(scope.parent.centerHelper)
    scope.bottom.linkTo(scope.parent.topHelper)
    scope.end.linkTo(scope.parent.endHelper, 32.dp)
  }
}
