/*
 * Holds one composable lambda instance, built when the class loads around a LambdaSwitch with case
 * 7.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaSetup {

    public static final wo2 lambdaInstance = ComposableLambdaKt.composableLambdaInstance(1831548320, false, new LambdaSwitch(7));
}
