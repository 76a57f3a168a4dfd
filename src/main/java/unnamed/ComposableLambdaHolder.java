/*
 * Creates composable lambda instances once, during class initialization, each wrapping a
 * dispatcher built with a small case number; the first argument to each call is that instance's
 * fixed key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {

   public static final wo2 composableLambda;

   public static final ComposableLambda5 COMPOSABLE_LAMBDA = ComposableLambdaKt.composableLambdaInstance(1224080606, false, new ComposableSingletonLambda(24));

   static {
      ComposableLambdaKt.composableLambdaInstance(-1163195098, false, new LambdaDispatcher4(8));
      composableLambda =
  ComposableLambdaKt.composableLambdaInstance(2086912010, false, new LambdaDispatcher4(9));
   }
}
