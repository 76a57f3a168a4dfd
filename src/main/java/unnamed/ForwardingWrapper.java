/*
 * Implements ForwardingHandler by holding one NestedScrollHolder, fixed at construction.
 */
package unnamed;

public final class ForwardingWrapper implements ForwardingHandler {
    public final NestedScrollHolder delegate;

    public ForwardingWrapper(NestedScrollHolder nestedScrollHolder) {
        this.delegate = nestedScrollHolder;
    }
}
