/*
 * Holds one composable lambda instance, built once with a fixed key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas3 {
    public static final wo2 defaultContent = ComposableLambdaKt.composableLambdaInstance(-846950485, false, new ComposableContentLambdas(25));
}
