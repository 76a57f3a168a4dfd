/*
 * Holds two shared composable lambda instances, each created once with its own fixed key, tracking
 * off, and a LambdaSwitch with a distinct index.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {

    public static final ComposableLambda5 ComposableLambdaA = ComposableLambdaKt.composableLambdaInstance(-1553872736, false,
            new LambdaSwitch(13));
    public static final ComposableLambda5 ComposableLambdaB = ComposableLambdaKt.composableLambdaInstance(-1969199553, false,
            new LambdaSwitch(14));

}
