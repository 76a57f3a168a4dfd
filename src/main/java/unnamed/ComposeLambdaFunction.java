/*
 * Serves as many different two-argument Kotlin callbacks through one class: the lambdaId fixed at
 * construction picks which switch branch invoke runs, so a given instance always takes the same
 * branch. Branches 0 to 9 cast their two arguments to plain types and return a key, a list of
 * state values, or a forwarded result. Branches 10 to 28 and the default read the arguments as a
 * Compose Composer and a changed-bits int, then either emit UI content or skip the group,
 * returning Unit. Any id outside 0 to 28, negatives included, takes the default canvas-control
 * branch.
 */
package unnamed;

import net.galrevo.booking.R;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CombinedContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import net.galrevo.booking.cheque.list.presentation.ChequeListFragment;
import net.galrevo.booking.cheque.statusChange.presentation.chequePassedAccountSelectionBottomSheet.ChequePassedAccountSelectionBottomSheetKt;
import net.galrevo.booking.compose.components.BottomSheetScreensKt;
import net.galrevo.booking.compose.components.ComposableSingletons$BottomSheetResponseKt;
import net.galrevo.booking.compose.components.ComposableSingletons$ButtonsKt;
import net.galrevo.booking.compose.components.FilterOptionKt;
import net.galrevo.booking.compose.components.FilterState;
import net.galrevo.booking.compose.components.announcement_dialog.ComposableSingletons$AnnouncementDialogKt;
import net.galrevo.booking.compose.components.attachment.composable.AddAttachmentSectionKt;
import net.galrevo.booking.compose.components.attachment.model.AttachmentData;
import net.galrevo.booking.compose.components.attachmentpreview.AttachmentPreviewKt;
import net.galrevo.booking.compose.components.drawingcanvas.ComposableSingletons$CanvasControlsKt;
import net.galrevo.booking.compose.components.uploadattachment.composable.ComposableSingletons$AttachmentItemKt;

public final class ComposeLambdaFunction implements Function2 {
    /**
     * Selects the branch in invoke; it is final, so the behaviour of an instance never changes
     * after construction.
     */
    public final int lambdaId;

    public ComposeLambdaFunction(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        // Shared return value for the composable branches that draw inline rather than delegating.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Cases 0 and 1 call same-named attachmentKey functions from two different packages,
            // each with its own AttachmentData class. The second argument must be the type the
            // chosen branch casts to, or the cast throws ClassCastException.
            case 0:
                return AddAttachmentSectionKt.attachmentKey(((Integer) obj).intValue(), (AttachmentData) obj2);
            case 1:
                return net.galrevo.booking.compose.components.uploadattachment.composable.AddAttachmentSectionKt.attachmentKey(((Integer) obj).intValue(), (unnamed.AttachmentData) obj2);
            case 2:
                return Arrangement.a(((Integer) obj).intValue(), (LayoutDirection) obj2);
            case 3:
                // The first argument is unboxed as an int index and the second is cast to
                // ChequePhoto before photoKey combines them.
                return AttachmentPreviewKt.photoKey(((Integer) obj).intValue(), (ChequePhoto) obj2);
            case 4:
                // Builds a three-element list from the sheet state in a fixed order: index 0 is
                // the height offset limit, 1 the height offset, 2 the content offset.
                Float[] fArr = new Float[3];
                SheetState2 sheetState2 = (SheetState2) obj2;
                fArr[0] = Float.valueOf(sheetState2.getHeightOffsetLimit());
                fArr[1] = Float.valueOf(sheetState2.getHeightOffset());
                fArr[2] = Float.valueOf(sheetState2.getContentOffset());
                return CollectionsKt.listOf(fArr);
            case 5:
                // Builds a three-element list from the pager: current page, the offset fraction
                // clamped to the range -0.5 to 0.5, and the page-count state's value. For example,
                // a fraction of 0.8 is stored as 0.5 and -0.7 as -0.5, while 0.2 passes through
                // unchanged.
                Object[] objArr = new Object[3];
                PagerStateHolder pagerState = (PagerStateHolder) obj2;
                objArr[0] = Integer.valueOf(pagerState.getCurrentPage());
                objArr[1] = Float.valueOf(RangesKt.coerceIn(pagerState.getCurrentPageOffsetFraction(), -0.5f, 0.5f));
                // The page count is stored as the state's object value, without the Integer boxing
                // used by case 6.
                objArr[2] = pagerState.pageCountState.getValue();
                return CollectionsKt.listOf(objArr);
            case 6:
                // Same three-element shape as case 5, but read through the wrapped pagerState with
                // no clamping of the fraction and with the count boxed from getPageCount.
                Object[] objArr2 = new Object[3];
                PagerStateWrapper wrapper = (PagerStateWrapper) obj2;
                objArr2[0] = Integer.valueOf(wrapper.pagerState.getCurrentPage());
                objArr2[1] = Float.valueOf(wrapper.pagerState.getCurrentPageOffsetFraction());
                objArr2[2] = Integer.valueOf(wrapper.pagerState.getPageCount());
                return CollectionsKt.listOf(objArr2);
            case 7:
                // Cases 7 and 8 forward a pair of strings to the result handlers of the cheque
                // list fragment and of the passed-account selection sheet, and return whatever
                // those handlers return.
                return ChequeListFragment.handleResult((String) obj, (String) obj2);
            case 8:
                return ChequePassedAccountSelectionBottomSheetKt.handleResult((String) obj, (String) obj2);
            case 9:
                return CombinedContext.c((String) obj, (CoroutineElement) obj2);
            case 10:
                // Composable branches share one pattern. (changed & 3) != 2 is false only when the
                // low two bits are exactly 2: a mask of 2 or 6 gives false, while 0, 1 or 3 gives
                // true. That flag and bit 0 go to shouldExecute. When it returns false,
                // skipToGroupEnd skips the group. This branch only traces and emits no UI.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The traceEventStart and traceEventEnd calls are both guarded by
                    // isTraceInProgress, so they stay paired whenever tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1385561624, intValue, -1, "net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.ComposableSingletons$AddNewProductScreenKt.lambda$1385561624.<anonymous> (AddNewProductScreen.kt:72)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // The expression `== 2 ? false : true` is the same test as `!= 2` in the other
                // branches.
                if (composer2.shouldExecute((intValue2 & 3) == 2 ? false : true, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-800743603, intValue2, -1, "net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.ComposableSingletons$AddressSheetKt.lambda$-800743603.<anonymous> (AddressSheet.kt:76)");
                    }
                    // Draws the blue down-arrow drawable with no content description, tinted
                    // ColorPalette.iconBlue. Case 12 draws the same icon and differs only in its
                    // trace key.
                    IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(R.drawable.arrow_blue_down, composer2, 0), null, null, ColorPalette.iconBlue, composer2, Painter.$stable | 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) == 2 ? false : true, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1759427396, intValue3, -1, "net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.ComposableSingletons$AddressSheetKt.lambda$1759427396.<anonymous> (AddressSheet.kt:99)");
                    }
                    IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(R.drawable.arrow_blue_down, composer3, 0), null, null, ColorPalette.iconBlue, composer3, Painter.$stable | 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 13:
                return ComposableSingletons$AnnouncementDialogKt.dialogContent((Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return ComposableSingletons$AttachmentItemKt.actionContent((Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return net.galrevo.booking.compose.components.attachment.composable.ComposableSingletons$AttachmentItemKt.actionContent((Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ComposableSingletons$AttachmentItemKt.titleContent((Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return net.galrevo.booking.compose.components.attachment.composable.ComposableSingletons$AttachmentItemKt.iconContent((Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return ComposableSingletons$AttachmentItemKt.iconContent((Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return net.galrevo.booking.compose.components.attachment.composable.ComposableSingletons$AttachmentItemKt.titleContent((Composer) obj, ((Integer) obj2).intValue());
            case 20:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-127700369, intValue4, -1, "net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.ComposableSingletons$AttachmentSectionKt.lambda$-127700369.<anonymous> (AttachmentSection.kt:184)");
                    }
                    // Draws the filled Close vector icon in white through the image-vector
                    // overload of Icon, so no painter flag is combined into the changed argument
                    // here.
                    IconKt.Icon_ww6aTOc_3(CloseKt.getClose(FilledIcons.INSTANCE), null, null, Color.Companion.getWhite_0d7_KjU(), composer4, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) == 2 ? false : true, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1440158898, intValue5, -1, "net.galrevo.booking.ui.view.compose.ComposableSingletons$BankTransactionsScreenKt.lambda$1440158898.<anonymous> (BankTransactionsScreen.kt:487)");
                    }
                    // Draws the scroll-up drawable with the content description "Scroll to top"
                    // for accessibility, tinted ColorPalette.scrollTopTint.
                    IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(R.drawable.ic_arrow_scroll_up, composer5, 0), "Scroll to top", null, ColorPalette.scrollTopTint, composer5, Painter.$stable | 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 22:
                return ComposableSingletons$BottomSheetResponseKt.iconContent((Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return ComposableSingletons$BottomSheetResponseKt.actionContent((Composer) obj, ((Integer) obj2).intValue());
            case 24:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                // Like case 10, this branch only traces and skips; it renders nothing.
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1281354078, intValue6, -1, "net.galrevo.booking.compose.components.ComposableSingletons$BottomSheetScreensKt.lambda$-1281354078.<anonymous> (BottomSheetScreens.kt:84)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-840347883, intValue7, -1, "net.galrevo.booking.compose.components.ComposableSingletons$BottomSheetScreensKt.lambda$-840347883.<anonymous> (BottomSheetScreens.kt:402)");
                    }
                    // Renders a BSHeader whose only supplied value is the header text in the
                    // second position; every other nullable argument is null.
                    BottomSheetScreensKt.BSHeader(null, "فیلترها و مرتب\u200cسازی", null, null, null, null, composer7, 48, 61);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1572966359, intValue8, -1, "net.galrevo.booking.compose.components.ComposableSingletons$BottomSheetScreensKt.lambda$-1572966359.<anonymous> (BottomSheetScreens.kt:409)");
                    }
                    // The companion is touched before FilterState.BankTransactionsDefault is read
                    // as the initial filter state of the bank-transaction filter-and-sort content.
                    FilterState.Companion.getClass();
                    BottomSheetScreensKt.FilterAndSortContentBankTransaction(null, FilterState.BankTransactionsDefault, kotlinx.coroutines.flow.b.B(FilterOptionKt.getBankTransactionsFilter()), null, null, null, null, null, null, composer8, 0, 505);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 27:
                return ComposableSingletons$ButtonsKt.buttonContent((Composer) obj, ((Integer) obj2).intValue());
            case 28:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1299418624, intValue9, -1, "net.galrevo.booking.compose.components.utils.ComposableSingletons$CameraPermissionDialogKt.lambda$-1299418624.<anonymous> (CameraPermissionDialog.kt:26)");
                    }
                    // Renders the dialog title literal as Text in the TextStyles.dialogTitle
                    // style, leaving all other Text parameters at their defaults.
                    TextKt.Text_Nvy7gAk("دسترسی به دوربین", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.dialogTitle, composer9, 6, 12582912, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            default:
                // Reached for lambdaId 29 and for every id not matched above.
                return ComposableSingletons$CanvasControlsKt.controlContent((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
