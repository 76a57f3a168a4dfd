/*
 * Zero-argument function that holds one target and a fixed kind, and on invoke runs the action
 * that kind selects. Kinds 0 to 28 each have a case, and any other value, negative ones included,
 * falls to the default. Most cases cast the target to one type and return what a static helper of
 * a matching class gives for it, while a few build the result inline. A target of the wrong type
 * fails with ClassCastException at the cast.
 */
package unnamed;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.foundation.text.TextFieldDelegate$Companion;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;
import androidx.compose.ui.text.style.TextForegroundStyle$Companion;
import androidx.compose.ui.unit.IntRect;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.savedstate.Recreator;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryFragment;
import net.galrevo.booking.ui.sharedcheque.fragment.SharedChequeDetailBottomSheetFragment;

import okio.internal.ResourceFileSystem;

public final class SwitchingFunction0 implements Function0 {
    public final Object target;
    /**
     * Chosen at construction and never changed, so one instance always takes the same branch.
     */
    public final int kind;

    public SwitchingFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The kind selects which wrapped action runs on the target.
    @Override
    public final Object invoke() {
        int switchId = this.kind;
        Object o = this.target;
        switch (switchId) {
            // Cases 0 through 4 pass the cast target to static helpers; 1 and 2 both go to
            // RoomDatabase, one with a Runnable target and one with a Callable.
            case 0:
                return ResourceFileSystem.a((ResourceFileSystem) o);
            case 1:
                return RoomDatabase.d((Runnable) o);
            case 2:
                return RoomDatabase.b((Callable) o);
            case 3:
                return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) o);
            case 4:
                return SavedStateHandlesProvider.a((ViewModelStoreOwner) o);
            case 5:
                SavedStateHost owner = (SavedStateHost) o;
                // Adds a new Recreator built from the owner as an observer of the owner's
                // lifecycle, then returns Unit because nothing else is produced.
                owner.getLifecycle().addObserver(new Recreator(owner));
                return Unit.INSTANCE;
            case 6:
                return Scrollable2DNode.d((Scrollable2DNode) o);
            case 7:
                return SearchBarKt.x((SearchBarStateHolder) o);
            case 8:
                return SearchBarState.a((SearchBarState) o);
            case 9:
                return SeekableTransitionState.a((SeekableTransitionState) o);
            case 10:
                // Returns the target itself without a cast, so any object is accepted.
                return o;
            case 11:
                return SerialDescriptorImpl.a((SerialDescriptorImpl) o);
            case 12:
                return ShaderBrushSpan.a((ShaderBrushSpan) o);
            case 13:
                return SharedChequeDetailBottomSheetFragment.h((SharedChequeDetailBottomSheetFragment) o);
            case 14:
                // Reads the value field directly instead of calling a helper.
                return ((PartnerUseCaseFactory) o).value;
            case 15:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) o);
            case 16:
                return SheetState.b((SheetState) o);
            case 17:
                return SingleIncomeExpenseCategoryFragment.o((SingleIncomeExpenseCategoryFragment) o);
            case 18:
                return SliderState.a((SliderState) o);
            case 19:
                return SnapshotStateObserver.a((SnapshotStateObserver) o);
            case 20:
                return DeferredValue.a((DeferredValue) o);
            case 21:
                return TextAnnotatedStringNode.e((TextAnnotatedStringNode) o);
            case 22:
                return TextContextMenuToolbarHandlerNode.c((TextContextMenuToolbarHandlerNode) o);
            case 23:
                return TextFieldColors.a((TextFieldColors) o);
            case 24:
                // Takes a TextDelegate target and passes it to a helper on the TextFieldDelegate
                // companion.
                return TextFieldDelegate$Companion.b((TextDelegate) o);
            case 25:
                TextFieldMagnifierNodeImpl28 node = (TextFieldMagnifierNodeImpl28) o;
                // Offset.Unspecified is returned only when the node is not visible and the drag
                // was not started by touch; a touch drag still gets a computed center while the
                // node is not visible.
                if (!node.visible && node.textFieldSelectionState.getDirectDragGestureInitiator() != TextFieldSelectionState.InputType.Touch) {
                    Offset.Companion.getClass();
                    return Offset.box_impl(Offset.Unspecified);
                }
                // Otherwise the center comes from the field, selection and layout states plus the
                // node's magnifier size, and is boxed as an Offset.
                return Offset.box_impl(TextFieldMagnifierKt.calculateSelectionMagnifierCenterAndroid_hUlJWOE(node.textFieldState, node.textFieldSelectionState, node.textLayoutState, TextFieldMagnifierNodeImpl28._access$getMagnifierSize_YbymL2g(node)));
            case 26:
                androidx.compose.ui.text.style.TextForegroundStyle brush = (androidx.compose.ui.text.style.TextForegroundStyle) o;
                TextForegroundStyle$Companion companion = androidx.compose.ui.text.style.TextForegroundStyle.Companion;
                // Returns the cast target unchanged; reading the Companion does not feed the
                // result.
                return brush;
            case 27:
                return TextLayoutState.a((TextLayoutState) o);
            case 28:
                // The target here is an IntRect, not a TextLinkScope, though the helper belongs to
                // TextLinkScope.
                return TextLinkScope.j((IntRect) o);
            default:
                // The default requires a TextStringSimpleNode target, so an unlisted kind with any
                // other target throws at this cast.
                return TextStringSimpleNode.d((TextStringSimpleNode) o);
        }
    }
}
