/*
 * Turns a call with two arguments into an update of a drag state. The first boxed Float is written
 * as the state's offset and the second as its last velocity, and the offset is also copied into
 * the shared FloatBox. The id picked at construction selects a branch, but every branch does the
 * same three writes.
 */
package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnchoredDragUpdater implements Function2 {
   public final int id;
   public final DragStateOwner holder;
   public final FloatBox position;

   public AnchoredDragUpdater( final DragStateOwner holder,  final FloatBox position,  final int id) {
      this.id = id;
      this.holder = holder;
      this.position = position;
   }

   /**
    * Both arguments must be non-null Floats: a null throws on unboxing and any other type throws
    * ClassCastException. The holder must be an AnchoredDraggableAdapter, or the cast in each
    * branch fails.
    */
   @Override public final Object invoke( final Object offset,  final Object velocity) {
      final float offset1 = (Float) offset;
      final float velocity1 = (Float) velocity;
      switch (this.id) {
         case 0:
         {
            final AnchoredDraggableState state = ((AnchoredDraggableAdapter) this.holder).state;
            state.setOffset(offset1);
            state.setLastVelocity(velocity1);
            this.position.value = offset1;
            return Unit.INSTANCE;
         }

         case 1:
         {
            final AnchoredDraggableState state2 = ((AnchoredDraggableAdapter) this.holder).state;
            state2.setOffset(offset1);
            state2.setLastVelocity(velocity1);
            this.position.value = offset1;
            return Unit.INSTANCE;
         }

         default:
         {
            final AnchoredDraggableState state3 = ((AnchoredDraggableAdapter) this.holder).state;
            state3.setOffset(offset1);
            state3.setLastVelocity(velocity1);
            this.position.value = offset1;
            return Unit.INSTANCE;
         }
      }
   }
}
