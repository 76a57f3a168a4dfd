/*
 * Packs many single-argument callbacks into one Function1 class. kind picks a case in invoke,
 * which casts target as the captured receiver and the call argument to the types that case
 * expects. It then forwards to one static helper or runs a short inline action. Cases that only
 * cause effects return Unit.a; the others return whatever their helper returns. A receiver or
 * argument of the wrong type for its case fails with ClassCastException at the cast. Kind 28 wraps
 * another DispatchingFunction and calls it from inside invoke.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.SnapshotMutableDoubleStateImpl;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.Placeable;
import androidx.navigation3.runtime.SavedStateNavEntryDecoratorKt;
import androidx.navigation3.ui.SceneSetupNavEntryDecoratorKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.SQLiteStatement;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.tasks.TasksKt;

import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.ShamsiRangedDatePickerKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryScreenKt;
import net.galrevo.booking.ui.sharedcheque.fragment.SharedChequeDetailBottomSheetFragment;
import net.galrevo.booking.ui.sharedpartner_compose.navigation.SharedPartnerNavigationKt;
import net.galrevo.booking.ui.view.customView.SingleLineBottomSheet;
import net.galrevo.booking.ui.view.fragments.reminders.RemindersFragment;

public final class DispatchingFunction implements Function1 {
    /**
     * Selects the case in invoke; values 0 to 28 have their own case and any other value falls to
     * the default case.
     */
    public final int kind;
    public final Object target;

    /**
     * Fixes kind at 28 and stores the given function as target; only the function is stored.
     */
    public DispatchingFunction(DispatchingFunction dispatchingFunction, TraversalState state) {
        this.kind = 28;
        this.target = dispatchingFunction;
    }

    /**
     * General form: the caller pairs the receiver with the case number that knows its type.
     */
    public DispatchingFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int i = this.kind;
        Boolean handled = null;
        // Shared return value for the cases that only cause effects.
        Unit unit = Unit.a;
        Object receiver = this.target;
        switch (i) {
            case 0:
                return RemindersFragment.launchNotificationAction$lambda$18((RemindersFragment) receiver, (Reminder) arg);
            case 1:
                androidx.room.j owner = (androidx.room.j) receiver;
                DatabaseHandle handle = (DatabaseHandle) arg;
                // Stores the argument into the owner's f_2 field; nothing else is returned but
                // Unit.
                owner.f_2 = handle;
                return unit;
            case 2:
                return RoomDatabase.c((RoomDatabase) receiver, (androidx.room.g) arg);
            case 3:
                return RoomSQLiteQuery.a((RoomSQLiteQuery) receiver, (SQLiteStatement) arg);
            case 4:
                return RulerAlignmentKt.d((Measurable) receiver, (Placeable.PlacementScope) arg);
            case 5:
                return SavedStateNavEntryDecoratorKt.c((SaveableStateHolder) receiver, arg);
            case 6:
                return SceneSetupNavEntryDecoratorKt.b((Map) receiver, arg);
            case 7:
                return ScrollState.e((ScrollState) receiver, (Float) arg);
            case 8:
                ((AnimationScope2) receiver).scrollByWithOverscroll_OzD1aCk(((FlaggedLong) arg).value, 1);
                return unit;
            case 9:
                return ScrollingLogic.a((ScrollingLogic) receiver, (Offset) arg);
            case 10:
                return SearchBarKt.B((SearchBarState) receiver, (ScrollRequester) arg);
            case 11:
                RevealState revealState = (RevealState) receiver;
                // Hides the reveal controller whenever the argument reports it is not focused; a
                // focused argument changes nothing.
                if (!((FocusAware) arg).isFocused()) {
                    revealState.controller.hide();
                }
                return unit;
            case 12:
                return SelectionGesturesKt.a((SelectionObserver) receiver, (PointerEvent2) arg);
            case 13:
                return ShamsiRangedDatePickerKt.l((RangedDatePickerState) receiver, (AnimatedTransitionState) arg);
            case 14:
                return SharedChequeDetailBottomSheetFragment.shareBitmap$lambda$4((SharedChequeDetailBottomSheetFragment) receiver, (UIState) arg);
            case 15:
                // Cases 15 and 16 copy the ChequePhoto argument. Case 15 supplies the captured
                // File, and case 16 supplies the captured error's message. Each passes its own
                // trailing constant.
                return ChequePhoto.copyWith((ChequePhoto) arg, (File) receiver, null, 1);
            case 16:
                Throwable error = (Throwable) receiver;
                return ChequePhoto.copyWith((ChequePhoto) arg, null, error.getMessage(), 3);
            case 17:
                return SharedPartnerNavigationKt.popSharedPartnerList$lambda$3((SnapshotStateList) receiver, (Integer) arg);
            case 18:
                return SingleIncomeExpenseCategoryScreenKt.d((IncomeExpenseRecordDetailViewModel) receiver, (ImageBitmapResult) arg);
            case 19:
                return SingleLineBottomSheet.onCategoriesLoaded$lambda$11((SingleLineBottomSheet) receiver, (List) arg);
            case 20:
                // Cases 20 to 24 hand the boxed value to the matching snapshot state helper, one
                // per primitive type plus the generic object case.
                return SnapshotMutableDoubleStateImpl.b((SnapshotMutableDoubleStateImpl) receiver, (Double) arg);
            case 21:
                return SnapshotMutableFloatStateImpl.b((SnapshotMutableFloatStateImpl) receiver, (Float) arg);
            case 22:
                return SnapshotMutableIntStateImpl.b((SnapshotMutableIntStateImpl) receiver, (Integer) arg);
            case 23:
                return SnapshotMutableLongStateImpl.b((SnapshotMutableLongStateImpl) receiver, (Long) arg);
            case 24:
                return SnapshotMutableStateImpl.b((SnapshotMutableStateImpl) receiver, arg);
            case 25:
                return SnapshotStateObserver.c((SnapshotStateObserver) receiver, arg);
            case 26:
                return TasksKt.c((Resettable) receiver, (Throwable) arg);
            case 27:
                TextContextMenuBuilderScope scope = (TextContextMenuBuilderScope) receiver;
                ((Function1) arg).invoke(scope);
                return unit;
            case 28:
                DispatchingFunction inner = (DispatchingFunction) receiver;
                SemanticsModifier node = (SemanticsModifier) arg;
                // Only context-menu data nodes are accepted: their data goes to the wrapped
                // function and TRUE is returned.
                if (node instanceof ContextMenuDataNode) {
                    inner.invoke(((ContextMenuDataNode) node).data);
                    handled = Boolean.TRUE;
                } else {
                    // Any other node type reports an illegal-state message; handled stays null on
                    // this path.
                    CompatHelpers.throwIllegalStateMessage("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                }
                return handled;
            default:
                // Reached by any kind outside 0 to 28.
                return TextFieldCoreModifierNode.c((TextFieldCoreModifierNode) receiver, (ScrollRequester) arg);
        }
    }
}
