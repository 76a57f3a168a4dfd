/*
 * Named filter that pairs a label with a Function0 action. Both fields take part in equals and
 * hashCode.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class OverallStatusFilter2 {

    public final Function0 action;
    public final String name;

    public OverallStatusFilter2(String name, Function0 action) {
        // getClass() throws NullPointerException for a null action before any field is set.
        action.getClass();
        this.name = name;
        this.action = action;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OverallStatusFilter2)) {
            return false;
        }
        OverallStatusFilter2 overallStatusFilter2 = (OverallStatusFilter2) object;
        if (!this.name.equals(overallStatusFilter2.name) || !Objects.equals(this.action, overallStatusFilter2.action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is name's hash times 31 plus action's hash. For example, hashes 2 and 5 give
        // 2*31 + 5 = 67.
        return this.action.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public String toString() {
        // The printed class name is OverallStatusFilter, without the 2.
        return "OverallStatusFilter(name=" + this.name + ", action=" + this.action + ")";
    }
}
