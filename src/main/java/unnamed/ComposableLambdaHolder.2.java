package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final ComposableLambda5 COMPOSABLE_LAMBDA = ComposableLambdaKt.composableLambdaInstance(1224080606, false, new ComposableSingletonLambda(24));
}
