/*
 * Marker implementation that just holds one DpStateExpanded as its source.
 */
package unnamed;

public final class SourceWrapper implements BaseMarkerInterface {
    public final DpStateExpanded source;

    public SourceWrapper(DpStateExpanded dpStateExpanded) {
        this.source = dpStateExpanded;
    }
}
