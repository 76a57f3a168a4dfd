/*
 * Wraps a DpStateExpanded as a BaseMarkerInterface, exposing it through delegate.
 */
package unnamed;

public final class DelegatingWrapper implements BaseMarkerInterface {
    public final DpStateExpanded delegate;

    public DelegatingWrapper(DpStateExpanded dpStateExpanded) {
        this.delegate = dpStateExpanded;
    }
}
