/*
 * Pointer input handler for the spent-cheque bottom sheet that, on every gesture, runs a block
 * given the stored focus requester.
 */
package net.galrevo.booking.cheque.statusChange.presentation.bottomsheetSelectingPartnerChangeChequeStateToSpent;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.PointerInputScope2;
import unnamed.SuspendState;

public final class ChequeSpentFocusHandler implements PointerInputEventHandler {
  public final FocusRequester focusRequester;

  public ChequeSpentFocusHandler(FocusRequester focusRequester) {
    this.focusRequester = focusRequester;
  }

  @Override
  public final Object invoke(PointerInputScope2 scope, Continuation continuation) {
    Object obj = ForEachGestureKt.awaitEachGesture(scope, new ChequeSpentBottomSheetKt$ChequeSpentBottomSheet$1$3$5$1$1$1(focusRequester, null), continuation);
    // When awaitEachGesture suspends, the suspension marker is passed up so the coroutine can
    // resume later. Any other result means the call finished, and Unit is returned.
    return obj == SuspendState.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
  }
}
