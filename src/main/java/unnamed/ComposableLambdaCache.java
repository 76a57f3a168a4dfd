/*
 * Creates two composable lambda singletons once at class load, each wrapping a LambdaSwitch with
 * its own variant number and key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaCache {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(1671163675, false, new LambdaSwitch(8));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-1981120908, false, new LambdaSwitch(9));
}
