/*
 * Lets one Function3 class stand in for many composable lambdas, with the index given at
 * construction choosing the body that runs. Each call receives a scope receiver, the Composer and
 * a boxed changed-flags int. Most cases pass all three straight to a helper method on another
 * class. The inline cases all follow one pattern: decide from the flag bits whether the group may
 * be skipped, open a trace section only while tracing is on, emit the content, then close the
 * trace, or else skip to the group end. Inline cases return Unit, and forwarded cases return
 * whatever their helper returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import coil3.compose.SubcomposeAsyncImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.compose.components.custom_textfield.ComposableSingletons$NmberTextFieldKt;
import net.galrevo.booking.compose.components.itemselector.partnerSelector.ComposableSingletons$PartnerSelectorSectionKt;
import net.galrevo.booking.compose.components.paymenttype.ComposableSingletons$PaymentTypeBottomSheetKt;
import net.galrevo.booking.compose.ui.ComposableSingletons$FilterBottomSheetKt;
import net.galrevo.booking.compose.ui.ComposableSingletons$LoadingStatusDialogKt;
import net.galrevo.booking.compose.ui.EmptyPageKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.ComposableSingletons$IncomeExpenseContentKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.ComposableSingletons$IncomeExpenseEasyCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.ComposableSingletons$IncomeExpenseSingleCategoryListKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.ComposableSingletons$InvoiceSettingDrawerKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.ComposableSingletons$SharedLiveBillsScreenKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ComposableSingletons$MainTopAppBarKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.UiUtilsKt;
import net.galrevo.booking.ui.view.compose.ComposableSingletons$ReferralScreenKt;
import net.galrevo.booking.ui.view.fragments.more.ComposableSingletons$MoreScreenKt;

public final class ComposableLambdaInvoker implements Function3 {
    /**
     * Chooses the body in invoke and never changes after construction; 0 to 28 have their own
     * cases, and every other value falls to the default Text body.
     */
    public final int index;

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Shared return value for the inline cases only; forwarded cases return their helper's
        // result instead.
        Unit unit = Unit.INSTANCE;
        // Each case casts the receiver to the scope type its body expects, so a receiver of the
        // wrong type throws ClassCastException. A null changedArg throws NullPointerException when
        // it is unboxed to int.
        switch (this.index) {
            case 0: {
                 // Cases 0 to 8 forward unchanged; the cast picks the receiver type the helper
                 // takes, such as RowScope here, AnimatedVisibilityScope, LazyItemScope or
                 // PaddingValues in the cases below.
                 return ComposableSingletons$FilterBottomSheetKt.rowContent((RowScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 1: {
                 return ComposableSingletons$FilterBottomSheetKt.lambda$1160908142$lambda$2((AnimatedVisibilityScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 2: {
                 return ComposableSingletons$IncomeExpenseContentKt.itemContent((LazyItemScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 3: {
                 return ComposableSingletons$IncomeExpenseContentKt.secondaryItemContent((LazyItemScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 4: {
                 return ComposableSingletons$IncomeExpenseEasyCategoryBottomSheetKt.rowContent((RowScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 5: {
                 return ComposableSingletons$IncomeExpenseEasyCategoryBottomSheetKt.secondaryRowContent((RowScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 6: {
                 return ComposableSingletons$IncomeExpenseEasyCategoryBottomSheetKt.itemContent((LazyItemScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 7: {
                 return ComposableSingletons$IncomeExpenseSingleCategoryListKt.itemContent((LazyItemScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 8: {
                 return ComposableSingletons$InvoiceSettingDrawerKt.paddedContent((PaddingValues) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 9: {
                 LazyItemScope itemScope = (LazyItemScope) receiver;
                 Composer composer = (Composer) composerArg;
                 int changed = (Integer) changedArg;
                 // getClass throws NullPointerException on a null scope, so a null receiver fails
                 // here even though the body never uses the scope.
                 itemScope.getClass();
                 // Mask 0x11 keeps the force bit 1 and bit 16, and the test is false only when bit
                 // 16 is set while force is clear. Example: changed 16 gives 16, so shouldExecute
                 // may skip the group; changed 17 gives 17, so it must run. The force bit itself
                 // is passed as the second argument.
                 if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                     // Trace start and end sit behind the same tracing check, so a section is only
                     // closed when one was opened; the key and label name the source lambda.
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventStart(-1879672788, changed, -1,
                                 "net.galrevo.booking.compose.components.itemselector.ComposableSingletons$ItemSelectorKt.lambda$-1879672788.<anonymous> (ItemSelector.kt:411)");
                     }
                     // Draws the list loading indicator, passing 0 as its changed flags.
                     UiUtilsKt.ListProgressLoading(composer, 0);
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventEnd();
                     }
                 } else {
                     // Leaves this group's earlier output in place instead of composing it again.
                     composer.skipToGroupEnd();
                 }
                 return unit;
            }
            case 10: {
                 // Cases 10 to 20, 22 and 23 forward the same way as 0 to 8; only 9, 21 and 24 to
                 // 28 run inline bodies.
                 return ComposableSingletons$LoadingStatusDialogKt.animatedContent((AnimatedVisibilityScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 11: {
                 return ComposableSingletons$MainTopAppBarKt.rowContent((RowScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 12: {
                 return ComposableSingletons$MoreScreenKt.itemContent((LazyItemScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 13: {
                 // The receiver here is a Function2 rather than a scope, and it is handed to the
                 // helper as is.
                 return ComposableSingletons$NmberTextFieldKt.decorationBox((Function2) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 14: {
                 // The receiver is cast to ColumnWeightScope for the column content helper.
                 return ComposableSingletons$PartnerSelectorSectionKt.columnContent((ColumnWeightScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 15: {
                 return ComposableSingletons$PaymentTypeBottomSheetKt.rowContent((RowScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 16: {
                 return ComposableSingletons$PaymentTypeBottomSheetKt.secondaryRowContent((RowScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 17: {
                 return ComposableSingletons$PaymentTypeBottomSheetKt.itemContent((LazyItemScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 18: {
                 return ComposableSingletons$PaymentTypeBottomSheetKt.secondaryItemContent((LazyItemScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 19: {
                 return ComposableSingletons$ReferralScreenKt.animatedContent((AnimatedVisibilityScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 20: {
                 return ComposableSingletons$ReferralScreenKt.secondaryAnimatedContent((AnimatedVisibilityScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 21: {
                 Function2 function = (Function2) receiver;
                 Composer composer = (Composer) composerArg;
                 int changed = (Integer) changedArg;
                 // When the caller left the receiver's two bits (mask 6) unset, the composer
                 // compares this function instance with the one from the last run: a different one
                 // sets 4, the same one sets 2.
                 if ((changed & 6) == 0) {
                     changed |= composer.changedInstance(function) ? 4 : 2;
                 }
                 // Mask 0x13 adds bit 2 ("receiver unchanged") to the 0x11 test. Example: changed
                 // 16 and the same function gives 18; 18 & 0x13 is 18, so the group may be
                 // skipped. A new function gives 20; 20 & 0x13 is 16, not 18, so it runs. changed
                 // 0 and the same function gives 2, which also runs.
                 if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventStart(-1183995461, changed, -1,
                                 "androidx.navigation3.ui.ComposableSingletons$SceneSetupNavEntryDecoratorKt.lambda$-1183995461.<anonymous> (SceneSetupNavEntryDecorator.kt:67)");
                     }
                     // Runs the content and reports whether a trace section is still open
                     if (ComposeContentCalls.invokeAndCheckTrace(function, composer, changed & 0xe)) {
                         // Pairs with the traceEventStart above; the content call receives only
                         // the receiver bits, changed & 0xe, so the 2 or 4 set by the probe
                         // reaches it.
                         ComposerKt.traceEventEnd();
                     }
                 } else {
                     composer.skipToGroupEnd();
                 }
                 return unit;
            }
            case 22: {
                 return ComposableSingletons$SharedLiveBillsScreenKt.itemContent((LazyItemScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 23: {
                 return ComposableSingletons$SharedLiveBillsScreenKt.secondaryItemContent((LazyItemScope) receiver, (Composer) composerArg, (Integer) changedArg);
            }
            case 24: {
                 // Cases 24, 25 and 26 repeat the body of case 9 step for step, differing only in
                 // the trace key and label.
                 LazyItemScope itemScope = (LazyItemScope) receiver;
                 Composer composer = (Composer) composerArg;
                 int changed = (Integer) changedArg;
                 itemScope.getClass();
                 if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventStart(-260423771, changed, -1,
                                 "net.galrevo.booking.ui.sharedpartner_compose.composable.ComposableSingletons$SharedPartnerArchiveKt.lambda$-260423771.<anonymous> (SharedPartnerArchive.kt:214)");
                     }
                     UiUtilsKt.ListProgressLoading(composer, 0);
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventEnd();
                     }
                 } else {
                     composer.skipToGroupEnd();
                 }
                 return unit;
            }
            case 25: {
                 LazyItemScope itemScope = (LazyItemScope) receiver;
                 Composer composer = (Composer) composerArg;
                 int changed = (Integer) changedArg;
                 itemScope.getClass();
                 if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventStart(-846950485, changed, -1,
                                 "net.galrevo.booking.ui.sharedpartner_compose.composable.ComposableSingletons$SharedPartnerListKt.lambda$-846950485.<anonymous> (SharedPartnerList.kt:294)");
                     }
                     UiUtilsKt.ListProgressLoading(composer, 0);
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventEnd();
                     }
                 } else {
                     composer.skipToGroupEnd();
                 }
                 return unit;
            }
            case 26: {
                 LazyItemScope itemScope = (LazyItemScope) receiver;
                 Composer composer = (Composer) composerArg;
                 int changed = (Integer) changedArg;
                 itemScope.getClass();
                 if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventStart(319149625, changed, -1,
                                 "net.galrevo.booking.cheque.selector.presentation.ComposableSingletons$SpendChequeSheetKt.lambda$319149625.<anonymous> (SpendChequeSheet.kt:116)");
                     }
                     UiUtilsKt.ListProgressLoading(composer, 0);
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventEnd();
                     }
                 } else {
                     composer.skipToGroupEnd();
                 }
                 return unit;
            }
            case 27: {
                 LazyItemScope itemScope = (LazyItemScope) receiver;
                 Composer composer = (Composer) composerArg;
                 int changed = (Integer) changedArg;
                 itemScope.getClass();
                 if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventStart(1730638823, changed, -1,
                                 "net.galrevo.booking.cheque.selector.presentation.ComposableSingletons$SpendChequeSheetKt.lambda$1730638823.<anonymous> (SpendChequeSheet.kt:141)");
                     }
                     // Shows the empty page with a fixed message string. The two ints after the
                     // composer, 48 and 125, are passed as given, along with the null and 0
                     // arguments.
                     EmptyPageKt.EmptyPage(null,
                             "\u0647\u06cc\u0686 \u0686\u06a9\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",
                             null, 0, null, null, null, composer, 48, 125);
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventEnd();
                     }
                 } else {
                     composer.skipToGroupEnd();
                 }
                 return unit;
            }
            case 28: {
                 AsyncImageContentScope imageScope = (AsyncImageContentScope) receiver;
                 Composer composer = (Composer) composerArg;
                 int changed = (Integer) changedArg;
                 // Runs the same bit probe as case 21, but uses composer.changed on the image
                 // scope where case 21 used an instance check.
                 if ((changed & 6) == 0) {
                     changed |= composer.changed(imageScope) ? 4 : 2;
                 }
                 if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventStart(1938077476, changed, -1,
                                 "coil3.compose.ComposableSingletons$SubcomposeAsyncImageKt.lambda$1938077476.<anonymous> (SubcomposeAsyncImage.kt:309)");
                     }
                     // Draws the image content for the scope. changed & 0xe hands on only the
                     // scope's bits, and 255 goes in with the null and default arguments before
                     // it.
                     SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(imageScope, null, null, null, null, null, 0.0F,
                             null, false, composer, changed & 0xe, 255);
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventEnd();
                     }
                 } else {
                     composer.skipToGroupEnd();
                 }
                 return unit;
            }
            default: {
                 // Reached by index 29 and above and by any negative index, so every value outside
                 // 0 to 28 renders this text.
                 RowScope rowScope = (RowScope) receiver;
                 Composer composer = (Composer) composerArg;
                 int changed = (Integer) changedArg;
                 // As in case 9, a null row scope throws here before anything is drawn.
                 rowScope.getClass();
                 if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventStart(1226097382, changed, -1,
                                 "net.galrevo.booking.compose.components.datepicker.ComposableSingletons$TimeTextFieldKt.lambda$1226097382.<anonymous> (TimeTextField.kt:98)");
                     }
                     // Renders a fixed string in a copy of the shared base text style; the copy
                     // changes only the color, set from a fixed long, and the alignment, set to
                     // start.
                     TextKt.Text_Nvy7gAk("\u062a\u0627\u06cc\u06cc\u062f", null, 0L, null, 0L, null, null, null, 0L,
                             null, null, 0L, 0, false, 0, 0, null,
                             TextStyleHelper.copy(AppTypography.baseTextStyle, ColorKt.Color(4279578509L), 0L, null, null, 0L,
                             TextAlignment.Companion.getStart_e0LSkKk(), 0, 0L, null, null, 16744446), composer, 6, 0, 131070);
                     if (ComposerKt.isTraceInProgress()) {
                         ComposerKt.traceEventEnd();
                     }
                 } else {
                     composer.skipToGroupEnd();
                 }
                 return unit;
            }
        }
    }

    /**
     * Stores the index without a range check, so any int is accepted and unknown values reach the
     * default case.
     */
    public ComposableLambdaInvoker(int index) {
        this.index = index;
    }
}
