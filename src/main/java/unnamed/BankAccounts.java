package unnamed;

import java.util.Objects;

public final class BankAccounts extends ReportException2 {
    public final String accountName;

    public BankAccounts(String str) {
        super(StringHelpers.concat("\u06af\u0632\u0627\u0631\u0634 \u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627\u06cc ", str));
        this.accountName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BankAccounts)) {
            return false;
        }
        BankAccounts bankAccounts = (BankAccounts) obj;
        if (!Objects.equals(this.accountName, bankAccounts.accountName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.accountName;
        return str == null ? 0 : str.hashCode();
    }

    public final String toString() {
        return StringFormatter2.concat("BankAccounts(accountName=", this.accountName, ")");
    }
}
