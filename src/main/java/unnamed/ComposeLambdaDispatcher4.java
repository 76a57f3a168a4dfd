/*
 * Packs twenty-five three-argument functions into one Function3 class and chooses among them by
 * the kind given to the constructor. Most branches cast the three arguments and forward them to a
 * static function elsewhere, returning its result. Branches 0, 4 and 5 render composable content
 * themselves, using the Composer passed as the second argument and the change flags passed in the
 * third. They wrap that work in trace events only while tracing is active. Branch 17 calls a void
 * method, so it returns Unit itself.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import android.text.TextWatcher;
import android.view.View;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.Operation;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.ViewInfo;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.compose.components.datepicker.DateTextFieldKt;
import net.galrevo.booking.compose.components.unitsheet.ComposableSingletons$UnitBottomSheetKt;
import net.galrevo.booking.compose.ui.InvoiceLoadingStatusDialogKt;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.CreateIncomeExpenseCategoryBottomSheetKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerArchiveKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerListKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ComposableSingletons$UiUtilsKt;
import net.galrevo.booking.ui.view.dialog.EditInvoiceRecordBottomSheet;

public final class ComposeLambdaDispatcher4 implements Function3 {
    /**
     * Picks the branch in invoke. Values 0 to 23 select a case, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.a;
        switch (i) {
            case 0:
                Composer $composer = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Runs the body unless the flags say nothing changed. With flags 16, 16 & 17 is
                // 16, so the first argument is false and the composer may skip; with 17 it is 17,
                // so the body runs. Bit 1 of the flags is passed on as the second argument.
                if ($composer.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // Tracing calls come in start and end pairs behind the same check, so nothing
                    // is recorded while tracing is off.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(352431780, intValue2, -1, "net.galrevo.booking.compose.components.datepicker.ComposableSingletons$TimeTextFieldKt.lambda$352431780.<anonymous> (TimeTextField.kt:106)");
                    }
                    // Draws a fixed label using a copy of the shared button text style, given a
                    // new colour and start alignment.
                    TextKt.Text_Nvy7gAk("لغو", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.copy(ScreenTextStyles.buttonText, ColorKt.Color(4279578509L), 0L, null, null, 0L, TextAlignment.Companion.getStart_e0LSkKk(), 0, 0L, null, null, 16744446), $composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is skipped, skipToGroupEnd must still be called so the
                    // composer keeps this group's earlier output.
                    $composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                return ComposableSingletons$UiUtilsKt.textButtonContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$UnitBottomSheetKt.firstItemContent((androidx.compose.foundation.lazy.a_2) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$UnitBottomSheetKt.secondItemContent((androidx.compose.foundation.lazy.a_2) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                TooltipAnchor PlainTooltip = (TooltipAnchor) obj;
                Composer $composer3 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1044014094, intValue6, -1, "net.galrevo.booking.compose.components.unitsheet.ComposableSingletons$UnitSectionKt.lambda$1044014094.<anonymous> (UnitSection.kt:97)");
                }
                // Passes the anchor and a shared content lambda. The caller's change bits under
                // mask 14 are kept, and a fixed constant is ORed in.
                TooltipKt.PlainTooltip_gv3ox5I(PlainTooltip, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, UnitSectionSingletons.firstTooltipContent, $composer3, (intValue6 & 14) | 805306368, 255);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 5:
                TooltipAnchor PlainTooltip2 = (TooltipAnchor) obj;
                Composer c3 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1968865094, intValue7, -1, "net.galrevo.booking.compose.components.unitsheet.ComposableSingletons$UnitSectionKt.lambda$1968865094.<anonymous> (UnitSection.kt:195)");
                }
                // Same call as branch 4, but with the second shared tooltip content.
                TooltipKt.PlainTooltip_gv3ox5I(PlainTooltip2, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, UnitSectionSingletons.secondTooltipContent, c3, (intValue7 & 14) | 805306368, 255);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 6:
                // From here on, arguments pass straight through. An argument of the wrong type
                // fails with ClassCastException at the cast, before the target runs.
                return ComposeViewAdapter.h((ComposeViewNode) obj, (ViewInfo) obj2, (List) obj3);
            case 7:
                return CreateIncomeExpenseCategoryBottomSheetKt.checkSubmitArgs((String) obj, (IncomeExpenseCategoryType) obj2, (String) obj3);
            case 8:
                return DateTextFieldKt.ignoreDateChange((Integer) obj, (Integer) obj2, (Integer) obj3);
            case 9:
                return DragGestureDetectorKt.p((PointerEvent2) obj, (PointerEvent2) obj2, (Offset) obj3);
            case 10:
                return EditInvoiceRecordBottomSheet.onWatchedTextChanged$lambda$5((View) obj, (TextWatcher) obj2, (String) obj3);
            case 11:
                return InvoiceLoadingStatusDialogKt.consumePdfStringTriple((String) obj, (String) obj2, (String) obj3);
            case 12:
                return InvoiceLoadingStatusDialogKt.consumePdfTriple((String) obj, (String) obj2, (String) obj3);
            case 13:
                return InvoiceLoadingStatusDialogKt.consumeDialogStringTriple((String) obj, (String) obj2, (String) obj3);
            case 14:
                return InvoiceLoadingStatusDialogKt.consumeDialogTriple((String) obj, (String) obj2, (String) obj3);
            case 15:
                return InvoiceLoadingStatusDialogKt.consumeSuccessTripleAlt((String) obj, (String) obj2, (String) obj3);
            case 16:
                return InvoiceLoadingStatusDialogKt.consumeSuccessTriple((String) obj, (String) obj2, (String) obj3);
            case 17:
                // applyText returns nothing, so Unit is returned to satisfy Function3.
                TextWatcherUtils.applyText((View) obj, (TextWatcher) obj2, (String) obj3);
                return unit;
            case 18:
                return Operation.TestOperation.a((ChangeList) obj, (SlotWriter) obj2, (Applier) obj3);
            case 19:
                return SharedPartnerArchiveKt.ignoreCallback((String) obj, (String) obj2, (Boolean) obj3);
            case 20:
                return SharedPartnerListKt.checkStrings((String) obj, (String) obj2, (Boolean) obj3);
            case 21:
                return SliderDefaults.b((MeasureScope) obj, (Measurable2) obj2, (Constraints) obj3);
            case 22:
                return WindowInsetsConnection_androidKt.b((Modifier) obj, (Composer) obj2, (Integer) obj3);
            case 23:
                return WindowInsetsSizeKt.d((WindowInsetsValues) obj, (LayoutDirection) obj2, (Density) obj3);
            // Reached for every kind not listed above, not only 24.
            default:
                return WindowInsetsSizeKt.a((WindowInsetsValues) obj, (LayoutDirection) obj2, (Density) obj3);
        }
    }

    public ComposeLambdaDispatcher4(int i) {
        this.kind = i;
    }
}
