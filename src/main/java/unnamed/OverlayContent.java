/*
 * Holds one composable lambda singleton, built at class load, wrapping ComposeLambdaFunction case
 * 20.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OverlayContent {
    public static final ComposableLambda5 contentLambda = ComposableLambdaKt.composableLambdaInstance(-127700369, false, new ComposeLambdaFunction(20));
}
