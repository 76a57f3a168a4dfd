/*
 * Creates one shared composable lambda at class load around SharedLambdas.contentB.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolderB {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1548712596, false, SharedLambdas.contentB);
}
