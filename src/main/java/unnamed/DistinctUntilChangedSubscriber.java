/*
 * Filters a stream so a value passes only when its key, from keySelector, differs from the key of
 * the value just before it. The push path (tryOnNext, onNext) and the fused pull path (poll) keep
 * lastKey and hasValue as shared state. Keys are compared with ComposeUtils.objectsEqual. Example:
 * keys A, A, B pass the first A, drop the second, and pass B.
 */
package unnamed;

public final class DistinctUntilChangedSubscriber extends ConditionalSubscriberBase {
    public final Mapper keySelector;
    public final KeyComparer comparer;
    public Object lastKey;
    public boolean hasValue;

    public DistinctUntilChangedSubscriber( ConditionalObserver downstream, Mapper keySelector, KeyComparer comparer ) {
        super( downstream );
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    public final boolean tryOnNext( Object value ) {
        // After termination every value is rejected.
        if ( this.done ) {
            return false;
        } else if ( this.sourceMode != 0 ) {
            return this.downstream.tryOnNext( value );
        } else {
            try {
                Object key = this.keySelector.apply( value );
                boolean equal = false;
                if ( this.hasValue ) {
                    Object oldKey = this.lastKey;
                    ResourceAdapter resourceAdapter = (ResourceAdapter) this.comparer;
                    resourceAdapter.getClass();
                    equal = ComposeUtils.objectsEqual( oldKey, key );
                    // lastKey is replaced even when the keys are equal, so each key is compared
                    // with the latest one seen.
                    this.lastKey = key;
                    if ( equal ) {
                        return false;
                    }
                } else {
                    this.hasValue = true;
                    this.lastKey = key;
                }
            } catch ( Throwable t ) {
                fail( t );
                // A key-selector failure terminates the stream through fail; returning true stops
                // onNext from requesting a replacement.
                return true;
            }
            this.downstream.onNext( value );
            return true;
        }
    }

    @Override
    public final void onNext( Object value ) {
        // A dropped value is replaced by requesting one more from upstream, so the downstream
        // demand is still met.
        if ( !this.tryOnNext( value ) ) {
            this.upstream.request( 1L );
        }
    }

    @Override
    public final Object poll() {
        for ( ; ; ) {
            Object value = this.queue.poll();
            // A null from the queue means it is empty right now, not that the stream has ended.
            if ( value == null ) {
                return null;
            }
            Object key = this.keySelector.apply( value );
            if ( !this.hasValue ) {
                this.hasValue = true;
                this.lastKey = key;
                return value;
            }
            Object oldKey = this.lastKey;
            ResourceAdapter resourceAdapter = (ResourceAdapter) this.comparer;
            resourceAdapter.getClass();
            boolean equal = ComposeUtils.objectsEqual( oldKey, key );
            this.lastKey = key;
            if ( !equal ) {
                return value;
            }
            // Mode 1 never takes this request; in any other mode each dropped value is replaced by
            // requesting one more.
            if ( this.sourceMode != 1 ) {
                this.upstream.request( 1L );
            }
        }
    }
}
