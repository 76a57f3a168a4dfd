/*
 * A Guava Funnel for iterables that writes each element through one element funnel, in iteration
 * order. No count or separator is written, so an empty iterable adds nothing to the sink. Two
 * instances are interchangeable when their element funnels are equal.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.Funnel;
import com.google.common.hash.PrimitiveSink;

import java.io.Serializable;
import java.util.Iterator;

public final class SequentialFunnel<T> implements Funnel<Iterable<? extends T>>, Serializable {
    public final Funnel elementFunnel;

    /**
     * A null element funnel is rejected here with NullPointerException, so funnel never meets one.
     */
    public SequentialFunnel(Funnel funnel) {
        this.elementFunnel = Preconditions.checkNotNull(funnel);
    }

    @Override // com.google.common.hash.Funnel
    public final void funnel(Object obj, PrimitiveSink primitiveSink) {
        // Element boundaries appear in the sink only as far as the element funnel itself marks
        // them.
        Iterator it = ((Iterable) obj).iterator();
        while (it.hasNext()) {
            this.elementFunnel.funnel(it.next(), primitiveSink);
        }
    }

    /**
     * Compares only the element funnels; the generic type parameter plays no part.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof SequentialFunnel) {
            return this.elementFunnel.equals(((SequentialFunnel) obj).elementFunnel);
        }
        return false;
    }

    public final int hashCode() {
        // XORs with the class hash, so this instance hashes differently from its bare element
        // funnel.
        return this.elementFunnel.hashCode() ^ SequentialFunnel.class.hashCode();
    }

    public final String toString() {
        return "Funnels.sequentialFunnel(" + this.elementFunnel + ")";
    }

}
