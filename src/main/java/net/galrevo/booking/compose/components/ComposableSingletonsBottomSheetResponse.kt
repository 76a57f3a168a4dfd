/*
 * Holds two composable lambdas for the bottom sheet response screen, each built once as a
 * singleton, along with static functions that forward to their bodies. One body emits nothing
 * beyond its trace markers. The other emits the response sheet with an info icon, the same message
 * string as both title and text, a button label and a remembered confirm handler. The confirm
 * function only returns Unit.
 */
package net.galrevo.booking.compose.components

import androidx.compose.runtime.Composer

import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.PainterResources_androidKt

import kotlin.Unit

import net.galrevo.booking.R.drawable

import unnamed.ComposeLambdaFunction
import unnamed.ColorPalette
import unnamed.Defaults
import unnamed.DefaultProviderSupplier

/**
 * Composable lambdas of the bottom sheet response screen.
 */
object `ComposableSingletons$BottomSheetResponseKt` {
    /**
     * Each instance is created once, when the object is initialized, and every caller shares it.
     */
    internal val `lambda$490090725`: Function2<Composer, Int, Any?> = ComposableLambdaKt.composableLambdaInstance(490090725, false,
        ComposeLambdaFunction(22))

    internal val `lambda$_1895077766`: Function2<Composer, Int, Any?> = ComposableLambdaKt.composableLambdaInstance(-1895077766, false,
        ComposeLambdaFunction(23))

    /**
     * This forwards to the empty body, so it has to be called during composition with an active
     * composer.
     */
    @JvmStatic
    fun emptyContent(gt: Composer, i: Int): Unit {
        return `lambda_490090725$lambda$0`(gt, i)
    }

    @JvmStatic
    fun onInfoResponseConfirm(): Unit {
        return `lambda__1895077766$lambda$0$0$0`()
    }

    @JvmStatic
    fun infoResponseContent(gt: Composer, i: Int): Unit {
        return `lambda__1895077766$lambda$0`(gt, i)
    }

    /**
     * When shouldExecute allows the run, only the trace start and end happen, so this lambda
     * renders nothing.
     */
    private fun `lambda_490090725$lambda$0`(gt: Composer, i: Int): Unit {
        if (gt.shouldExecute((i and 3) != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(490090725, i, -1,
                    "net.galrevo.booking.compose.components.ComposableSingletons\$BottomSheetResponseKt.lambda\$490090725.<anonymous> (BottomSheetResponse.kt:65)")
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            gt.skipToGroupEnd()
        }
        return Unit
    }

    private fun `lambda__1895077766$lambda$0`(gt: Composer, i: Int): Unit {
        if (gt.shouldExecute((i and 3) != 2, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1895077766, i, -1,
                    "net.galrevo.booking.compose.components.ComposableSingletons\$BottomSheetResponseKt.lambda\$-1895077766.<anonymous> (BottomSheetResponse.kt:133)")
            }
            // The painter and both colors are read again on every run that is not skipped.
            val painter: Painter = PainterResources_androidKt.painterResource(drawable.ic_info_label, gt, 0)
            val iconColor: Long = ColorPalette.infoIconColor
            val textColor: Long = ColorPalette.responseTextColor
            // The handler is remembered without keys, so it is built on the first pass and kept
            // for as long as this slot lives.
            var rememberedValue: Any? = gt.rememberedValue()
            if (rememberedValue === Defaults.defaultConfig) {
                rememberedValue = DefaultProviderSupplier(6)
                gt.updateRememberedValue(rememberedValue)
            }
            // The first two arguments are the same string, and textColor is passed twice, once for
            // each of them.
            BottomSheetResponseKt.BottomSheetResponseUI_JMZY_IU("\u062a\u0639\u062f\u0627\u062f \u062f\u0639\u0648\u062a\u200c\u0647\u0627\u06cc \u062a\u06a9\u0645\u06cc\u0644 \u0646\u0634\u062f\u0647 \u0634\u0645\u0627 \u0628\u0647 \u062d\u062f\u0627\u06a9\u062b\u0631 \u0645\u0642\u062f\u0627\u0631 \u0645\u062c\u0627\u0632 \u0631\u0633\u06cc\u062f\u0647 \u0627\u0633\u062a! ",
                "\u062a\u0639\u062f\u0627\u062f \u062f\u0639\u0648\u062a\u200c\u0647\u0627\u06cc \u062a\u06a9\u0645\u06cc\u0644 \u0646\u0634\u062f\u0647 \u0634\u0645\u0627 \u0628\u0647 \u062d\u062f\u0627\u06a9\u062b\u0631 \u0645\u0642\u062f\u0627\u0631 \u0645\u062c\u0627\u0632 \u0631\u0633\u06cc\u062f\u0647 \u0627\u0633\u062a! ",
                textColor, textColor, "\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645", painter, iconColor, rememberedValue as () -> Unit, gt,
                Painter.`$stable` shl 15 or 0xd86db6)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            gt.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * This does nothing beyond returning Unit.
     */
    private fun `lambda__1895077766$lambda$0$0$0`(): Unit {
        return Unit
    }
}
