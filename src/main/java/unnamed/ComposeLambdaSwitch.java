/*
 * Lets one Function2 class stand in for many composable lambdas. The kind field picks the target
 * in invoke, and first, second and flags are the values captured for it. invoke takes the Composer
 * and the boxed changed Integer and forwards them along with the captured values. Most kinds call
 * a static target directly; kinds 9, 24 and the default branch run their body inline. The two
 * constructors that fix kind to 17 or 22 take their arguments in the order those targets use.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import android.content.Context;
import android.graphics.Picture;
import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.FlowLineInfo;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.InspectableKt;
import androidx.navigation.compose.DialogHostKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.statusChange.presentation.changeChequeStatus.ChequeStatusBottomSheetKt;
import net.galrevo.booking.compose.components.embeddedVideoPlayer.EmbeddedVideoPlayerKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseDetailBodyKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseDetailEmptyStateKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseTopInfoSectionKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.AttachmentSectionKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.BottomSheetMainSectionKt;
import net.galrevo.booking.ui.sharedpartner_compose.utils.DecimalOverallStatusKt;

public final class ComposeLambdaSwitch implements Function2 {

    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own case, and any other value falls
     * to the default lazy-item branch. The kind must match the types stored in first and second,
     * or the casts in invoke throw ClassCastException.
     */
    public final int kind;
    /**
     * Second captured argument, cast to whatever type the kind's target expects. In kinds 17 and
     * 22 it is passed before first.
     */
    public final Object second;
    /**
     * First captured argument. Its type depends on kind: a content lambda in case 9, a scope in
     * case 24, an item source in the default branch.
     */
    public final Object first;
    /**
     * Captured int. Most targets receive it as their third argument. Kind 9 converts it into a
     * changed mask, and kind 24 and the default branch pass it as the first argument of the inner
     * call.
     */
    public final int flags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Returned by the inline branches, which have no result of their own.
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        int flags = this.flags;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                return AnnotatedStringResolveInlineContentKt.a((AnnotatedString) first, (List) second, flags, (Composer) composer, (Integer) changed);
            case 1:
                return AttachmentSectionKt.c((Painter) first, (Function0) second, flags, (Composer) composer, (Integer) changed);
            case 2:
                return BottomSheetMainSectionKt.c((BillHeader) first, (Function0) second, flags, (Composer) composer, (Integer) changed);
            case 3:
                return BottomSheetMainSectionKt.a((ColumnWeightScope) first, (String) second, flags, (Composer) composer, (Integer) changed);
            case 4:
                return BottomSheetMainSectionKt.e((Picture) first, (Context) second, flags, (Composer) composer, (Integer) changed);
            case 5:
                return CanvasKt.c((Modifier) first, (Function1) second, flags, (Composer) composer, (Integer) changed);
            case 6:
                return ChequeStatusBottomSheetKt.a((ChequeStatus2) first, (Function0) second, flags, (Composer) composer, (Integer) changed);
            case 7:
                return ClickableAppBarItem.b((ClickableAppBarItem) first, (AppBarMenuState) second, flags, (Composer) composer, (Integer) changed);
            case 8:
                return CommonContextMenuAreaKt.c((SelectionManager) first, (Function2) second, flags, (Composer) composer, (Integer) changed);
            case 9:
                // Ignores the incoming changed value and builds a mask from the captured flags
                // instead: it runs them through ComposeFlags.updateChangedFlags and then sets bit
                // 0.
                SingleParamComposable content = (SingleParamComposable) first;
                content.render(second, (Composer) composer, ComposeFlags.updateChangedFlags(flags) | 1);
                return unit;
            case 10:
                return ComposableLambdaNImpl.c((Object[]) first, flags, (ComposableLambdaNImpl) second, (Composer) composer, (Integer) changed);
            case 11:
                return ComposeViewAdapter.k((ComposeViewAdapter) first, (Function2) second, flags, (Composer) composer, (Integer) changed);
            case 12:
                return CompositionLocalKt.a((ProvidedValue) first, (Function2) second, flags, (Composer) composer, (Integer) changed);
            case 13:
                return CompositionLocalKt.c((ProvidedValue[]) first, (Function2) second, flags, (Composer) composer, (Integer) changed);
            case 14:
                return CompositionLocalKt.b((CompositionLocalValues) first, (Function2) second, flags, (Composer) composer, (Integer) changed);
            case 15:
                return ContextMenuScope.b((ContextMenuScope) first, (ContextMenuStyle) second, flags, (Composer) composer, (Integer) changed);
            case 16:
                return DatePickerKt.G((DatePickerColors) first, (DateFormatter2) second, flags, (Composer) composer, (Integer) changed);
            case 17:
                // second (the List) goes first and first (the Function2) goes third, the order
                // kept by the constructor that fixes kind 17.
                return DecimalOverallStatusKt.g((List) second, flags, (Function2) first, (Composer) composer, (Integer) changed);
            case 18:
                return DefaultModalWideNavigationRailOverride.b((DefaultModalWideNavigationRailOverride) first, (CollapsibleHolder) second, flags, (Composer) composer, (Integer) changed);
            case 19:
                return DefaultSingleRowTopAppBarOverride.a((DefaultSingleRowTopAppBarOverride) first, (TopBarHolder) second, flags, (Composer) composer, (Integer) changed);
            case 20:
                return DefaultTextContextMenuDropdownProvider_androidKt.b((Releasable2) first, (TextContextMenuData) second, flags, (Composer) composer, (Integer) changed);
            case 21:
                return DefaultTwoRowsTopAppBarOverride.b((DefaultTwoRowsTopAppBarOverride) first, (TwoRowsTopBarHolder) second, flags, (Composer) composer, (Integer) changed);
            case 22:
                // second is passed ahead of first, matching the constructor that fixes kind 22.
                return DialogHostKt.e((List) second, (Collection) first, flags, (Composer) composer, (Integer) changed);
            case 23:
                return EmbeddedVideoPlayerKt.a((View) first, (Function0) second, flags, (Composer) composer, (Integer) changed);
            case 24:
                // Inline composable body for a flow line. It runs only when the composer says to
                // execute and otherwise skips its group.
                androidx.compose.foundation.layout.a0 scope = (androidx.compose.foundation.layout.a0) first;
                FlowLineInfo info = (FlowLineInfo) second;
                Composer composerImpl = (Composer) composer;
                int flowChanged = ((Integer) changed).intValue();
                // The body runs unless the low two bits of changed equal 2. For example, changed 2
                // takes the skip path, while 0, 1 or 3 run the body; bit 0 is passed along as the
                // second argument.
                if (composerImpl.shouldExecute((flowChanged & 3) != 2, flowChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key and label are only built while tracing is active. Each
                        // traceEventStart is paired with the traceEventEnd below.
                        ComposerKt.traceEventStart(-195060736, flowChanged, -1, "androidx.compose.foundation.layout.FlowMeasureLazyPolicy.measure.<anonymous>.<anonymous> (ContextualFlowLayout.kt:487)");
                    }
                    // Calls the scope's l field with the captured flags, the line info, the
                    // composer and a changed value of 0.
                    scope.l.invoke(flags, info, composerImpl, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping through skipToGroupEnd keeps the composer's group structure in step
                    // when the body is not run.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 25:
                return IncomeExpenseDetailBodyKt.a((IncomeExpenseRecordDetails) first, (List) second, flags, (Composer) composer, (Integer) changed);
            case 26:
                return IncomeExpenseDetailEmptyStateKt.a((String) first, (Function0) second, flags, (Composer) composer, (Integer) changed);
            case 27:
                return IncomeExpenseTopInfoSectionKt.a((IncomeExpenseRecordDetails) first, (Function1) second, flags, (Composer) composer, (Integer) changed);
            case 28:
                return InspectableKt.b((InspectionData) first, (Function2) second, flags, (Composer) composer, (Integer) changed);
            default:
                // Default branch: the same execute-or-skip pattern, for a lazy item. It renders
                // itemSource.Item with flags and second, and any kind above 28 ends up here.
                LazyItemSource itemSource = (LazyItemSource) first;
                Composer itemComposer = (Composer) composer;
                int itemChanged = ((Integer) changed).intValue();
                if (itemComposer.shouldExecute((itemChanged & 3) != 2, itemChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(980966366, itemChanged, -1, "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:126)");
                    }
                    itemSource.Item(flags, second, itemComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    itemComposer.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Stores the arguments as given. Note the parameter order is first, flags, second, kind.
     */
    public ComposeLambdaSwitch(Object first, int flags, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.flags = flags;
        this.second = second;
    }

    /**
     * Fixes kind 17 so the List, flags and Function2 line up with DecimalOverallStatusKt.g.
     */
    public ComposeLambdaSwitch(List second, int flags, Function2 first) {
        this.kind = 17;
        this.second = second;
        this.flags = flags;
        this.first = first;
    }

    /**
     * Same as the first constructor but takes second before flags; callers must pick the overload
     * that matches their argument order.
     */
    public ComposeLambdaSwitch(Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes kind 22, the branch that hands second and then first to DialogHostKt.e.
     */
    public ComposeLambdaSwitch(int flags, Collection first, List second) {
        this.kind = 22;
        this.second = second;
        this.first = first;
        this.flags = flags;
    }
}
