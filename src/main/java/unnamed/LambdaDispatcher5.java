/*
 * Single two-argument callback class whose mode, fixed at construction, selects one of twenty-one
 * behaviours over one captured target. invoke casts the target and both arguments to the types
 * that mode expects, so a mode paired with the wrong target or arguments fails with
 * ClassCastException. Modes cover Compose content groups, drawer and pager updates, fragment and
 * screen content, and a flow-emission context check, among others. Most modes return a static
 * helper's result; modes 0, 1, 4 and 14 return Unit, and mode 8 returns an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.foundation.layout.WrapContentElement;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.unit.IntSize;

import java.time.LocalDateTime;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.internal.SafeCollector;

import net.galrevo.booking.compose.components.datepicker.TimeTextFieldKt;
import net.galrevo.booking.compose.components.unitsheet.UnitSectionKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryScreenKt;
import net.galrevo.booking.ui.onboarding_invocie.composable.add_new_product.OnBoardingAddNewProductComposableKt;
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel;
import net.galrevo.booking.ui.sharedcheque.fragment.SharedChequeDetailBottomSheetFragment;
import net.galrevo.booking.ui.view.customView.ReportDateFilter;
import net.galrevo.booking.ui.view.fragments.note.NoteCreationFragment;
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment;
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment;

public final class LambdaDispatcher5 implements Function2 {
    public final int mode;
    public final Object target;

    public LambdaDispatcher5(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        Object target = this.target;
        // Unit and the job slot are prepared before the switch because several branches share
        // them; only mode 8 fills job.
        Unit unit2 = Unit.a;
        Job job = null;
        switch (mode) {
            case 0:
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                Function3Holder content = (Function3Holder) target;
                // The low two bits of the changed int equal to 2 report unchanged arguments, and
                // bit 0 is passed along. For example, a changed value of 2 passes false and 0, and
                // when shouldExecute returns false the whole group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace markers bracket the content only while tracing is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-328108779, intValue, -1, "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:40)");
                    }
                    // The captured target is inserted as movable content with no parameter.
                    composer.insertMovableContent(content, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit2;
            case 1:
                // Only the first float is used. The second is unboxed and discarded, yet must
                // still be a non-null Float.
                float floatValue = ((Float) first).floatValue();
                ((Float) second).floatValue();
                ((DrawerPredictiveBackState) target).setScaleXDistance(floatValue);
                return unit2;
            case 2:
                return NoteCreationFragment.onTimePicked((NoteCreationFragment) target, (Integer) first, (Integer) second);
            case 3:
                return OnBoardingAddNewProductComposableKt.onDiscountChanged((OnBoardingAddNewProductViewModel) target, (DiscountType) first, (String) second);
            case 4:
                ((PagerState) target).updateTargetPage((Scrollable) first, ((Integer) second).intValue());
                return unit2;
            case 5:
                return ProductRecordsFragment.composeProductRecordsContent((ProductRecordsFragment) target, (Composer) first, (Integer) second);
            case 6:
                return ProductsFragment.composeProductsContent((ProductsFragment) target, (Composer) first, (Integer) second);
            case 7:
                return ReportDateFilter.logRangeAndApply((ReportDateFilter) target, (LocalDateTime) first, (LocalDateTime) second);
            case 8:
                // Mode 8 folds over coroutine context elements with an Integer accumulator,
                // comparing each element with the collector's own context entry for the same key.
                // For an ordinary key, count 3 with an element identical to the collector's gives
                // 4, while a different element gives Integer.MIN_VALUE.
                int count = ((Integer) first).intValue();
                CoroutineElement coroutineElement = (CoroutineElement) second;
                CoroutineKey key = coroutineElement.getKey();
                SafeCollector safeCollector = (SafeCollector) target;
                CoroutineElement collectElement = safeCollector.collectContext.get(key);
                // Only the key PickerDialogs.H takes the job path below. Elements are compared by
                // identity, not equals.
                if (key != PickerDialogs.H) {
                    return coroutineElement != collectElement ? Integer.MIN_VALUE : Integer.valueOf(count + 1);
                }
                Job collectJob = (Job) collectElement;
                Job current = (Job) coroutineElement;
                // Walk up through scoped jobs until the collecting job or a non-scoped job is reached.
                while (current != null) {
                    if (current == collectJob || !(current instanceof ParentedJob)) {
                        job = current;
                        break;
                    }
                    current = ((ParentedJob) current).getParent();
                }
                // The walk ends on null, on the collecting job, or on the first job that is not a
                // ParentedJob. Any end other than the collecting job means the emission came from
                // another coroutine. When the collecting job is null and the walk runs off the
                // top, both sides are null and the check passes.
                if (job != collectJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // A null collecting job leaves the count unchanged; otherwise the job element
                // counts as one match, so 3 becomes 4.
                if (collectJob != null) {
                    count++;
                }
                return Integer.valueOf(count);
            case 9:
                return Scrollable2DNode.e((Scrollable2DNode) target, (Float) first, (Float) second);
            case 10:
                return ScrollableNode.e((ScrollableNode) target, (Float) first, (Float) second);
            case 11:
                return SelectionRegistrarImpl.a((ScrollRequester) target, (SelectionInfo) first, (SelectionInfo) second);
            case 12:
                return SharedChequeDetailBottomSheetFragment.renderContent((SharedChequeDetailBottomSheetFragment) target, (Composer) first, (Integer) second);
            case 13:
                return SingleIncomeExpenseCategoryScreenKt.snackbarHostContent((SnackbarHostState) target, (Composer) first, (Integer) second);
            case 14:
                Composer composer2 = (Composer) first;
                int intValue3 = ((Integer) second).intValue();
                ScenePane scene = (ScenePane) target;
                // Same skip rule as mode 0: low bits equal to 2 report unchanged arguments, and
                // the group is skipped when shouldExecute returns false.
                if (composer2.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-552369795, intValue3, -1, "androidx.navigation3.ui.SinglePaneScene.content.<anonymous> (SinglePaneScene.kt:28)");
                    }
                    scene.b.Content(composer2, NavEntry.$stable);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit2;
            case 15:
                return SliderKt.p((FloatBox) target, (PointerEvent2) first, (Float) second);
            case 16:
                return SnapshotStateObserver.b((SnapshotStateObserver) target, (Set) first, (Snapshot) second);
            case 17:
                return TextFieldDecoratorModifierNode.d((TextFieldDecoratorModifierNode) target, (ClipDataHolder) first, (Navigator2) second);
            case 18:
                return TimeTextFieldKt.renderTimePicker((TimeFieldState) target, (Composer) first, (Integer) second);
            case 19:
                return UnitSectionKt.unitTooltipContent((ScopeHandle) target, (Composer) first, (Integer) second);
            default:
                // Any mode of 20 or above, and any negative mode, ends here.
                return WrapContentElement.Companion.b((AlignmentCompanion) target, (IntSize) first, (LayoutDirection) second);
        }
    }
}
