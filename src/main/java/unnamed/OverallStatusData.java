/*
 * Immutable value holding three long balances and a status. Equality, hashing and the string form
 * are all built from those four fields.
 */
package unnamed;

/**
 * Balance summary with total, left and right balances and a status.
 */
public final class OverallStatusData {
    public final long totalBalance;
    public final long leftBalance;
    public final long rightBalance;
    public final BalanceStatus leftStatus;

    public OverallStatusData(long totalBalance, long leftBalance, long rightBalance, BalanceStatus leftStatus) {
        // A null status throws NullPointerException here, which also keeps the leftStatus call in
        // hashCode from failing later.
        leftStatus.getClass();
        this.totalBalance = totalBalance;
        this.leftBalance = leftBalance;
        this.rightBalance = rightBalance;
        this.leftStatus = leftStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverallStatusData)) {
            return false;
        }
        OverallStatusData that = (OverallStatusData) other;
        if (this.totalBalance != that.totalBalance) {
            return false;
        }
        if (this.leftBalance != that.leftBalance) {
            return false;
        }
        if (this.rightBalance != that.rightBalance) {
            return false;
        }
        if (this.leftStatus != that.leftStatus) {
            return false;
        }
        return true;
    }

    /**
     * Equal objects always hash the same. For example, with totalBalance 5 and both other balances
     * 0, the value before leftStatus is ((155 + 0) * 31 + 0) * 31 = 148955.
     */
    public int hashCode() {
        // Starts from Long.hashCode(totalBalance) * 31, for example 5 gives 155, then folds in
        // leftBalance and rightBalance; leftStatus's hash is added last.
        int hash = (Long.hashCode(this.totalBalance) * 31 + Long.hashCode(this.leftBalance)) * 31;
        hash = (hash + Long.hashCode(this.rightBalance)) * 31;
        return this.leftStatus.hashCode() + hash;
    }

    /**
     * For balances 5, 2 and 3 the result starts "OverallStatusData(totalBalance=5, leftBalance=2,
     * rightBalance=3, leftStatus=", followed by the status's own string and ")".
     */
    public String toString() {
        StringBuilder s = new StringBuilder("OverallStatusData(totalBalance=");
        s.append(this.totalBalance);
        s.append(", leftBalance=");
        s.append(this.leftBalance);
        s.append(", rightBalance=");
        s.append(this.rightBalance);
        s.append(", leftStatus=");
        s.append(this.leftStatus);
        s.append(")");
        return s.toString();
    }
}
