/*
 * Builds the SMS panel inside a ConstraintLayout: a title, the remaining-SMS text passed in as
 * $smsRemainderText, and a charge label, each tied to its own reference by a constraint lambda
 * kept in the composer's remembered slots. Each pass marks $contentTracker and $compositionSource,
 * resets $scope and makes the three references again before declaring the texts. After
 * composition, a side effect copies the scope's container state into a ConstraintsApplier. On
 * first use it stores that applier in $start and $end; after that it sends it through $channel.
 * The untyped invoke only casts its arguments and forwards them.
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

import unnamed.CompositionSource
import unnamed.CompositionSourceState
import unnamed.ConstraintsApplier
import unnamed.Defaults
import unnamed.EventChannel
import kotlin.jvm.internal.Lambda
import unnamed.LayoutIdReferences
import unnamed.ModifierCompanion
import androidx.compose.ui.text.TextStyle
import unnamed.ScreenTextStyles
import unnamed.ValueWithSetter

class SmsPanelConstraintLayout1(val `$contentTracker`: ValueWithSetter<Any?>,
    val `$compositionSource`: CompositionSource, val `$scope`: ConstraintLayoutScope, val `$channel`: EventChannel, val `$start`: ValueWithSetter<ConstraintsApplier?>, val `$end`: ValueWithSetter<ConstraintsApplier?>, val `$smsRemainderText`: String) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  override fun invoke(composer: Any?, changed: Any?): Any? {
    invoke(composer as Composer, (changed as Number).toInt())
    return Unit
  }

  fun invoke(composer: Composer, changed: Int) {
    // The body runs unless the low two bits of changed equal 2 and the composer may skip. For
    // example, changed = 6 gives 6 and 3 = 2, so when skipping is true control goes to
    // skipToGroupEnd.
    if ((changed and 3) != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
      }

      // Writing Unit on every pass pairs with the read of $contentTracker in
      // SmsPanelConstraintLayout2's measure.
      `$contentTracker`.value = Unit
      // Only an Unknown source is moved to Content; any other state is left as it is.
      if (`$compositionSource`.state == CompositionSourceState.Unknown) {
        `$compositionSource`.state = CompositionSourceState.Content
      }

      // Reset comes before createRefs so that each pass makes the three references fresh and in
      // the same order: title, remaining-SMS text, charge label.
      `$scope`.reset()
      composer.startReplaceGroup(-66903097)
      val start: ConstraintLayoutScope = `$scope`.createRefs().id
      val constrainRef: LayoutIdReferences = start.createRef()
      val smsRemainderRef: LayoutIdReferences = start.createRef()
      val chargeRef: LayoutIdReferences = start.createRef()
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
      // The remainder lambda captures constrainRef, so it is rebuilt whenever the composer sees a
      // different ref. Keeping the old lambda would link to a stale reference.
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
      // Padding is applied after constrainAs, so the 8.dp horizontal and 2.dp vertical spacing
      // sits inside the constrained box.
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
      // Background comes before padding, so the white small-shape fill covers the text plus 8.dp
      // on each side and 4.dp above and below. The text colour comes from primary_700.
      Text(chargeText, `$scope`.constrainAs(modifier, chargeRef, chargeConstraints as (ConstrainScope) -> Unit).background(Color.White, MaterialTheme.shapes.small).padding(8.dp, 4.dp), color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, chargeStyle, composer, 0, 12582912, 131064)
      composer.endReplaceGroup()
      // The non-short-circuit or makes both changedInstance checks run every time, which keeps the
      // composer's slot reads in a fixed order. The effect is rebuilt when either $scope or
      // $channel is a new instance.
      val effectChanged: Boolean = composer.changedInstance(`$scope`) or composer.changedInstance(`$channel`)
      var effect: Any? = composer.rememberedValue()
      if (effectChanged || effect === empty) {
        // Seeds both ends with the current container state first, afterwards sends each new state
        effect = {
          val applier = ConstraintsApplier(`$scope`.containerObject.clone())
          if (`$start`.value != null && `$end`.value != null) {
            `$channel`.trySend(applier)
          } else {
            `$start`.value = applier
            `$end`.value = `$start`.value
          }
        }
        composer.updateRememberedValue(effect)
      }
      // SideEffect runs the effect after each successful composition of this body, so the snapshot
      // holds the constraints just declared.
      SideEffect(effect as () -> Unit, composer, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }

      return
    }

    // A skipped pass leaves the earlier content, the remembered lambdas and the effect untouched.
    composer.skipToGroupEnd()
  }

}
