/*
 * Base for operators over a single upstream ObservableSource; the constructor rejects a null
 * source, and source() returns it.
 */
package unnamed;

public abstract class SourceWrapper2 extends ObservableSource {
    protected final ObservableSource source;

    public SourceWrapper2( ObservableSource source ) {
        ComposeUtils.requireNonNull( source, "source is null" );
        this.source = source;
    }

    public final SubscriberSource source() {
        return source;
    }
}
