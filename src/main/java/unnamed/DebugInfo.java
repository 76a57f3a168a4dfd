/*
 * Keeps a single Serializable value, and its source depends on the constructor used. It is the
 * last observed stack trace of a debugged coroutine, a map stored as given, or a Bloom filter's
 * funnel. The coroutine constructor reads context and thread details before it takes the stack
 * trace, and it keeps only that trace.
 */
package unnamed;

import com.google.common.hash.BloomFilter;

import java.io.Serializable;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl;

public final class DebugInfo implements Serializable {
    public final Object value;

    public DebugInfo(DebugCoroutineInfoImpl debugCoroutineInfoImpl, CoroutineContext coroutineContext) {
        // A context that holds a CoroutineIdElement stops construction here by throwing through
        // ExceptionThrower.throwClassCast.
        if (coroutineContext.get(CoroutineIdElement.KEY) != null) {
            ExceptionThrower.throwClassCast();
            throw null;
        }
        DispatcherElement dispatcher = (DispatcherElement) coroutineContext.get(ContextKeys.INTERCEPTOR);
        if (dispatcher != null) {
            dispatcher.toString();
        }
        CoroutineNameElement coroutineName = (CoroutineNameElement) coroutineContext.get(CoroutineNameElement.KEY);
        debugCoroutineInfoImpl.getState$kotlinx_coroutines_core();
        Thread thread = debugCoroutineInfoImpl.lastObservedThread;
        if (thread != null) {
            Thread.State state = thread.getState();
            if (state != null) {
                state.toString();
            }
        }
        Thread thread2 = debugCoroutineInfoImpl.lastObservedThread;
        if (thread2 != null) {
            thread2.getName();
        }
        this.value = debugCoroutineInfoImpl.lastObservedStackTrace$kotlinx_coroutines_core();
    }

    public DebugInfo(Map map) {
        this.value = map;
    }

    public DebugInfo(BloomFilter bloomFilter) {
        BitArray.toPlainArray(bloomFilter.bits.data);
        int numHashFunctions = bloomFilter.numHashFunctions;
        this.value = bloomFilter.funnel;
        HashStrategy strategy = bloomFilter.strategy;
    }
}
