/*
 * Adapts a Guava Predicate to a Function whose result is the predicate's boolean, boxed. Equality
 * and hash code follow the wrapped predicate, so wrappers of equal predicates are equal, and
 * toString shows Functions.forPredicate(...).
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import java.io.Serializable;

public final class PredicateFunction implements Function, Serializable {
    public final Predicate predicate;
    public PredicateFunction(Predicate predicate) {
        // A null predicate is rejected here with NullPointerException.
        this.predicate = Preconditions.checkNotNull(predicate);
    }
    @Override
    public final Object apply(Object o) {
        return this.predicate.apply(o);
    }
    @Override
    public final boolean equals(Object o) {
        if (o instanceof PredicateFunction) {
            return this.predicate.equals(((PredicateFunction)o).predicate);
        }
        return false;
    }
    @Override
    public final int hashCode() {
        return this.predicate.hashCode();
    }
    @Override
    public final String toString() {
        return "Functions.forPredicate(" + this.predicate + ")";
    }
}
