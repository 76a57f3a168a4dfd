/*
 * Creates three composable lambda singletons once, at class initialization. Each has its own fixed
 * integer key, has tracking turned off, and wraps a function object built with its own integer
 * argument.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas4 {
    public static final ComposableLambda defaultContent = ComposableLambdaKt.composableLambdaInstance(477015975, false, new SwitchingFunction32(15));
    public static final ComposableLambda errorContent = ComposableLambdaKt.composableLambdaInstance(-846162971, false, new SwitchingFunction32(16));
    public static final ComposableLambda previewContent = ComposableLambdaKt.composableLambdaInstance(-1299418624, false, new ComposeLambdaFunction(28));
}
