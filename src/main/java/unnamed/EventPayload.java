/*
 * Pairs a source Identifier with an untyped value, both fixed at construction.
 */
package unnamed;

public final class EventPayload {
    public final Identifier source;
    public final Object value;

    public EventPayload(Identifier source, Object obj) {
        this.source = source;
        this.value = obj;
    }
}
