package unnamed;

public abstract class AbstractUnsupportedOfferChannel implements FusedQueue {
    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
