package com.example.composeautomation.ui.datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import unnamed.ComposeNodeCompanion
import unnamed.Composer
import unnamed.ComposerUpdater
import unnamed.CompositionLocalUtil
import unnamed.ContentTextStyle
import unnamed.LambdaBase
import unnamed.LayoutDirection
import unnamed.LongHashCombiner
import unnamed.Modifier2
import unnamed.ModifierCompanion
import unnamed.MutableState
import unnamed.SearchState

// Item of the month list: a title row with the month name, followed by the grid of its days.
class DaysItemLambda(
    private val items: List<Int>,
    private val startDate: List<Int>,
    private val endDate: List<Int>,
    private val monthsList: List<String>,
    private val today: SearchState,
    private val thisMonth: Int,
    private val startDelegate: MutableState<List<Int?>>,
    private val setStartDate: (Int) -> Unit,
    private val setEndDay: (Int) -> Unit,
    private val endDelegate: MutableState<List<Int?>>,
) : LambdaBase<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Runs once per month item. changed carries Compose's per-argument flags, three bits each
     * after the force bit: the scope in 0x0e and the index in 0x70.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Flags the caller left unknown are resolved here: 0x2 or 0x10 means the value is the same
        // as last time, and 0x4 or 0x20 means it differs.
        if (changed and 0x0000000e == 0) {
            dirty = dirty or if (composer.changed(scope)) 0x00000004 else 0x00000002
        }
        if (changed and 0x00000070 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x00000020 else 0x00000010
        }
        // The whole item is skipped only when no force bit is set, the masked inputs report
        // unchanged and the composer allows skipping.
        if (dirty and 0x000002db == 0x00000092 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val currentItem = items[index]
        // Only the scope bits are kept, and the index bits are replaced by the change state of
        // items[index]. The second check therefore keys on the month value, not its position, and
        // the grid receives these flags.
        dirty = dirty and 0x0000000e or if (composer.changed(currentItem)) 0x00000020 else 0x00000010
        if (dirty and 0x000002d1 == 0x00000090 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // startDate must hold at least one element. Its first element is paired with this item's
        // value to build the list of days shown.
        val daysInMonthList = daysOfMonth(listOf(startDate[0], currentItem), startDate, endDate)

        val modifierCompanion = ModifierCompanion.INSTANCE
        val rowModifier: Modifier2 = PaddingKt.padding_VpY3zN4(
            SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null),
            Dp.constructor_impl(30.0f),
            Dp.constructor_impl(0.0f)
        )
        val centerVertically: BiasAlignment.Vertical = Alignment.CenterVertically
        val arrangement = Arrangement
        // End follows the layout direction, so the title sits on the right in LTR and on the left
        // in RTL.
        val end: Arrangement.Horizontal = arrangement.End
        composer.startReplaceableGroup(693286680)
        val policy: MeasurePolicy = RowKt.rowMeasurePolicy(end, centerVertically, composer, 54)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(CompositionLocalUtil.localDensity) as Density
        val layoutDirection = composer.consume(CompositionLocalUtil.localLayoutDirection) as LayoutDirection
        val viewConfiguration = composer.consume(CompositionLocalUtil.localViewConfiguration) as ViewConfiguration
        val nodeFactory = ComposeNodeCompanion.nodeFactory
        val rowContent = LayoutKt.materializerOf(rowModifier)
        // invalidApplier throws, so the row node is emitted only under a present applier.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // A first composition creates the row node, and later passes reuse it in place.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        // Each set writes only while inserting or when the value differs from the stored one.
        ComposerUpdater.set(composer, policy, ComposeNodeCompanion.setMeasurePolicy)
        ComposerUpdater.set(composer, density, ComposeNodeCompanion.setDensity)
        ComposerUpdater.set(composer, layoutDirection, ComposeNodeCompanion.setLayoutDirection)
        rowContent.invoke(
            LongHashCombiner.setAndWrap(composer, viewConfiguration, ComposeNodeCompanion.setViewConfiguration, composer),
            composer,
            0
        )
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-678309503)
        // currentItem indexes monthsList, so every value in items must lie in 0 until
        // monthsList.size.
        val monthName = monthsList[currentItem]
        val theme = MaterialTheme
        val titleStyle: ContentTextStyle = theme.getTypography(composer, 8).i
        // The title uses onBackground at half alpha.
        TextKt.Text_fLXpl1I(
            monthName,
            null,
            Color.`copy_wmQWz5c$default`(
                theme.getColors(composer, 8).getOnBackground_0d7_KjU(),
                0.5f, 0.0f, 0.0f, 0.0f, 14, null
            ),
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
            titleStyle,
            composer,
            0, 0, 32762
        )
        // Closes, in reverse order, the two content groups, the row node and the two layout groups
        // opened above. The order must mirror the starts or the slot table is corrupted.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Seven fixed columns put seven days in each row. The height is fixed at 290dp, so the
        // grid does not grow with its content.
        LazyGridDslKt.LazyVerticalGrid(
            GridCells.Fixed(7),
            SizeKt.height_3ABfNKs(
                SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null),
                Dp.constructor_impl(290.0f)
            ),
            null,
            PaddingKt.PaddingValues_YgX7TsA(Dp.constructor_impl(15.0f), Dp.constructor_impl(0.0f)),
            false,
            arrangement.Top,
            arrangement.Center,
            null,
            false,
            DaysGridContentLambda(
                daysInMonthList,
                currentItem,
                startDate,
                endDate,
                dirty,
                today,
                thisMonth,
                startDelegate,
                setStartDate,
                setEndDay,
                endDelegate
            ),
            composer,
            1772592,
            404
        )
    }
}
