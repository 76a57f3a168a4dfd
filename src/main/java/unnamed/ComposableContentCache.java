/*
 * Holds three composable lambda singletons, each built once at class load around
 * ComposableContentLambda case 0, 1 or 2, keyed by the given integer and marked as not tracked.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableContentCache {
    public static final ComposableLambda5 defaultContent = ComposableLambdaKt.composableLambdaInstance(129995601, false, new ComposableContentLambda(0));
    public static final ComposableLambda5 alternateContent = ComposableLambdaKt.composableLambdaInstance(636288403, false, new ComposableContentLambda(1));
    public static final ComposableLambda5 thirdContent = ComposableLambdaKt.composableLambdaInstance(-1357803046, false, new ComposableContentLambda(2));
}
