/*
 * Immutable value pairing a search string with a list of bank names, whose equality, hash and text
 * form are all derived from those two fields.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

public final class BankSmsQuery {
    public final String search;
    public final List<String> banksName;

    public BankSmsQuery(String search, List<String> banksName) {
        this.search = search;
        this.banksName = banksName;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BankSmsQuery)) {
            return false;
        } else {
            BankSmsQuery other = (BankSmsQuery) o;
            // Lists compare element by element. Two queries built from different list instances
            // that hold the same names in the same order are therefore equal.
            return this.search.equals(other.search) && Objects.equals(this.banksName, other.banksName);
        }
    }

    public final int hashCode() {
        // Uses the same two fields as equals, so equal queries always hash alike.
        return this.banksName.hashCode() + this.search.hashCode() * 31;
    }

    public final String toString() {
        return "BankSmsQuery(search=" + this.search + ", banksName=" + this.banksName + ")";
    }
}
