package com.example.composeautomation.ui.datepicker

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import unnamed.ChoiceCallback
import unnamed.ComposeNodeCompanion
import unnamed.Composer
import unnamed.ComposerUpdater
import unnamed.CompositionLocalUtil
import unnamed.ContentTextStyle
import unnamed.DateSelectionCallback
import unnamed.Defaults
import unnamed.LambdaBase
import unnamed.LayoutDirection
import unnamed.LongHashCombiner
import unnamed.Modifier2
import unnamed.ModifierCompanion
import unnamed.MutableState
import unnamed.PickerCallback

// Dialog content: the picker itself followed by a row with the cancel and confirm buttons.
internal class PersianRangeDatePickerLambda(
    private val startDateDelegate: MutableState<List<Int>>,
    private val endDateDelegate: MutableState<List<Int>>,
    private val selectedPartDelegate: MutableState<String>,
    private val onDismiss: (Boolean) -> Unit,
    private val dirty: Int,
    private val setDate: (Int) -> Unit,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Lays out a full-size column with MainContent first and the button row last. SpaceBetween
     * pushes the two apart.
     */
    override fun invoke(composer: Composer, changed: Int) {
        var invalid = false
        // Recomposes unless the flags report no change and the composer may skip. Bit 0 forces
        // recomposition.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            // This traceEventStart is paired with the traceEventEnd at the bottom, and both sit
            // behind the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -552142734,
                    changed,
                    -1,
                    "com.example.composeautomation.ui.datepicker.PersianRangeDatePicker.<anonymous>.<anonymous> (RangeDatePicker.kt:56)"
                )
            }

            val modifierCompanion = ModifierCompanion.INSTANCE
            val columnModifier: Modifier2 = PaddingKt.`padding_VpY3zN4$default`(
                SizeKt.`fillMaxSize$default`(modifierCompanion, 0.0f, 1, null),
                Dp.constructor_impl(0.0f),
                0.0f,
                2,
                null
            )
            val arrangement = Arrangement
            val spaceBetween: Arrangement.HorizontalOrVertical = arrangement.SpaceBetween
            val centerHorizontally: BiasAlignment.Horizontal = Alignment.CenterHorizontally
            composer.startReplaceableGroup(-483455358)
            val columnPolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(spaceBetween, centerHorizontally, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            val localDensity = CompositionLocalUtil.localDensity
            val density = composer.consume(localDensity) as Density
            val localLayoutDirection = CompositionLocalUtil.localLayoutDirection
            val layoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
            val localViewConfiguration = CompositionLocalUtil.localViewConfiguration
            val viewConfiguration = composer.consume(localViewConfiguration) as ViewConfiguration
            val nodeFactory = ComposeNodeCompanion.nodeFactory
            val columnContent = LayoutKt.materializerOf(columnModifier)
            // invalidApplier throws, so the column node is emitted only under a present applier.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A first composition creates the column node, and later passes reuse it.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy
            ComposerUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setDensity = ComposeNodeCompanion.setDensity
            ComposerUpdater.set(composer, density, setDensity)
            val setLayoutDirection = ComposeNodeCompanion.setLayoutDirection
            ComposerUpdater.set(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = ComposeNodeCompanion.setViewConfiguration
            columnContent.invoke(
                LongHashCombiner.setAndWrap(composer, viewConfiguration, setViewConfiguration, composer),
                composer,
                0
            )
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)

            // The current values are read once and passed down. MainContent writes back only
            // through the setters built below.
            val startDate = startDateDelegate.value
            val endDate = endDateDelegate.value
            val currentPart = selectedPartDelegate.value

            // Each setter is remembered and rebuilt only on first composition, while the slot
            // still holds the empty sentinel, or when its state holder is no longer equal to the
            // remembered one. MainContent therefore gets the same lambda across recompositions.
            composer.startReplaceableGroup(1157296644)
            val startChanged = composer.changed(startDateDelegate)
            var changeStartDate = composer.rememberedValue()
            val empty = Defaults.empty
            if (startChanged || changeStartDate === empty) {
                changeStartDate = PickerCallback(startDateDelegate, 7)
                composer.updateRememberedValue(changeStartDate)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1157296644)
            val endChanged = composer.changed(endDateDelegate)
            var changeEndDate = composer.rememberedValue()
            if (endChanged || changeEndDate === empty) {
                changeEndDate = PickerCallback(endDateDelegate, 8)
                composer.updateRememberedValue(changeEndDate)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1157296644)
            val partChanged = composer.changed(selectedPartDelegate)
            var changeCurrentPart = composer.rememberedValue()
            if (partChanged || changeCurrentPart === empty) {
                changeCurrentPart = PickerCallback(selectedPartDelegate, 9)
                composer.updateRememberedValue(changeCurrentPart)
            }
            composer.endReplaceableGroup()

            // The remembered values are cast to function types, so each PickerCallback must
            // implement the matching type or the cast throws.
            MainContent(
                startDate,
                endDate,
                currentPart,
                changeStartDate as (List<Int>) -> Unit,
                changeEndDate as (List<Int>) -> Unit,
                changeCurrentPart as (String) -> Unit,
                composer,
                72
            )

            // The row has 15dp padding on every side. End arrangement keeps both buttons on the
            // trailing side in the order they are emitted.
            val rowModifier: Modifier2 = PaddingKt.padding_3ABfNKs(
                SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null),
                Dp.constructor_impl(15.0f)
            )
            val centerVertically: BiasAlignment.Vertical = Alignment.CenterVertically
            val end: Arrangement.Horizontal = arrangement.End
            // The row repeats the column's node sequence and reuses the same CompositionLocal keys
            // and setters.
            composer.startReplaceableGroup(693286680)
            val rowPolicy: MeasurePolicy = RowKt.rowMeasurePolicy(end, centerVertically, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            val rowDensity = composer.consume(localDensity) as Density
            val rowLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
            val rowViewConfiguration = composer.consume(localViewConfiguration) as ViewConfiguration
            val rowContent = LayoutKt.materializerOf(rowModifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            ComposerUpdater.set(composer, rowPolicy, setMeasurePolicy)
            ComposerUpdater.set(composer, rowDensity, setDensity)
            ComposerUpdater.set(composer, rowLayoutDirection, setLayoutDirection)
            rowContent.invoke(
                LongHashCombiner.setAndWrap(composer, rowViewConfiguration, setViewConfiguration, composer),
                composer,
                0
            )
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)

            val theme = MaterialTheme
            val cancelColor = theme.getColors(composer, 8).getPrimary_0d7_KjU()
            val cancelStyle: ContentTextStyle = theme.getTypography(composer, 8).e
            // onCancelClick is rebuilt only when onDismiss changes.
            composer.startReplaceableGroup(1157296644)
            val dismissChanged = composer.changed(onDismiss)
            var onCancelClick = composer.rememberedValue()
            if (dismissChanged || onCancelClick === empty) {
                onCancelClick = ChoiceCallback(7, onDismiss)
                composer.updateRememberedValue(onCancelClick)
            }
            composer.endReplaceableGroup()
            val confirmKeys = arrayOfNulls<Any>(4)
            TextKt.Text_fLXpl1I(
                "\u0644\u063a\u0648",
                PaddingKt.`padding_VpY3zN4$default`(
                    ClickableKt.`clickable_XHw0xAI$default`(
                        modifierCompanion, false, null, null, onCancelClick as () -> Unit, 7, null
                    ),
                    Dp.constructor_impl(10.0f),
                    0.0f,
                    2,
                    null
                ),
                cancelColor,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                cancelStyle,
                composer,
                6, 0, 32760
            )

            val confirmColor = theme.getColors(composer, 8).getPrimary_0d7_KjU()
            val confirmStyle: ContentTextStyle = theme.getTypography(composer, 8).e
            // These four captured values decide when onConfirmClick is rebuilt.
            confirmKeys[0] = onDismiss
            confirmKeys[1] = setDate
            confirmKeys[2] = startDateDelegate
            confirmKeys[3] = endDateDelegate
            composer.startReplaceableGroup(-568225417)
            // The non-short-circuit or calls changed for all four keys. Each call advances the
            // slot cursor, and skipping one would misalign later reads.
            for (keyIndex in 0 until 4) {
                invalid = invalid or composer.changed(confirmKeys[keyIndex])
            }
            var onConfirmClick = composer.rememberedValue()
            // The callback is replaced whenever any captured value changes, so it does not keep an
            // older setDate or state holder.
            if (invalid || onConfirmClick === empty) {
                onConfirmClick = DateSelectionCallback(onDismiss, setDate, startDateDelegate, endDateDelegate)
                composer.updateRememberedValue(onConfirmClick)
            }
            composer.endReplaceableGroup()
            TextKt.Text_fLXpl1I(
                "\u062a\u0627\u06cc\u06cc\u062f",
                PaddingKt.`padding_VpY3zN4$default`(
                    ClickableKt.`clickable_XHw0xAI$default`(
                        modifierCompanion, false, null, null, onConfirmClick as () -> Unit, 7, null
                    ),
                    Dp.constructor_impl(15.0f),
                    0.0f,
                    2,
                    null
                ),
                confirmColor,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                confirmStyle,
                composer,
                6, 0, 32760
            )

            // Closes the row: its two content groups, its node and its two layout groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Then closes the column the same way. Every end must mirror a start above.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // When skipped, the composer keeps the content this group produced last time.
            composer.skipToGroupEnd()
        }
    }
}
