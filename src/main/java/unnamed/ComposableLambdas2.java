/*
 * Holds four shared composable lambdas, each created once at class load, untracked, with its own
 * fixed key. Their bodies are SwitchingFunction32 with selectors 10, 11, 12 and 13, in field
 * order.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas2 {
    public static final ComposableLambda5 lambdaOne = ComposableLambdaKt.composableLambdaInstance(759698998, false, new SwitchingFunction32(10));
    public static final ComposableLambda5 lambdaTwo = ComposableLambdaKt.composableLambdaInstance(486633673, false, new SwitchingFunction32(11));
    public static final ComposableLambda5 lambdaThree = ComposableLambdaKt.composableLambdaInstance(444370233, false, new SwitchingFunction32(12));
    public static final ComposableLambda5 lambdaFour = ComposableLambdaKt.composableLambdaInstance(-665310900, false, new SwitchingFunction32(13));
}
