/*
 * Lazy item source that also supplies span sizes and a key-to-index map.
 */
package unnamed;

public interface SpannedLazyItems extends LazyItemSource {
    SpanProvider getSpanProvider();

    KeyIndexMap getKeyIndexMap();
}
