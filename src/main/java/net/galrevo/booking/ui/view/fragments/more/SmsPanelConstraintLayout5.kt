/*
 * Builds the same title, remaining-SMS and charge texts as SmsPanelConstraintLayout1, with the
 * same remembered constraint lambdas and modifiers. Instead of snapshotting the constraints, it
 * watches $scope.helpersHashCode across the pass. The hash is captured before reset and compared
 * after the texts are declared. Only when the two values differ is $onHelpersChanged scheduled as
 * a side effect. The untyped invoke casts its arguments and forwards them.
 */
package net.galrevo.booking.ui.view.fragments.more

import androidx.compose.runtime.Composer

import androidx.compose.ui.Modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import net.galrevo.booking.R

import unnamed.Defaults
import kotlin.jvm.internal.Lambda
import unnamed.LayoutIdReferences
import unnamed.ModifierCompanion
import androidx.compose.ui.text.TextStyle
import unnamed.ScreenTextStyles
import unnamed.ValueWithSetter

class SmsPanelConstraintLayout5(val `$contentTracker`: ValueWithSetter<Any?>,
    val `$scope`: ConstraintLayoutScope, val `$onHelpersChanged`: () -> Unit, val `$smsRemainderText`: String) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  override fun invoke(composer: Any?, changed: Any?): Any? {
    invoke(composer as Composer, (changed as Number).toInt())
    return Unit
  }

  fun invoke(composer: Composer, changed: Int) {
    // When the low two bits of changed equal 2 and the composer is skipping, the whole body is
    // bypassed.
    if ((changed and 3) != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(1200550679, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
      }

      // This write pairs with the $contentTracker read in SmsPanelConstraintLayout2's measure.
      `$contentTracker`.value = Unit
      // The hash must be read before reset and before the constrainAs calls below, because those
      // calls are what the later comparison checks against.
      val helpersHashCode: Int = `$scope`.helpersHashCode
      `$scope`.reset()
      composer.startReplaceGroup(-66903097)
      // The references are made in a fixed order (title, remainder, charge), so remembered slots
      // line up between passes.
      val refs: ConstraintLayoutScope = `$scope`.createRefs().id
      val constrainRef: LayoutIdReferences = refs.createRef()
      val smsRemainderRef: LayoutIdReferences = refs.createRef()
      val chargeRef: LayoutIdReferences = refs.createRef()
      val titleText: String = stringResource(R.string.sms_panel, composer, 0)
      val contentStyle: TextStyle = ScreenTextStyles.contentStyle
      var titleConstraints: Any? = composer.rememberedValue()
      val empty = Defaults.Empty
      if (titleConstraints === empty) {
        titleConstraints = SmsPanelComposable11
        composer.updateRememberedValue(titleConstraints)
      }
      val modifier: ModifierCompanion = ModifierCompanion.instance
      Text(titleText, `$scope`.constrainAs(modifier, constrainRef, titleConstraints as (ConstrainScope) -> Unit), Color.White, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, contentStyle, composer, 384, 12582912, 131064)
      val remainderText: String = `$smsRemainderText`
      val remainderStyle: TextStyle = ScreenTextStyles.remainderStyle
      // The remainder lambda closes over constrainRef, so a changed ref forces a new lambda
      // instead of reusing one that points at the old reference.
      val refChanged: Boolean = composer.changed(constrainRef)
      var remainderConstraints: Any? = composer.rememberedValue()
      if (refChanged || remainderConstraints === empty) {
        // Places the remaining-SMS text right after the title, vertically aligned with it
        remainderConstraints = { scope: ConstrainScope ->
          scope.top.linkTo(constrainRef.centerHelper)
          scope.bottom.linkTo(constrainRef.topHelper)
          scope.start.linkTo(constrainRef.endHelper, 4.dp)
        }
        composer.updateRememberedValue(remainderConstraints)
      }
      // Padding follows constrainAs, which keeps the 8.dp by 2.dp inset inside the constrained
      // area.
      val remainderModifier: Modifier = `$scope`.constrainAs(modifier, smsRemainderRef, remainderConstraints as (ConstrainScope) -> Unit).padding(8.dp, 2.dp)
      Text(remainderText, remainderModifier, Color.White, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, remainderStyle, composer, 384, 12582912, 131064)
      val chargeText: String = stringResource(R.string.sms_panel_charge, composer, 0)
      val chargeStyle: TextStyle = ScreenTextStyles.chargeStyle
      val color: Color = colorResource(R.color.primary_700, composer, 0)
      var chargeConstraints: Any? = composer.rememberedValue()
      if (chargeConstraints === empty) {
        chargeConstraints = SmsPanelComposable13
        composer.updateRememberedValue(chargeConstraints)
      }
      // The white rounded background is drawn before the 8.dp by 4.dp padding, so the fill
      // surrounds the text and its padding.
      Text(chargeText, `$scope`.constrainAs(modifier, chargeRef, chargeConstraints as (ConstrainScope) -> Unit).background(Color.White, MaterialTheme.shapes.small).padding(8.dp, 4.dp), color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, chargeStyle, composer, 0, 12582912, 131064)
      composer.endReplaceGroup()
      // For example, a hash of 17 before the pass and 23 after it means the helpers changed, so
      // the callback is scheduled. Equal values add no side effect in this pass.
      if (`$scope`.helpersHashCode != helpersHashCode) {
        // SideEffect runs $onHelpersChanged only after this composition succeeds, not while the
        // content is still being declared.
        SideEffect(`$onHelpersChanged`, composer, 6)
      }

      if (isTraceInProgress()) {
        traceEventEnd()
      }

      return
    }

    // A skipped pass keeps the previous content and does not compare helper hashes.
    composer.skipToGroupEnd()
  }

}
