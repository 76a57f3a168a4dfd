/*
 * Creates two composable lambda singletons once at class load, each wrapping a LambdaDispatcher
 * chosen by its variant number, with a fixed key for each lambda.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaRegistry {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(954879418, false, new LambdaDispatcher(10));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1918065384, false, new LambdaDispatcher(11));
}
