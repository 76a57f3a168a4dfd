/*
 * A final DelegatingSource that only passes its delegate to the superclass.
 */
package unnamed;

public final class ForwardingSource extends DelegatingSource {
    public ForwardingSource(SourceDelegate delegate) {
        super(delegate);
    }
}
