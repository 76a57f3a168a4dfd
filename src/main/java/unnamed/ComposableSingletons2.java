/*
 * One Compose lambda, created once at class load, that wraps SwitchingFunction32 built with
 * argument 6.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons2 {
    public static final ComposableLambda5 content = ComposableLambdaKt.composableLambdaInstance(-2096942396, false, new SwitchingFunction32(6));
}
