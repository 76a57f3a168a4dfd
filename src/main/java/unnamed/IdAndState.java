/*
 * Pairs a string id with a WorkState as a mutable value, equal when the ids match (two nulls
 * included) and both states are the same instance.
 */
package unnamed;

import java.util.Objects;

public final class IdAndState {
    public String id;
    public WorkState state;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdAndState)) {
            return false;
        }
        IdAndState idAndState = (IdAndState) obj;
        if (!Objects.equals(this.id, idAndState.id)) {
            return false;
        }
        if (this.state == idAndState.state) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Reads both fields directly, so a null id or state throws NullPointerException here even
        // though equals accepts them.
        return this.state.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + this.state + ")";
    }
}
