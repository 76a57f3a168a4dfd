/*
 * Holds two composable lambda singletons built once at class initialisation, each with a fixed
 * integer key and untracked, backed by ComposableContentLambda variants 26 and 27.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas5 {
    public static final ComposableLambda5 firstLambda = ComposableLambdaKt.composableLambdaInstance(319149625, false, new ComposableContentLambda(26));

    public static final ComposableLambda5 secondLambda;

    static {
        secondLambda = ComposableLambdaKt.composableLambdaInstance(1730638823, false, new ComposableContentLambda(27));
    }
}
