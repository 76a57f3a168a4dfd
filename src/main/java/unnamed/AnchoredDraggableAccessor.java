package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableAccessor implements Function0 {
   public final int selector;
   public final AnchoredDraggableState state;

   public AnchoredDraggableAccessor(AnchoredDraggableState state, int selector) {
      this.selector = selector;
      this.state = state;
   }

   public final Object invoke() {
      int selector = this.selector;
      AnchoredDraggableState state = this.state;
      switch (selector) {
         case 0:
            return AnchoredDraggableState.a(state);
         case 1:
            return AnchoredDraggableState.e(state);
         case 2:
            return AnchoredDraggableState.c(state);
         case 3:
            return state.getAnchors();
         default:
            return new Pair(state.getAnchors(), state.getTargetValue());
      }
   }
}
