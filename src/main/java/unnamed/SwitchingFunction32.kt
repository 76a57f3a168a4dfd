/*
 * Packs thirty different three-argument behaviours into one Function3 class, and the caseIndex
 * given at construction picks one per instance. Most cases forward the receiver, a GroupComposer
 * and an Int flags value to a named helper and return what it returns. The remaining cases do the
 * work inline. They test the flags through composer.shouldExecute, open a trace section only while
 * tracing is in progress, emit a Text or a divider Box, close the trace section, and otherwise
 * call skipToGroupEnd. Inline cases yield Unit. Three cases forward measurement arguments instead:
 * a MeasureScope, a LayoutMeasurable and Constraints.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material3.BadgeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import net.galrevo.booking.R
import net.galrevo.booking.cheque.addedit.presentation.components.`ComposableSingletons$BankSelectionBottomSheetKt`
import net.galrevo.booking.cheque.list.presentation.`ComposableSingletons$ChequeListScreenKt`
import net.galrevo.booking.cheque.list.presentation.components.`ComposableSingletons$ChequeDetailBottomSheetKt`
import net.galrevo.booking.compose.components.custom_textfield.`ComposableSingletons$AmountTextFieldKt`
import net.galrevo.booking.compose.components.custom_textfield.`ComposableSingletons$DefaultTextFieldKt`
import net.galrevo.booking.compose.components.discount.`ComposableSingletons$DiscountTextFieldKt`
import net.galrevo.booking.compose.components.embeddedVideoPlayer.`ComposableSingletons$EmbeddedVideoPlayerKt`
import net.galrevo.booking.compose.components.utils.`ComposableSingletons$AppSnackBarKt`
import net.galrevo.booking.compose.ui.`ComposableSingletons$FilterBottomSheetKt`
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.`ComposableSingletons$BottomSheetMainSectionKt`

/**
 * caseIndex is fixed for the instance's lifetime, so each object always runs the same branch.
 * Indices 0 to 28 are explicit, and any other value runs the else branch.
 */
class SwitchingFunction32(
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is the case's receiver or content, p2 is the composer (or a measurable), and p3 is Int
     * flags (or Constraints). Every argument is cast without a check, so a wrong type throws
     * ClassCastException. Cases that forward return the helper's result, and inline cases return
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val result = when (caseIndex) {

            // Cases 0, 1 and 3 share one measurement shape. They return whatever their helper
            // produces for the given scope, measurable and constraints.
            0 -> {
                AccessibilityUtilKt.f(
                    (p1 as MeasureScope),
                    (p2 as LayoutMeasurable),
                    (p3 as Constraints)
                )
            }

            1
            -> {
                AccessibilityUtilKt.d(
                    p1 as MeasureScope,
                    p2 as LayoutMeasurable,
                    (p3 as Constraints)
                )
            }

            // Unlike the other composer cases, the first argument here is a Modifier rather than a
            // scope.
            2 -> {
                AndroidCursorHandle_androidKt.c(
                    p1 as Modifier,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }

            3 -> {
                BadgeKt.c(
                    p1 as MeasureScope,
                    p2 as LayoutMeasurable,
                    (p3 as Constraints)
                )
            }

            4 -> {
                // This helper receives a Function2 content lambda instead of a scope, as cases 26
                // and 27 do.
                `ComposableSingletons$AmountTextFieldKt`.content(
                    p1 as Function2<*, *, *>,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }

            5 -> {
                `ComposableSingletons$AppSnackBarKt`.snackBarContent(
                    p1 as SnackbarScope,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }

            // Inline Text case. p1 is cast only to check its type and is not used after that.
            6 -> {
                p1 as ComposeScope
                val composer = p2 as GroupComposer
                val flags = p3 as Int
                // The mask 0x11 keeps bit 0 and bit 4. If flags is 16, the first argument is
                // false. If flags is 17 or 0, it is true. Bit 0 is also passed separately as the
                // second argument.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // traceEventStart is called only while tracing is in progress. The same check
                    // guards traceEventEnd below, so the start and end calls stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -2096942396, flags, -1,
                            "net.galrevo.booking.feature.income_expense.categorySettings.presentation.components.ComposableSingletons\$ArchiveCategoryBottomSheetKt.lambda$-2096942396.<anonymous> (ArchiveCategoryBottomSheet.kt:339)"
                        )
                    }
                    // Emits a fixed label. Its style is a copy of ScreenTextStyles.primaryStyle
                    // with StatusColors.textColor and centre alignment. The trailing integers go
                    // to the library unchanged.
                    TextKt.Text_Nvy7gAk(
                        "انصراف", null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        ContentTextStyle.copy(
                            ScreenTextStyles.primaryStyle,
                            StatusColors.textColor,
                            0L,
                            null,
                            null,
                            0L,
                            TextAlignHolder.companion.getCenter_e0LSkKk(),
                            0,
                            0L, null, null,
                            16744446
                        ), composer, 6, 24960, 110590
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When shouldExecute returns false, the composer skips this group's content,
                    // and no Text is emitted.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same flow as case 6, with a different label. The style is secondaryStyle in white,
            // with no alignment override.
            7 -> {
                p1 as ComposeScope
                val composer = p2 as GroupComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            645046903, flags, -1,
                            "net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ComposableSingletons\$ArchiveDialogKt.lambda$645046903.<anonymous> (ArchiveDialog.kt:106)"
                        )
                    }
                    TextKt.Text_Nvy7gAk(
                        "بایگانی کن", null, 0L, null,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ContentTextStyle.copy(
                            ScreenTextStyles.secondaryStyle,
                            Color.Companion.getWhite_0d7_KjU(),
                            0L,
                            null, null,
                            0L,
                            0,
                            0, 0L, null, null,
                            16777214
                        ), composer, 6, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                p1 as ComposeScope
                val composer = p2 as GroupComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -991704210, flags, -1,
                            "net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ComposableSingletons\$ArchiveDialogKt.lambda$-991704210.<anonymous> (ArchiveDialog.kt:121)"
                        )
                    }
                    // Same as case 7, except for the label and black instead of white text.
                    TextKt.Text_Nvy7gAk(
                        "انصراف", null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ContentTextStyle.copy(
                            ScreenTextStyles.secondaryStyle,
                            Color.Companion.getBlack_0d7_KjU(),
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            0,
                            0L, null, null,
                            16777214
                        ), composer, 6, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // The first argument is cast to a_2 and passed on unchanged.
            9 -> {
                `ComposableSingletons$BankSelectionBottomSheetKt`.bankNotFoundContent(
                    p1 as androidx.compose.foundation.lazy.a_2,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }

            // Wraps a content lambda with the same flag handling as cases 11, 12, 13 and 25. Only
            // the trace key and label differ between them.
            10 -> {
                val function = p1 as Function2<*, *, *>
                val composer = p2 as GroupComposer
                var flags = p3 as Int
                // If bits 1–2 are both clear, the change state of the lambda is not yet known. The
                // code then sets 4 if composer.changedInstance reports a new instance, or 2 if
                // not. For example, flags 0 with an unchanged lambda becomes 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(function)) 4 else 2)
                }
                // The mask 0x13 keeps bits 0, 1 and 4. Flags 18 (bits 16 and 2) gives 18, so the
                // first argument is false. Flags 2 gives 2, so it is true. Flags 20 gives 16,
                // which is also true.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            759698998, flags, -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda$759698998.<anonymous> (BasicTextField.kt:748)"
                        )
                    }
                    // Passes flags & 0xe, which is bits 1–3 and so the lambda's change state, to
                    // the content call. traceEventEnd runs only when invokeAndCheckTrace returns
                    // true.
                    if (ContentInvoker.invokeAndCheckTrace(function, composer, 0xe and flags)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same as case 10 apart from the trace key and label.
            11 -> {
                val function = p1 as Function2<*, *, *>
                val composer = p2 as GroupComposer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(function)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            486633673, flags, -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda$486633673.<anonymous> (BasicTextField.kt:905)"
                        )
                    }
                    if (ContentInvoker.invokeAndCheckTrace(function, composer, 0xe and flags)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same as case 10 apart from the trace key and label.
            12 -> {
                val function = p1 as Function2<*, *, *>
                val composer = p2 as GroupComposer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(function)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            444370233, flags, -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda$444370233.<anonymous> (BasicTextField.kt:949)"
                        )
                    }
                    if (ContentInvoker.invokeAndCheckTrace(function, composer, 0xe and flags)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same as case 10 apart from the trace key and label.
            13 -> {
                val function = p1 as Function2<*, *, *>
                val composer = p2 as GroupComposer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(function)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -665310900, flags, -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda$-665310900.<anonymous> (BasicTextField.kt:989)"
                        )
                    }
                    if (ContentInvoker.invokeAndCheckTrace(function, composer, 0xe and flags)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                `ComposableSingletons$BottomSheetMainSectionKt`.sendButton(
                    p1 as ComposeScope,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }

            // Same pattern as case 6. The style is tertiaryStyle in StatusColors.textColor with
            // start alignment.
            15 -> {
                p1 as ComposeScope
                val composer = p2 as GroupComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            477015975, flags, -1,
                            "net.galrevo.booking.compose.components.utils.ComposableSingletons\$CameraPermissionDialogKt.lambda$477015975.<anonymous> (CameraPermissionDialog.kt:55)"
                        )
                    }
                    TextKt.Text_Nvy7gAk(
                        "تنظیمات", null, 0L, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ContentTextStyle.copy(
                            ScreenTextStyles.tertiaryStyle,
                            StatusColors.textColor,
                            0L,
                            null,
                            null,
                            0L,
                            TextAlignHolder.companion.getStart_e0LSkKk(),
                            0,
                            0L, null, null,
                            16744446
                        ), composer, 6, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Identical to case 15 except for the trace key and label.
            16 -> {
                p1 as ComposeScope
                val composer = p2 as GroupComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -846162971, flags, -1,
                            "net.galrevo.booking.compose.components.utils.ComposableSingletons\$CameraPermissionDialogKt.lambda$-846162971.<anonymous> (CameraPermissionDialog.kt:63)"
                        )
                    }
                    TextKt.Text_Nvy7gAk(
                        "انصراف", null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ContentTextStyle.copy(
                            ScreenTextStyles.tertiaryStyle,
                            StatusColors.textColor,
                            0L,
                            null,
                            null,
                            0L,
                            TextAlignHolder.companion.getStart_e0LSkKk(),
                            0,
                            0L, null, null,
                            16744446
                        ), composer, 6, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Cases 17 and 18 forward to two different helpers of the same object with identical
            // argument shapes.
            17 -> {
                `ComposableSingletons$ChequeDetailBottomSheetKt`.editLabelContent(
                    p1 as ComposeScope,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }

            18 -> {
                `ComposableSingletons$ChequeDetailBottomSheetKt`.titleContent(
                    p1 as ComposeScope,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }

            // Cases 19, 20 and 21 forward an a_2 receiver to three separate item helpers of the
            // same object.
            19 -> {
                `ComposableSingletons$ChequeListScreenKt`.emptyStateItem(
                    p1 as androidx.compose.foundation.lazy.a_2,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }

            20 -> {
                `ComposableSingletons$ChequeListScreenKt`.loadingItem(
                    p1 as androidx.compose.foundation.lazy.a_2,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }

            21 -> {
                `ComposableSingletons$ChequeListScreenKt`.headerItem(
                    p1 as androidx.compose.foundation.lazy.a_2,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }

            // Same guard and trace flow as case 6, but the Text gets its look from a font family
            // rather than a copied style.
            22 -> {
                p1 as ComposeScope
                val composer = p2 as GroupComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1198440784, flags, -1,
                            "net.galrevo.booking.cheque.list.presentation.qr.ComposableSingletons\$ChequeQrScannerScreenKt.lambda$1198440784.<anonymous> (ChequeQrScannerScreen.kt:194)"
                        )
                    }
                    // The font family is built from a font resource in R.font. The style argument
                    // is null, so the other text attributes come from the library's defaults.
                    TextKt.Text_Nvy7gAk(
                        "انصراف", null, 0L, null, 0L, null, null,
                        ThrowableHelper.fontFamilyOf(
                            androidx.compose.ui.text.font.c.a(
                                null,
                                R.font.dana_fanum_bold,
                                14
                            )
                        ), 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262014
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same shape as case 16, with a different label and no alignment override.
            23 -> {
                p1 as ComposeScope
                val composer = p2 as GroupComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1570659580, flags, -1,
                            "net.galrevo.booking.cheque.selector.presentation.ComposableSingletons\$ChequeSelectorDialogKt.lambda$-1570659580.<anonymous> (ChequeSelectorDialog.kt:93)"
                        )
                    }
                    TextKt.Text_Nvy7gAk(
                        "لغو", null, 0L, null, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        ContentTextStyle.copy(
                            ScreenTextStyles.tertiaryStyle,
                            StatusColors.textColor,
                            0L,
                            null,
                            null,
                            0L, 0, 0, 0L, null, null, 16777214
                        ), composer, 6, 0,
                        131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Uses composer.changed on the MenuColors value. The lambda cases use changedInstance,
            // which compares identity.
            24 -> {
                val colors = p1 as MenuColors
                val composer = p2 as GroupComposer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(colors)) 4 else 2)
                }
                // The flag handling matches case 10. Flags 0 with unchanged colors becomes 2, and
                // 2 & 0x13 = 2, so the divider is drawn.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1455401925, flags, -1,
                            "androidx.compose.foundation.contextmenu.ComposableSingletons\$ContextMenuUiKt.lambda$-1455401925.<anonymous> (ContextMenuUi.kt:305)"
                        )
                    }
                    // Modifiers apply from the outside in. The vertical padding wraps everything,
                    // then the full width, then the divider height, then the background. The color
                    // therefore fills only the divider-height strip, and the padding above and
                    // below stays transparent.
                    val spec = ContextMenuSpec
                    val dividerVerticalPadding = spec.getDividerVerticalPadding_D9Ej5fM()
                    // The Box has no content of its own. It draws the modifier's background only.
                    BoxKt.Box(
                        BackgroundKt.`background_bw27NRU$default`(
                            SizeKt.height_3ABfNKs(
                                SizeKt.`fillMaxWidth$default`(
                                    PaddingKt.`padding_VpY3zN4$default`(
                                        BaseModifier.companion,
                                        0.0f,
                                        dividerVerticalPadding,
                                        1,
                                        null
                                    ), 0.0f, 1, null
                                ), spec.getDividerHeight_D9Ej5fM()
                            ), colors.dividerColor, null, 2, null
                        ), composer, 0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same flow as case 10, under a different trace key and label.
            25 -> {
                val function = p1 as Function2<*, *, *>
                val composer = p2 as GroupComposer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(function)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            559628295, flags, -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$CoreTextFieldKt.lambda$559628295.<anonymous> (CoreTextField.kt:210)"
                        )
                    }
                    if (ContentInvoker.invokeAndCheckTrace(function, composer, 0xe and flags)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Cases 26 and 27 forward a Function2 content lambda to text field helpers, as case 4
            // does.
            26 -> {
                `ComposableSingletons$DefaultTextFieldKt`.content(
                    p1 as Function2<*, *, *>,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }

            27 -> {
                `ComposableSingletons$DiscountTextFieldKt`.composeSingletonLambda(
                    p1 as Function2<*, *, *>,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }

            // The receiver is an AnimatedVisibilityScope, so this content is meant to run inside
            // an animated-visibility block.
            28 -> {
                `ComposableSingletons$EmbeddedVideoPlayerKt`.visibilityContent(
                    p1 as AnimatedVisibilityScope,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }

            else -> {
                // Runs for caseIndex 29 and for any value outside 0 to 28.
                `ComposableSingletons$FilterBottomSheetKt`.renderCheckedOption(
                    p1 as ComposeScope,
                    p2 as GroupComposer,
                    (p3 as Int)
                )
            }
        }

        // For forwarding cases this is the helper's return value. For inline cases it is Unit.
        return result
    }
}
