/*
 * Two-argument function that unboxes two Floats and, by mode, either passes them with receiver and
 * state to AnchoredDraggableKt.f and returns that result, or hands them to the receiver's dragTo
 * and stores the first in state.value.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DraggableOffsetFunction implements Function2 {
   public final int mode;
      public final DragAnchor receiver;
      public final FloatBox state;

   public DraggableOffsetFunction(DragAnchor receiver, FloatBox state, int mode) {
   this.mode = mode;
   this.receiver = receiver;
   this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second) {

   // Non-Float arguments throw ClassCastException, and null throws NullPointerException on
   // unboxing.
   float offset = (Float) first;
   float other = (Float) second;
switch(mode)
{
case 0:
   return AnchoredDraggableKt.f(receiver, state, offset, other);
default:
   ((OffsetCallback)receiver).dragTo(offset, other);
   state.value = offset;
   return Unit.INSTANCE;}

   }
}
