package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import java.io.Serializable;

public final class ComposedPredicate implements Predicate, Serializable {
    public final Predicate predicate;
    public final Function function;

    public ComposedPredicate(Predicate predicate, Function function) {
        this.predicate = Preconditions.checkNotNull(predicate);
        this.function = Preconditions.checkNotNull(function);
    }

    @Override
    public final boolean apply(Object obj) {
        return this.predicate.apply(this.function.apply(obj));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ComposedPredicate) {
            ComposedPredicate composedPredicate = (ComposedPredicate) obj;
            if (this.function.equals(composedPredicate.function) && this.predicate.equals(composedPredicate.predicate)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.function.hashCode();
        return this.predicate.hashCode() ^ iHashCode;
    }

    public final String toString() {
        return this.predicate + "(" + this.function + ")";
    }
}
