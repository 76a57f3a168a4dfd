/*
 * Creates one shared composable lambda at class load, backed by a LambdaDispatcher4 built with 24.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder4 {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-847867238, false, new LambdaDispatcher4(24));
}
