/*
 * One-argument function whose behaviour is fixed at construction by caseIndex. invoke casts the
 * argument to the type that case expects, then either forwards it to one static helper or returns
 * a fixed value. Cases 0 to 28 are listed, and any other index, including a negative one, falls to
 * the last branch. An argument of the wrong type for the chosen case fails with a
 * ClassCastException.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.selector.presentation.SpendChequeSheetKt;
import net.galrevo.booking.compose.components.FilterOption;
import net.galrevo.booking.compose.ui.StatusViewComposeKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.SingleCategoryFilterBottomSheetKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.animation.SlideAnimationKt;
import net.galrevo.booking.ui.view.fragments.SmsTransactionsViewModel;

// Shared lambda body; caseIndex selects which call the lambda stands for.
public final class IndexedDispatchFunction implements Function1 {
    public final int caseIndex;

    public IndexedDispatchFunction(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // The index is not range-checked; anything outside 0 to 28 uses the default branch.
        switch (i) {
            case 0:
                return SingleCategoryFilterBottomSheetKt.mapCategoryFilter((CategoryFilter) obj);
            case 1:
                // Cases 1 and 2 both take an Integer and pass it to two separate animation
                // helpers.
                return SlideAnimationKt.slideInOutIdentityLambda0((Integer) obj);
            case 2:
                return SlideAnimationKt.slideInOutIdentityLambda1((Integer) obj);
            case 3:
                return SmsTransactionsViewModel.debounceForQuery((SmsTransactionsConfig) obj);
            case 4:
                return SnapshotKt.a((SnapshotIdSet) obj);
            case 5:
                return SpendChequeSheetKt.ignoreChequeSelection((Cheque) obj);
            case 6:
                return SpendChequeSheetKt.ignoreSearchQuery((String) obj);
            case 7:
                return StatusViewComposeKt.checkPreviewStringNotNull((String) obj);
            case 8:
                // Cases 8 to 10 all take a FilterOption, each sent to its own helper.
                return StatusViewComposeKt.checkNoFilterOptionNotNull((FilterOption) obj);
            case 9:
                return StatusViewComposeKt.checkFilterOptionNotNull((FilterOption) obj);
            case 10:
                return StatusViewComposeKt.checkDayRangeOptionNotNull((FilterOption) obj);
            case 11:
                return SuspendAnimationKt.f((AnimationScope) obj);
            case 12:
                return SuspendAnimationKt.i((AnimationScope) obj);
            case 13:
                return SuspendAnimationKt.b((AnimationScope) obj);
            case 14:
                return SwipeToDismissBoxKt.a((SwipeDensity) obj);
            case 15:
                return SwipeToDismissBoxKt.g((SwipeDensity) obj);
            case 16:
                return SwipeToDismissBoxKt.d((SwipeDensity) obj);
            case 17:
                return SwipeToDismissBoxState.a((SwipeDensity) obj);
            case 18:
                ((Resources) obj).getClass();
                return Boolean.FALSE;
            case 19:
                ((Resources) obj).getClass();
                return Boolean.TRUE;
            case 20:
                Resources resources = (Resources) obj;
                // Example: a uiMode of 33 masked with 48 leaves 32, so the result is true; a
                // uiMode of 17 leaves 16, so it is false.
                resources.getClass();
                // True when the night UI mode is active.
                return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
            case 21:
                return TabIndicatorOffsetNode.c((Placeable.PlacementScope) obj);
            case 22:
                ((Float) obj).getClass();
                return Unit.INSTANCE;
            case 23:
                return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) obj);
            case 24:
                return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext) obj);
            case 25:
                return TextFieldKeyInput.a((TextFieldPreparedSelection) obj);
            case 26:
                return TextFieldKeyInput.j((TextFieldPreparedSelection) obj);
            case 27:
                return TextFieldKeyInput.f((TextFieldPreparedSelection) obj);
            case 28:
                return TextFieldKeyInput.e((TextFieldPreparedSelection) obj);
            // Any unlisted index lands here and expects a TextFieldPreparedSelection.
            default:
                return TextFieldKeyInput.b((TextFieldPreparedSelection) obj);
        }
    }
}
