/*
 * Collection, the replay cache and the current value all forward to the wrapped flow. Fusion goes
 * through the coroutines library's state-flow fusion, with this wrapper as the source.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Wraps a {@link MutableStateFlow} to ensure only read operations can be performed
 */
public final class DelegatingStateFlow implements StateFlow, Flow, FusibleFlow {
    /**
     * Typed as StateFlow, so no mutating method is reachable through this field.
     */
    public final StateFlow delegate;

    public DelegatingStateFlow(MutableStateFlow delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }

    @Override
    public Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Passing this rather than the delegate keeps any fused flow reading through the wrapper.
        return StateFlowKt.fuseStateFlow(this, context, capacity, onBufferOverflow);
    }

    @Override
    public List getReplayCache() {
        return delegate.getReplayCache();
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }
}
