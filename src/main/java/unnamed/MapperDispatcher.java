/*
 * Adapts one StreamWriter mapper into either a pair consumer or a function whose behavior the kind
 * value selects.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MapperDispatcher implements StreamWriter, PairConsumer {

    public final int kind;
    public final StreamWriter mapper;

    public MapperDispatcher(StreamWriter mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    /**
     * Uses the mapper to derive a key from value and stores value under it, so a later value with
     * the same key replaces the earlier one.
     */
    public void accept(Object map, Object value) {
        Map target = (Map) map;
        StreamWriter streamWriter = this.mapper;
        Object key = streamWriter.apply(value);
        target.put(key, value);
    }

    /**
     * Kinds 0 and 4 wrap the mapped Iterable; 1 and 5 take one item from the mapped delay source,
     * map it through ConstantFunction with o, and fall back to o when that source is empty; 2 zips
     * a list through jy4; every other kind, including 3, zips through ReactiveSource.
     */
    public Object apply(Object o) {
        switch (this.kind) {
            case 0:
                Object mapped = this.mapper.apply(o);
                // Checked for null with the given message before the cast and wrap.
                ComposeUpdateFlags.requireNonNull(mapped, "The mapper returned a null Iterable");
                return new IterableSubscription((Iterable) mapped, 0);
            case 1:
                Object delay = this.mapper.apply(o);
                ComposeUpdateFlags.requireNonNull(delay, "The itemDelay returned a null Publisher");
                return new TakePublisher((SubscriberSource) delay, 1).map(new ConstantFunction(o, 3)).defaultIfEmpty(o);
            case 2:
                return jy4.zipIterable((List) o, this.mapper, false, jy4.bufferSize());
            case 4:
                Object mappedIterable = this.mapper.apply(o);
                ComposeUpdateFlags.requireNonNull(mappedIterable, "The mapper returned a null Iterable");
                return new IterableSource((Iterable) mappedIterable, 3);
            case 5:
                Object observableDelay = this.mapper.apply(o);
                ComposeUpdateFlags.requireNonNull(observableDelay, "The itemDelay returned a null ObservableSource");
                return new TakeSource((Publisher2) observableDelay, 1L, 2).map(new ConstantFunction(o, 3)).defaultIfEmpty(o);
            default:
                return ReactiveSource.zipIterable((List) o, this.mapper, false, ReactiveSource.bufferSize());
        }
    }
}
