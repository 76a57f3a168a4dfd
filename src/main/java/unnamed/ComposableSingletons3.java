/*
 * Holds a single untracked composable lambda, created at class initialisation from LambdaSwitch
 * variant 3.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons3 {
    public static final ComposableLambda5 composableLambda = ComposableLambdaKt.composableLambdaInstance(873683622, false, new LambdaSwitch(3));
}
