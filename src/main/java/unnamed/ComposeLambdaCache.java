/*
 * Holds composable lambdas built once, when the class is initialized, each wrapping a function
 * object from another class. Because every field is static and final, all callers share one
 * instance per field, so composition sees the same lambda object on every pass instead of a new
 * one each time.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaCache
{
    /**
     * Each call passes a distinct integer key, a false tracking flag and the wrapped block; all
     * eight keys in this class differ from one another.
     */
    public static final ComposableLambda lambda1 =
            ComposableLambdaKt.composableLambdaInstance(
                    20777959, false,
                    ComposeLambdaFunction2.lambda1);
    public static final ComposableLambda lambda2 =
            ComposableLambdaKt.composableLambdaInstance(
                    -212732681, false,
                    ComposeLambdaFunction2.lambda2);
    public static final ComposableLambda lambda3 =
            ComposableLambdaKt.composableLambdaInstance(
                    2086581188, false,
                    ComposeLambdaFunctions
                            .lambda3);
    public static final ComposableLambda lambda4 =
            ComposableLambdaKt.composableLambdaInstance(
                    10046167, false,
                    ComposeLambdaFunction2.lambda4);
    public static final ComposableLambda lambda5 =
            ComposableLambdaKt.composableLambdaInstance(
                    2069405901, false,
                    ComposeLambdaFunction2.lambda5);
    public static final ComposableLambda lambda6 =
            ComposableLambdaKt.composableLambdaInstance(
                    -231850563, false,
                    ComposableLambdaFactory.LAMBDA_0);
    public static final ComposableLambda lambda7 =
            ComposableLambdaKt.composableLambdaInstance(
                    -147687984, false,
                    ComposeLambdaFunctions
                            .lambda7);
    public static final ComposableLambda lambda8 =
            ComposableLambdaKt.composableLambdaInstance(
                    -900670499, false,
                    ComposableLambdaFactory.LAMBDA_1);
    
}
