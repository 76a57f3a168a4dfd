package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableBlock COMPOSABLE_LAMBDA = ComposableLambdaKt.composableLambdaInstance(2011757776, false, ComposableLambdas.CONTENT_BLOCK);
}
