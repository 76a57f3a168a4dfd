/*
 * Intent value that carries a new account's name and initial balance, both as text, with value
 * equality over the two fields.
 */
package unnamed;

public final class CreateNewAccount extends CreateIncomeExpenseIntent {
    public final String accountName;
    public final String initialBalance;

    /**
     * Neither argument is checked here. equals and hashCode call methods on both fields, so a null
     * one makes them throw NullPointerException.
     */
    public CreateNewAccount(String accountName, String initialBalance) {


        this.accountName = accountName;
        this.initialBalance = initialBalance;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CreateNewAccount) {
                CreateNewAccount createNewAccount = (CreateNewAccount) obj;
                return this.accountName.equals(createNewAccount.accountName) && this.initialBalance.equals(createNewAccount.initialBalance);
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The account name's hash is multiplied by 31 and the balance's hash is added. For
        // example, field hashes of 2 and 3 give 2*31 + 3 = 65.
        return this.initialBalance.hashCode() + (this.accountName.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return TextJoiner.join("CreateNewAccount(accountName=", this.accountName, ", initialBalance=", this.initialBalance, ")");
    }
}
