package net.galrevo.booking.compose.components

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import kotlin.Unit

import net.galrevo.booking.R.drawable

import unnamed.Composer
import unnamed.ComposerUpdater
import unnamed.CompositionLocalMap
import unnamed.ColorPalette
import unnamed.Defaults
import unnamed.IndexedInvoker
import unnamed.LambdaBase
import unnamed.LayoutDefaults
import unnamed.LayoutIdReferences
import unnamed.ConstrainToParentLinker
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import unnamed.Modifier2
import unnamed.ValueWithSetter
import unnamed.TopCenterConstraint

/**
 * Content of the bottom sheet header's constraint layout: the title, the confirm row
 * (check icon and confirm text) and the cancel text.
 */
class `BottomSheetScreensKt$BSHeader$lambda$2$$inlined$ConstraintLayout$5`(
    private val contentTracker: ValueWithSetter<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val title: String,
    private val onOkClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val cancelText: String,
    private val horizontalMargin: Float,
    private val verticalMargin: Float,
    private val okText: String
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    /**
     * Renders the header content. When the low two bits of changed are 2 and the composer is
     * skipping, the body is not run and the previous output stays in place.
     */
    override fun invoke(gt: Composer, changed: Int) {
        // The body runs when either check fails, e.g. on first composition or when an input has
        // changed.
        if ((((changed and 3) == 2) && gt.skipping).not()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                )
            }
            // Assigned on every run of the body, before any constraint is built.
            contentTracker.value = Unit
            // The old hash is read before reset() so that, once the content has declared its
            // constraints, the check at the end can tell whether the helpers changed. Reading it
            // after reset() would lose the earlier value.
            val helpersHashCode: Int = scope.helpersHashCode
            scope.reset()
            val ref: ConstraintLayoutScope = scope
            gt.startReplaceGroup(-724834875)
            // Three references: ref1 places the title, ref2 the confirm row and ref3 the cancel
            // text.
            val createRefs = ref.createRefs()
            val ref1: LayoutIdReferences = createRefs.component1()
            val ref2: LayoutIdReferences = createRefs.component2()
            val ref3: LayoutIdReferences = createRefs.component3()
            val lambda: ModifierCompanion = ModifierCompanion.INSTANCE
            val lambda2: Modifier2 = SizeKt.`fillMaxWidth$default`(lambda, 0.0f, 1, null)
            val titleColor: Long = ColorPalette.headerTitleColor
            // The title constraint is rebuilt only when ref2 changes or no value is stored yet. A
            // change in horizontalMargin or verticalMargin alone keeps the stored constraint.
            val updated = gt.changed(ref2)
            var rememberedValue: Any? = gt.rememberedValue()
            val needsUpdate = updated || rememberedValue === Defaults.defaultConfig
            if (needsUpdate) {
                rememberedValue = TopCenterConstraint(ref2, horizontalMargin, verticalMargin)
                gt.updateRememberedValue(rememberedValue)
            }
            val lambda3: Modifier2 =
                scope.constrainAs(lambda2, ref1, rememberedValue as (ConstrainScope) -> Unit)
            val position: Int = 384
            val position2: Int = 0
            TextsKt.TextBold18_FNF3uiM(
                lambda3,
                title,
                titleColor,
                gt,
                position,
                position2
            )
            val lambda4: BiasAlignment.Vertical = Alignment.CenterVertically
            // The click handler is remembered and rebuilt only when onOkClick changes, so
            // clickable gets the same instance across recompositions.
            val updated2 = gt.changed(onOkClick)
            var rememberedValue2: Any? = gt.rememberedValue()
            val needsUpdate2 = updated2 || rememberedValue2 === Defaults.defaultConfig
            if (needsUpdate2) {
                rememberedValue2 = IndexedInvoker(1, onOkClick)
                gt.updateRememberedValue(rememberedValue2)
            }
            // The clickable wraps the whole confirm row, so both the icon and the confirm text
            // respond to taps.
            val okClickable: Modifier2 =
                ClickableKt.`clickable_oSLSa3U$default`(lambda, false, null, null, null, rememberedValue2 as () -> Unit, 15, null)
            // The non-short-circuit or makes both changed() calls run every time. Each call reads
            // and records its own slot, so skipping one would shift the slots that come after it.
            val refsChanged =
                gt.changed(ref2) or gt.changed(ref3)
            var rememberedValue3: Any? = gt.rememberedValue()
            val needsUpdate3 = refsChanged || rememberedValue3 === Defaults.defaultConfig
            if (needsUpdate3) {
                rememberedValue3 = `BottomSheetScreensKt$BSHeader$3$1$3$1`(ref2, ref3)
                gt.updateRememberedValue(rememberedValue3)
            }
            // wrapContentWidth comes after constrainAs, so the row takes its content's width
            // inside the space the constraint allows.
            val okModifier: Modifier2 =
                SizeKt.`wrapContentWidth$default`(
                    scope.constrainAs(okClickable, ref2, rememberedValue3 as (ConstrainScope) -> Unit),
                    null, false, 3, null
                )
            val start: Arrangement.Horizontal = Arrangement.INSTANCE.start
            val rowMeasurePolicy: MeasurePolicy =
                RowKt.rowMeasurePolicy(start, lambda4, gt, 48)
            val currentCompositeKeyHashCode: Int =
                ComposablesKt.getCurrentCompositeKeyHashCode(gt, 0).hashCode()
            val currentCompositionLocalMap: CompositionLocalMap =
                gt.currentCompositionLocalMap
            val materialize: Modifier2 =
                ModifierMaterializer.materialize(gt, okModifier)
            val invoke =
                LayoutDefaults.layoutNodeConstructor
            val applier = gt.applier
            // Emitting a node needs an applier, so a missing one ends here before the node is
            // started.
            if (applier == null) {
                ComposablesKt.invalidApplier()
            }
            gt.startReusableNode()
            // The row node is created on first insertion and reused on later recompositions.
            if (gt.inserting) {
                gt.createNode(invoke)
            } else {
                gt.useNode()
            }
            ComposerUpdater.set(
                gt,
                rowMeasurePolicy,
                LayoutDefaults.setMeasurePolicy
            )
            ComposerUpdater.set(
                gt,
                currentCompositionLocalMap,
                LayoutDefaults.setCompositionLocals
            )
            ComposerUpdater.setHash(
                gt,
                currentCompositeKeyHashCode,
                LayoutDefaults.setCompositeKeyHash
            )
            ComposerUpdater.initialize(
                gt,
                LayoutDefaults.defaultModifier
            )
            ComposerUpdater.set(
                gt,
                materialize,
                LayoutDefaults.alignStart
            )
            val lambda6 = RowScopeInstance.INSTANCE
            val painterResource: Painter =
                PainterResources_androidKt.painterResource(
                    drawable.ic_check_primary_500,
                    gt, 0
                )
            // The null content description means the check icon is not read out; the confirm text
            // next to it carries the label. The icon is 24dp square.
            IconKt.Icon_ww6aTOc(
                painterResource,
                null,
                SizeKt.size_3ABfNKs(lambda, Dp.constructor_impl(24.0f)),
                ColorPalette.confirmIconColor,
                gt, Painter.`$stable` or 0xdb0, 0
            )
            // 4dp horizontal and 6dp vertical padding around the confirm text.
            val okTextPadding: Modifier2 =
                PaddingKt.padding_VpY3zN4(lambda, Dp.constructor_impl(4.0f), Dp.constructor_impl(6.0f))
            TextsKt.TextExtraBold16_FNF3uiM(
                okTextPadding,
                okText,
                ColorPalette.confirmTextColor,
                gt, 390, 0
            )
            // Closes the row node; only the icon and the confirm text are its children.
            gt.endNode()
            val cancelColor: Long = ColorPalette.cancelTextColor
            val updated3 = gt.changed(onCancelClick)
            var rememberedValue4: Any? = gt.rememberedValue()
            val needsUpdate4 = updated3 || rememberedValue4 === Defaults.defaultConfig
            if (needsUpdate4) {
                rememberedValue4 = IndexedInvoker(2, onCancelClick)
                gt.updateRememberedValue(rememberedValue4)
            }
            val cancelClickable: Modifier2 =
                ClickableKt.`clickable_oSLSa3U$default`(lambda, false, null, null, null, rememberedValue4 as () -> Unit, 15, null)
            // Padding is applied after clickable, so the 12dp horizontal and 6dp vertical padding
            // lie inside the tappable area.
            val cancelPadded: Modifier2 =
                PaddingKt.padding_VpY3zN4(cancelClickable, Dp.constructor_impl(12.0f), Dp.constructor_impl(6.0f))
            val updated4 = gt.changed(ref2)
            var rememberedValue5: Any? = gt.rememberedValue()
            val needsUpdate5 = updated4 || rememberedValue5 === Defaults.defaultConfig
            if (needsUpdate5) {
                // Keyed on ref2 only; a new horizontalMargin takes effect only when ref2 changes.
                rememberedValue5 = ConstrainToParentLinker(ref2, horizontalMargin)
                gt.updateRememberedValue(rememberedValue5)
            }
            val cancelModifier: Modifier2 =
                SizeKt.`wrapContentWidth$default`(scope.constrainAs(cancelPadded, ref3, rememberedValue5 as (ConstrainScope) -> Unit),
                    null,
                    false, 3, null)
            TextsKt.TextExtraBold16_FNF3uiM(
                cancelModifier,
                cancelText,
                cancelColor,
                gt, 384, 0
            )
            // Ends the group opened before the references were created.
            gt.endReplaceGroup()
            // onHelpersChanged is scheduled only when the helpers hash differs from the one read
            // at the start. As a SideEffect it runs after this composition is applied.
            if (scope.helpersHashCode != helpersHashCode) {
                EffectsKt.SideEffect(onHelpersChanged, gt, 6)
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            gt.skipToGroupEnd()
        }
    }
}
