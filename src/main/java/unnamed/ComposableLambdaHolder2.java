/*
 * Holds two Compose lambda singletons, each created once at class load with its own key and a
 * LambdaDispatcher4 built with argument 16 or 17.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder2 {
    public static final ComposableLambda5 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1188051233, false, new LambdaDispatcher4(16));
    public static final ComposableLambda5 lambda2 = ComposableLambdaKt.composableLambdaInstance(-1602928648, false, new LambdaDispatcher4(17));
}
