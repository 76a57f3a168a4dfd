/*
 * Provides the composable slot bodies for dialog button rows as one Function2 that switches on
 * kind. Kinds 0 and 2 draw the optional top content and then the bottom content. Kind 1 wraps a
 * new kind 0 instance, and any kind above 2 wraps a new kind 2 instance. Each wrapper remembers
 * its inner instance under that instance's trace key and lays it out with AlertDialogFlowRow,
 * using the AlertDialog spacings for kind 1 and the DatePickerDialog spacings otherwise. Every
 * kind skips its work when the composer reports that the group can be skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    /**
     * 0 and 2 draw content directly; 1 and any value above 2 wrap it in a flow row.
     */
    public final int kind;
    /**
     * May be null, in which case only bottomContent is drawn.
     */
    public final Function2 topContent;
    /**
     * Kinds 0 and 2 invoke this unconditionally, so it must not be null.
     */
    public final Function2 bottomContent;

    public DialogContentLambda(Function2 topContent, Function2 bottomContent, int kind) {
        this.kind = kind;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // flags must be a Number. When its low two bits equal 2 the body is skipped, so 2 or 6
        // skips while 0, 1 or 3 runs; bit 0 also goes to shouldExecute.
        int flagsInt = ((Number) flags).intValue();
        Composer comp = (Composer) composer;

        switch (kind) {
            case 0: {
                // AlertDialog.kt:272 - optional top content followed by bottom content
                if (comp.shouldExecute((flagsInt & 3) != 2, flagsInt & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-459506658, flagsInt, -1, "androidx.compose.material3.AlertDialogImpl.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:272)");
                    }
                    // The same boxed 0 is passed as the changed argument to both slots.
                    Integer zero = Integer.valueOf(0);
                    // The null and non-null paths open replace groups with different keys, so the
                    // composer keeps separate slot structure when topContent appears or
                    // disappears; endReplaceGroup closes whichever group was opened.
                    if (topContent == null) {
                        comp.startReplaceGroup(-1102039173);
                    } else {
                        comp.startReplaceGroup(795734342);
                        topContent.invoke(comp, zero);
                    }
                    comp.endReplaceGroup();
                    bottomContent.invoke(comp, zero);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When execution is skipped, the composer moves past this group and the output
                    // it already has is kept.
                    comp.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 1: {
                // AlertDialog.kt:268 - lays out the kind 0 content in a flow row
                if (comp.shouldExecute((flagsInt & 3) != 2, flagsInt & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1367541877, flagsInt, -1, "androidx.compose.material3.AlertDialogImpl.<anonymous>.<anonymous> (AlertDialog.kt:268)");
                    }
                    // The remember key equals kind 0's trace key, and the inner lambda shares this
                    // instance's topContent and bottomContent.
                    Function2 composableLambda = ComposableLambdaKt.rememberComposableLambda(-459506658, true, new DialogContentLambda(topContent, bottomContent, 0), comp, 54);
                    // Lays out the kind 0 content with AlertDialog's main-axis and cross-axis
                    // button spacings.
                    AlertDialogKt.AlertDialogFlowRow_ixp7dh8(AlertDialogKt.ButtonsMainAxisSpacing, AlertDialogKt.ButtonsCrossAxisSpacing, composableLambda, comp, 438);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 2: {
                // DatePickerDialog.android.kt:105 - optional top content followed by bottom content
                if (comp.shouldExecute((flagsInt & 3) == 2 ? false : true, flagsInt & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1980163584, flagsInt, -1, "androidx.compose.material3.DatePickerDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DatePickerDialog.android.kt:105)");
                    }
                    Integer zero = Integer.valueOf(0);
                    if (topContent == null) {
                        comp.startReplaceGroup(322524505);
                    } else {
                        comp.startReplaceGroup(-266690648);
                        topContent.invoke(comp, zero);
                    }
                    comp.endReplaceGroup();
                    bottomContent.invoke(comp, zero);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.a;
            }
            default: {
                // DatePickerDialog.android.kt:101 - lays out the kind 2 content in a flow row
                if (comp.shouldExecute((flagsInt & 3) != 2, flagsInt & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1103927529, flagsInt, -1, "androidx.compose.material3.DatePickerDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DatePickerDialog.android.kt:101)");
                    }
                    // Like kind 1, but remembers a kind 2 instance under kind 2's trace key.
                    Function2 composableLambda = ComposableLambdaKt.rememberComposableLambda(-1980163584, true, new DialogContentLambda(topContent, bottomContent, 2), comp, 54);
                    // Uses the DatePickerDialog button spacings in place of the AlertDialog ones.
                    AlertDialogKt.AlertDialogFlowRow_ixp7dh8(DatePickerDialog_androidKt.DialogButtonsMainAxisSpacing, DatePickerDialog_androidKt.DialogButtonsCrossAxisSpacing, composableLambda, comp, 438);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.a;
            }
        }
    }
}
