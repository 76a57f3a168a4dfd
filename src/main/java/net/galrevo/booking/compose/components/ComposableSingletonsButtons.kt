package net.galrevo.booking.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

import kotlin.Unit

import unnamed.Composer
import unnamed.ComposeLambdaFunction
import unnamed.ComposerUpdater
import unnamed.CompositionLocalMap
import unnamed.Defaults
import unnamed.DefaultProviderSupplier
import unnamed.LayoutDefaults
import unnamed.ModifierCompanion
import unnamed.Modifier2
import unnamed.ModifierMaterializer
import unnamed.MultiTypeHandler

/**
 * Composable lambdas of the buttons screen: a column showing each button style.
 */
object `ComposableSingletons$ButtonsKt` {
    /**
     * Fixed key keeps this lambda's identity stable across recompositions.
     */
    internal val `lambda$647762903`: Function2<Composer, Int, Any?> = ComposableLambdaKt.composableLambdaInstance(647762903, false,
        ComposeLambdaFunction(27)
    )

    /**
     * Public accessors for the click handlers and the content body; every handler returns without
     * doing anything.
     */
    @JvmStatic
    fun onOutlinedButtonClick(): Unit {
        return `lambda_647762903$lambda$0$0$5$0`()
    }

    @JvmStatic
    fun onRedButtonClick(): Unit {
        return `lambda_647762903$lambda$0$0$4$0`()
    }

    @JvmStatic
    fun buttonsContent(gt: Composer, i: Int): Unit {
        return `lambda_647762903$lambda$0`(gt, i)
    }

    @JvmStatic
    fun onGreenButtonClick(): Unit {
        return `lambda_647762903$lambda$0$0$3$0`()
    }

    @JvmStatic
    fun onFilterButtonClick(): Unit {
        return `lambda_647762903$lambda$0$0$0$0`()
    }

    @JvmStatic
    fun onButtonClick(): Unit {
        return `lambda_647762903$lambda$0$0$2$0`()
    }

    @JvmStatic
    fun onFabClick(): Unit {
        return `lambda_647762903$lambda$0$0$1$0`()
    }

    /**
     * Lays out a column with one of each button style, separated by spacers.
     */
    private fun `lambda_647762903$lambda$0`(gt: Composer, i: Int): Unit {
        // Runs unless the low two bits of i are 2 and the composer allows skipping.
        if (gt.shouldExecute((i and 3) != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(647762903, i, -1,
                    "net.galrevo.booking.compose.components.ComposableSingletons\$ButtonsKt.lambda\$647762903.<anonymous> (Buttons.kt:371)")
            }
            val top: Arrangement.Vertical = Arrangement.INSTANCE.top
            // Children are stacked from the top of the column.
            val policy: MeasurePolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Start, gt, 0)
            val hashCode: Int = ComposablesKt.getCurrentCompositeKeyHashCode(gt, 0).hashCode()
            val currentCompositionLocalMap: CompositionLocalMap = gt.currentCompositionLocalMap
            val modifier: ModifierCompanion = ModifierCompanion.INSTANCE
            // The column itself gets only the plain Modifier, so it adds no size, padding or click
            // behaviour.
            val materialized: Modifier2 = ModifierMaterializer.materialize(gt, modifier)
            val nodeConstructor = LayoutDefaults.layoutNodeConstructor
            // A node cannot be emitted without an applier, so that case ends here.
            if (gt.applier == null) {
                ComposablesKt.invalidApplier()
            }
            gt.startReusableNode()
            // The column node is created on first insertion and reused afterwards.
            if (gt.inserting) {
                gt.createNode(nodeConstructor)
            } else {
                gt.useNode()
            }
            ComposerUpdater.set(gt, policy, LayoutDefaults.setMeasurePolicy)
            ComposerUpdater.set(gt, currentCompositionLocalMap, LayoutDefaults.setCompositionLocals)
            ComposerUpdater.setHash(gt, hashCode, LayoutDefaults.setCompositeKeyHash)
            ComposerUpdater.initialize(gt, LayoutDefaults.defaultModifier)
            ComposerUpdater.set(gt, materialized, LayoutDefaults.alignStart)
            val instance = ColumnScopeInstance.INSTANCE
            // Only the filter button gets 8dp padding on every side.
            val padded: Modifier2 = PaddingKt.padding_3ABfNKs(modifier, Dp.constructor_impl(8.0f))
            // Each handler takes its own remembered slot, with no keys. Slots are matched by
            // position, so the order of these remember blocks must stay the same as the order of
            // the buttons.
            var filterClick: Any? = gt.rememberedValue()
            val empty: MultiTypeHandler = Defaults.defaultConfig
            if (filterClick === empty) {
                filterClick = DefaultProviderSupplier(7)
                gt.updateRememberedValue(filterClick)
            }
            ButtonsKt.FilterButton__b7W0Lw(padded, null, false, 0.0f, 0, null, filterClick as () -> Unit, gt, 1572870, 62)
            // Only vertical padding is given, with horizontal left at 0. 8dp above and 8dp below
            // make a 16dp gap between buttons.
            SpacerKt.Spacer(PaddingKt.`padding_VpY3zN4$default`(modifier, 0.0f, Dp.constructor_impl(8.0f), 1, null), gt, 6)
            var fabClick: Any? = gt.rememberedValue()
            if (fabClick === empty) {
                fabClick = DefaultProviderSupplier(8)
                gt.updateRememberedValue(fabClick)
            }
            // The same label string is used for every labelled button.
            ButtonsKt.RghmFab_FU0evQE(null, "\u0628\u0631\u062f\u0627\u0634\u062a", 0L, null, null, fabClick as () -> Unit, gt,
                196656, 29)
            SpacerKt.Spacer(PaddingKt.`padding_VpY3zN4$default`(modifier, 0.0f, Dp.constructor_impl(8.0f), 1, null), gt, 6)
            var buttonClick: Any? = gt.rememberedValue()
            if (buttonClick === empty) {
                buttonClick = DefaultProviderSupplier(9)
                gt.updateRememberedValue(buttonClick)
            }
            ButtonsKt.RghmButton_T042LqI(null, "\u0628\u0631\u062f\u0627\u0634\u062a", 0L, false, buttonClick as () -> Unit, gt,
                24624, 13)
            SpacerKt.Spacer(PaddingKt.`padding_VpY3zN4$default`(modifier, 0.0f, Dp.constructor_impl(8.0f), 1, null), gt, 6)
            var greenClick: Any? = gt.rememberedValue()
            if (greenClick === empty) {
                greenClick = DefaultProviderSupplier(10)
                gt.updateRememberedValue(greenClick)
            }
            ButtonsKt.RghmButtonGreen_cf5BqRc(null, "\u0628\u0631\u062f\u0627\u0634\u062a", 0L, greenClick as () -> Unit, gt,
                3120, 5)
            SpacerKt.Spacer(PaddingKt.`padding_VpY3zN4$default`(modifier, 0.0f, Dp.constructor_impl(8.0f), 1, null), gt, 6)
            var redClick: Any? = gt.rememberedValue()
            if (redClick === empty) {
                redClick = DefaultProviderSupplier(11)
                gt.updateRememberedValue(redClick)
            }
            ButtonsKt.RghmButtonRed_cf5BqRc(null, "\u0628\u0631\u062f\u0627\u0634\u062a", 0L, redClick as () -> Unit, gt, 3120,
                5)
            SpacerKt.Spacer(PaddingKt.`padding_VpY3zN4$default`(modifier, 0.0f, Dp.constructor_impl(8.0f), 1, null), gt, 6)
            var outlinedClick: Any? = gt.rememberedValue()
            if (outlinedClick === empty) {
                outlinedClick = DefaultProviderSupplier(12)
                gt.updateRememberedValue(outlinedClick)
            }
            ButtonsKt.RghmOutlinedButton_T042LqI(null, "\u0628\u0631\u062f\u0627\u0634\u062a", 0L, false,
                outlinedClick as () -> Unit, gt, 24624, 13)
            // Closes the column node; all buttons and spacers above are its children.
            gt.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            gt.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Handler that does nothing; the other handlers below also do nothing.
     */
    private fun `lambda_647762903$lambda$0$0$0$0`(): Unit {
        return Unit
    }

    private fun `lambda_647762903$lambda$0$0$1$0`(): Unit {
        return Unit
    }

    private fun `lambda_647762903$lambda$0$0$2$0`(): Unit {
        return Unit
    }

    private fun `lambda_647762903$lambda$0$0$3$0`(): Unit {
        return Unit
    }

    private fun `lambda_647762903$lambda$0$0$4$0`(): Unit {
        return Unit
    }

    private fun `lambda_647762903$lambda$0$0$5$0`(): Unit {
        return Unit
    }
}
