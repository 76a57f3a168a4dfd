/*
 * Wraps one of two NavigationDrawerKt functions as a one-argument function, calling it with the
 * captured drawer state and gestures flag; id 0 picks F and any other id picks G.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;

import kotlin.jvm.functions.Function1;

public final class DrawerPredictiveBackLambda implements Function1 {
   public final int id;
   public final DrawerPredictiveBackState state;
   public final boolean gesturesEnabled;

   public DrawerPredictiveBackLambda( final DrawerPredictiveBackState state,  final boolean gesturesEnabled,  final int id) {
      this.id = id;
      this.state = state;
      this.gesturesEnabled = gesturesEnabled;
   }

   /**
    * The receiver must be a SemanticsTarget, or the cast throws ClassCastException.
    */
   @Override public final Object invoke( final Object receiver) {
      switch (this.id) {
         case 0:
            return NavigationDrawerKt.F(this.state, this.gesturesEnabled, (SemanticsTarget) receiver);
         default:
            return NavigationDrawerKt.G(this.state, this.gesturesEnabled, (SemanticsTarget) receiver);
      }
   }
}
