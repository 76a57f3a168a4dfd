/*
 * Keeps one composable lambda, created at class initialization around a ComposableLambdaInvoker
 * given argument 9.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonHolder {
	
	public static final ComposableLambda5 instance = ComposableLambdaKt.composableLambdaInstance(
			-1879672788,
			false,
			new ComposableLambdaInvoker(9)
	);
}
