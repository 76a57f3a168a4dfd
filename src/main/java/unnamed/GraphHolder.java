/*
 * Builds a mutable graph from a copy of the given builder, so the caller's builder keeps its
 * settings, and incident edges are kept in stable order.
 */
package unnamed;

import com.google.common.graph.ElementOrder;
import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;

public final class GraphHolder {
    public final MutableGraph graph;

    public GraphHolder(GraphBuilder graphBuilder) {
        this.graph = graphBuilder.copy().incidentEdgeOrder(ElementOrder.stable()).build();
    }
}
