/*
 * Holds two shared composable lambda instances, each created from a fixed key and a
 * LambdaDispatcher4 built with a different selector.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class Composables {
    public static final ComposableLambda LAMBDA_1 = ComposableLambdaKt.composableLambdaInstance(1882958793, false, new LambdaDispatcher4(13));
    public static final ComposableLambda LAMBDA_2 = ComposableLambdaKt.composableLambdaInstance(1127192970, false, new LambdaDispatcher4(14));
}
