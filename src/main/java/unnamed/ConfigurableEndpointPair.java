/*
 * Implements both an ordered and an unordered endpoint pair in one Guava EndpointPair subclass.
 * The kind field is fixed at construction and chooses the behaviour of every overridden method.
 * Kind 0 acts as a directed edge: it is ordered, its source and target are nodeU and nodeV, and
 * equality needs the same order. Any other kind acts as an undirected edge: equality and hash
 * ignore order, and source and target throw.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.graph.EndpointPair;

import java.util.Iterator;

public final class ConfigurableEndpointPair extends EndpointPair {
    /**
     * Zero selects directed behaviour; every nonzero value selects the same undirected behaviour.
     */
    public final int kind;

    public ConfigurableEndpointPair(Object obj, Object obj2, AccessMarker marker, int i) {
        super(obj, obj2, marker);
        this.kind = i;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = this.kind;
        // Undirected case: equal only to another unordered pair holding the same two nodes in
        // either order, so [a, b] equals [b, a]; an ordered pair never matches.
        if (i != 0) {
            if (obj != this) {
                if (!(obj instanceof EndpointPair)) {
                    return false;
                }
                EndpointPair endpointPair = (EndpointPair) obj;
                if (endpointPair.isOrdered()) {
                    return false;
                }
                if (nodeU().equals(endpointPair.nodeU())) {
                    return nodeV().equals(endpointPair.nodeV());
                }
                if (!nodeU().equals(endpointPair.nodeV()) || !nodeV().equals(endpointPair.nodeU())) {
                    return false;
                }
            }
            return true;
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof EndpointPair)) {
                return false;
            }
            EndpointPair other = (EndpointPair) obj;
            // Directed case: the other pair must be ordered and match source to nodeU and target
            // to nodeV, so <a -> b> differs from <b -> a>.
            if (true != other.isOrdered() || !nodeU().equals(other.source()) || !nodeV().equals(other.target())) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Ordered pairs hash by position: node hashes 3 and 5 give 31*(31+3)+5 = 1059, and swapped
        // they give 1119. Unordered pairs add the two hashes, 8 either way, which keeps hashCode
        // consistent with the order-free equals.
        switch (this.kind) {
            case 0:
                return Objects.hashCode(nodeU(), nodeV());
            default:
                return nodeV().hashCode() + nodeU().hashCode();
        }
    }

    @Override
    public final boolean isOrdered() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return iterator_2();
            default:
                return iterator_2();
        }
    }

    @Override
    public final Object source() {
        switch (this.kind) {
            case 0:
                return nodeU();
            default:
                throw new UnsupportedOperationException("Cannot call source()/target() on a EndpointPair from an undirected graph. Consider calling adjacentNode(node) if you already have a node, or nodeU()/nodeV() if you don't.");
        }
    }

    @Override
    public final Object target() {
        switch (this.kind) {
            case 0:
                return nodeV();
            default:
                throw new UnsupportedOperationException("Cannot call source()/target() on a EndpointPair from an undirected graph. Consider calling adjacentNode(node) if you already have a node, or nodeU()/nodeV() if you don't.");
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "<" + nodeU() + " -> " + nodeV() + ">";
            default:
                return "[" + nodeU() + ", " + nodeV() + "]";
        }
    }
}
