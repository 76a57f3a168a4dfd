/*
 * Runs the engine interceptor's decode step with every argument passed as null.
 */
package unnamed

import coil3.intercept.EngineInterceptor

class DecodeContinuation2(private val interceptor: EngineInterceptor) {
    suspend operator fun invoke(): Any? {
        return interceptor.decode(null, null, null, null, null, null)
    }
}
