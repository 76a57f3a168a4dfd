/*
 * Packs thirty composable slot bodies into one Function2, and the id fixed at construction picks
 * which body each invoke call runs with a composer and an integer of changed flags. Thirteen ids
 * forward both arguments unchanged to slot methods on other classes and return whatever those
 * methods return. The other seventeen are inline bodies that share one shape: test the flags, open
 * a trace section only while tracing is active, emit an icon, a styled text or nothing, and close
 * the section. When the flag test fails, these bodies skip to the group end instead. Every inline
 * body returns Unit.
 */
package unnamed;

import net.galrevo.booking.R;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.QrCode2Kt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.InputChipDefaults;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.list.presentation.components.ComposableSingletons$ChequeDetailBottomSheetKt;
import net.galrevo.booking.cheque.list.presentation.components.ComposableSingletons$ChequeFilterBottomSheetKt;
import net.galrevo.booking.compose.components.drawingcanvas.ComposableSingletons$CanvasControlsKt;
import net.galrevo.booking.compose.components.embeddedVideoPlayer.ComposableSingletons$EmbeddedVideoPlayerKt;
import net.galrevo.booking.compose.ui.ComposableSingletons$EmptyPageKt;
import net.galrevo.booking.compose.ui.ComposableSingletons$InvoiceLoadingStatusDialogKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.ComposableSingletons$IncomeExpenseEasyCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.ComposableSingletons$IncomeExpenseRecordListItemKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.ComposableSingletons$IncomeExpenseSingleCategoryListKt;

public final class LambdaDispatcher4 implements Function2 {
    /**
     * Read once per invoke. Values 0 to 28 select their own case, and every other value, negatives
     * included, reaches the default delegate.
     */
    public final int id;

    public LambdaDispatcher4(int id) {
        this.id = id;
    }

    /**
     * composerArg must be a ComposerHandle and changedArg an Integer, or the casts throw
     * ClassCastException. In the inline cases a null changedArg also throws NullPointerException
     * when it is unboxed to int.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.id;
        // Shared return value for every inline case, whichever branch ran, so the skip path and
        // the run path return the same object.
        Unit unit = Unit.INSTANCE;
        // These flags are used only inside the ternaries below. The two ternary forms used in this
        // switch produce the same boolean for the same flags.
        boolean falseFlag = false;
        boolean trueFlag = true;
        switch (id) {
            case 0:
                // Delegate cases cast both arguments and return the callee's result as is, with no
                // flag check or tracing done here.
                return ComposableSingletons$CanvasControlsKt.firstSlotContent((ComposerHandle) composerArg, (Integer) changedArg);
            case 1:
                return ComposableSingletons$CanvasControlsKt.secondSlotContent((ComposerHandle) composerArg, (Integer) changedArg);
            case 2:
                return ComposableSingletons$ChequeDetailBottomSheetKt.firstSlotContent((ComposerHandle) composerArg, (Integer) changedArg);
            case 3:
                return ComposableSingletons$ChequeDetailBottomSheetKt.secondSlotContent((ComposerHandle) composerArg, (Integer) changedArg);
            case 4:
                return ComposableSingletons$ChequeFilterBottomSheetKt.slotContent((ComposerHandle) composerArg, (Integer) changedArg);
            case 5:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Only flags whose two low bits equal 2 make the first argument false. For
                    // changed = 6, 6 & 3 = 2 gives false and 6 & 1 = 0 is passed. For changed = 5,
                    // 5 & 3 = 1 gives true and 5 & 1 = 1 is passed. A true result runs the body,
                    // and a false one takes the skip branch.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        // The start and end calls are each guarded by the same check, so neither
                        // is made while tracing is off. The fixed key and label only tag this body
                        // in the trace.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1732555548, changed, -1,
                                    "net.galrevo.booking.cheque.addedit.presentation.components.ComposableSingletons$ChequeFormTopBarKt.lambda$-1732555548.<anonymous> (ChequeFormTopBar.kt:58)");
                        }
                        // Draws the QR-code vector from the filled icon set with a fixed content
                        // description and AppColors.iconTint. This call takes the vector from
                        // QrCode2Kt directly rather than a Painter, unlike cases 7 and 16.
                        IconKt.Icon_ww6aTOc_3(QrCode2Kt.getQrCode2(FilledIcons.INSTANCE), "\u0627\u0633\u06a9\u0646 QR", null,
                                AppColors.iconTint, composer, 3120, 4);
                        // Closes the section opened above. It must stay after the Icon call so the
                        // traced span covers the drawing.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Leaves the group's previously composed content in place instead of
                        // running the body. It is the only work done when the flag test is false.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // This body emits nothing between its trace calls, so running it only records
                    // the trace section while tracing is on.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1417945763, changed, -1,
                                    "net.galrevo.booking.cheque.selector.presentation.ComposableSingletons$ChequeSelectorDialogKt.lambda$1417945763.<anonymous> (ChequeSelectorDialog.kt:90)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Inverted form of the same test: two low bits equal to 2 still give false,
                    // and 0, 1 or 3 give true. For example, changed = 3 gives true.
                    if (composer.shouldExecute((changed & 3) == 2 ? false : trueFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1323200366, changed, -1,
                                    "net.galrevo.booking.compose.components.ComposableSingletons$ChipsKt.lambda$1323200366.<anonymous> (Chips.kt:224)");
                        }
                        // Loads the close drawable as a Painter, using the composer passed into
                        // this call.
                        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_vector_close, composer, 0);
                        long closeIconTint = AppColors.closeIconTint;
                        // Takes the square size from InputChipDefaults' avatar size and applies it
                        // to EmptyModifier.INSTANCE through size below.
                        float avatarSize = InputChipDefaults.INSTANCE.getAvatarSize_D9Ej5fM();
                        // Passes a fixed content description, the close-icon tint and the sized
                        // modifier. The packed integers after composer are passed through
                        // unchanged.
                        IconKt.Icon_ww6aTOc(painter, "Localized description",
                                SizeKt.size_3ABfNKs(EmptyModifier.INSTANCE, avatarSize), closeIconTint, composer,
                                Painter.$stable | 0xc30, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Empty body like case 6. Cases 9 to 12 repeat this shape with only their
                    // trace key and label changed.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1163195098, changed, -1,
                                    "androidx.compose.ui.tooling.ComposableSingletons$ComposeViewAdapter_androidKt.lambda$-1163195098.<anonymous> (ComposeViewAdapter.android.kt:81)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Same empty shape as case 8; only the trace key and label differ.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2086912010, changed, -1,
                                    "androidx.compose.ui.tooling.ComposableSingletons$ComposeViewAdapter_androidKt.lambda$2086912010.<anonymous> (ComposeViewAdapter.android.kt:162)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Same empty shape; the flag test and skip path still run, so the composer
                    // group is handled even though nothing is drawn.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(954879418, changed, -1,
                                    "androidx.compose.runtime.ComposableSingletons$CompositionKt.lambda$954879418.<anonymous> (Composition.kt:620)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Same empty shape as cases 8 to 10.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1918065384, changed, -1,
                                    "androidx.compose.runtime.ComposableSingletons$CompositionKt.lambda$1918065384.<anonymous> (Composition.kt:857)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Empty body again; only the traced label changes.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1588991281, changed, -1,
                                    "net.galrevo.booking.ui.create_bill_invoice.composable.bill.ComposableSingletons$CreateBillScreenKt.lambda$-1588991281.<anonymous> (CreateBillScreen.kt:54)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Same flag test as the other inline cases; only the text call below differs
                    // from the empty bodies.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1882958793, changed, -1,
                                    "net.galrevo.booking.feature.income_expense.categories.presentation.components.ComposableSingletons$CreateIncomeExpenseCategoryBottomSheetKt.lambda$1882958793.<anonymous> (CreateIncomeExpenseCategoryBottomSheet.kt:149)");
                        }
                        // Label text built from a string literal. Its style is
                        // AppTextStyles.labelStyle copied with AppColors.labelColor as the first
                        // override, while the other arguments stay zero or null.
                        TextKt.Text_Nvy7gAk("\u0646\u0627\u0645 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc",
                                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                TextStyleHelper.copyWith(AppTextStyles.labelStyle, AppColors.labelColor, 0L, null, null,
                                        0L, 0, 0, 0L, null, null, 16777214),
                                composer, 6, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1127192970, changed, -1,
                                    "net.galrevo.booking.feature.income_expense.categories.presentation.components.ComposableSingletons$CreateIncomeExpenseCategoryBottomSheetKt.lambda$1127192970.<anonymous> (CreateIncomeExpenseCategoryBottomSheet.kt:155)");
                        }
                        // Same layout as case 13 but with a different literal,
                        // AppTextStyles.hintStyle and AppColors.hintColor.
                        TextKt.Text_Nvy7gAk("\u0645\u062b\u0644\u0627\u064b \u0627\u062c\u0627\u0631\u0647\u060c \u0641\u0631\u0648\u0634\u060c \u062d\u0642\u0648\u0642",
                                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                TextStyleHelper.copyWith(AppTextStyles.hintStyle, AppColors.hintColor, 0L, null, null,
                                        0L, 0, 0, 0L, null, null, 16777214),
                                composer, 6, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Empty body with the usual flag test and skip path.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1615432456, changed, -1,
                                    "net.galrevo.booking.feature.income_expense.records.presentation.create.ComposableSingletons$CreateIncomeExpenseScreenKt.lambda$-1615432456.<anonymous> (CreateIncomeExpenseScreen.kt:117)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Uses the inverted ternary, as in case 7, with the same result for every flag
                    // value.
                    if (composer.shouldExecute((changed & 3) == 2 ? false : trueFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1188051233, changed, -1,
                                    "net.galrevo.booking.ui.create_bill_invoice.composable.invoice.ComposableSingletons$CreateInvoiceScreenKt.lambda$-1188051233.<anonymous> (CreateInvoiceScreen.kt:193)");
                        }
                        // Settings drawable with a null content description, a 0L tint and no
                        // modifier, unlike the sized close icon in case 7.
                        IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(R.drawable.settings, composer, 0),
                                null, null, 0L, composer, Painter.$stable | 0x30, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Empty body; only the trace key and label set it apart.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1602928648, changed, -1,
                                    "net.galrevo.booking.ui.create_bill_invoice.composable.invoice.ComposableSingletons$CreateInvoiceScreenKt.lambda$-1602928648.<anonymous> (CreateInvoiceScreen.kt:133)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Same flag test as case 13; the text call below differs in its style
                    // argument.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1128765736, changed, -1,
                                    "net.galrevo.booking.feature.income_expense.categorySettings.presentation.components.ComposableSingletons$EditNameBottomSheetKt.lambda$-1128765736.<anonymous> (EditNameBottomSheet.kt:80)");
                        }
                        // Uses the same literal as case 13, but the style argument is null, so no
                        // copied style is passed to Text.
                        TextKt.Text_Nvy7gAk("\u0646\u0627\u0645 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc",
                                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 6, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                // Cases 19 to 21 forward to other slot holders the same way as cases 0 to 4.
                return ComposableSingletons$EmbeddedVideoPlayerKt.slotContent((ComposerHandle) composerArg, (Integer) changedArg);
            case 20:
                return ComposableSingletons$EmptyPageKt.firstSlotContent((ComposerHandle) composerArg, (Integer) changedArg);
            case 21:
                return ComposableSingletons$EmptyPageKt.secondSlotContent((ComposerHandle) composerArg, (Integer) changedArg);
            case 22:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Empty body with the usual flag test and trace pair.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-863722196, changed, -1,
                                    "net.galrevo.booking.ui.product_record.ComposableSingletons$EnterProductScreenKt.lambda$-863722196.<anonymous> (EnterProductScreen.kt:42)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Empty body, the same as case 22 apart from its trace key and label.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1044483874, changed, -1,
                                    "net.galrevo.booking.ui.product_record.ComposableSingletons$ExitProductScreenKt.lambda$1044483874.<anonymous> (ExitProductScreen.kt:42)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Same flag test; this body draws a single styled text.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : falseFlag, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-847867238, changed, -1,
                                    "net.galrevo.booking.feature.income_expense.categorySettings.presentation.ComposableSingletons$IncomeExpenseCategorySettingsContentKt.lambda$-847867238.<anonymous> (IncomeExpenseCategorySettingsContent.kt:153)");
                        }
                        // Button text built from AppTextStyles.buttonStyle copied with
                        // AppColors.buttonLabelColor, using the same copy arguments as cases 13
                        // and 14.
                        TextKt.Text_Nvy7gAk("\u062b\u0628\u062a \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a", null, 0L,
                                null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                TextStyleHelper.copyWith(AppTextStyles.buttonStyle, AppColors.buttonLabelColor, 0L, null,
                                        null, 0L, 0, 0, 0L, null, null, 16777214),
                                composer, 6, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                // Cases 25 to 28 delegate in the same way, returning the callee's result
                // unchanged.
                return ComposableSingletons$IncomeExpenseEasyCategoryBottomSheetKt.firstSlotContent((ComposerHandle) composerArg, (Integer) changedArg);
            case 26:
                return ComposableSingletons$IncomeExpenseEasyCategoryBottomSheetKt.secondSlotContent((ComposerHandle) composerArg, (Integer) changedArg);
            case 27:
                return ComposableSingletons$IncomeExpenseRecordListItemKt.slotContent((ComposerHandle) composerArg, (Integer) changedArg);
            case 28:
                return ComposableSingletons$IncomeExpenseSingleCategoryListKt.slotContent((ComposerHandle) composerArg, (Integer) changedArg);
            default:
                // Catch-all branch: any id not listed above lands here, so an out-of-range id
                // calls this delegate rather than throwing.
                return ComposableSingletons$InvoiceLoadingStatusDialogKt.slotContent((ComposerHandle) composerArg, (Integer) changedArg);
        }
    }
}
