/*
 * Holds three composable lambda singletons, each built once at class load from a fixed numeric key
 * and a content function. The second is registered under its key negated.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder6 {
    public static final ComposableLambda5 lambda$1121996006 = ComposableLambdaKt.composableLambdaInstance(1121996006, false, version.content1121996006);
    public static final ComposableLambda5 lambda$655173438 = ComposableLambdaKt.composableLambdaInstance(-655173438, false, version.content655173438);
    public static final ComposableLambda5 lambda$1716959002 = ComposableLambdaKt.composableLambdaInstance(1716959002, false, version.content1716959002);
}
