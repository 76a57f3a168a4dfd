/*
 * Keeps one composable lambda, created at class initialization around a LambdaDispatcher4 given
 * argument 5.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder5 {
	
	public static final ComposableLambda5 instance = ComposableLambdaKt.composableLambdaInstance(
			-1732555548,
			false,
			new LambdaDispatcher4(5)
	);
}
