/*
 * Holds one shared, untracked composable lambda with a fixed key, created once at class load,
 * whose body is LambdaDispatcher4 selector 23.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder3 {
    public static final ComposableLambda5 contentLambda = ComposableLambdaKt.composableLambdaInstance(1044483874, false, new LambdaDispatcher4(23));
}
