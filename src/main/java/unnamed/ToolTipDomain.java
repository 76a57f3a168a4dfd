/*
 * Immutable value holding seven tooltip flags and a report click count. It has value equality:
 * equals compares all eight fields, hashCode combines them, and toString prints them in
 * constructor order.
 */
package unnamed;

public final class ToolTipDomain {
  public final boolean bankSms;

  public final boolean bookSelector;

  public final boolean catalog;

  public final boolean createBankAccount;

  public final boolean invoiceSetting;

  public final boolean profit;

  public final int reportClickCount;

  public final boolean sharedPartner;

  /**
   * Argument order differs from field declaration order: sharedPartner comes first, and hashCode
   * and toString follow this order.
   */
  public ToolTipDomain(boolean sharedPartner, boolean bookSelector, boolean bankSms, boolean profit,
      boolean catalog, boolean createBankAccount, boolean invoiceSetting, int reportClickCount) {
    this.sharedPartner = sharedPartner;
    this.bookSelector = bookSelector;
    this.bankSms = bankSms;
    this.profit = profit;
    this.catalog = catalog;
    this.createBankAccount = createBankAccount;
    this.invoiceSetting = invoiceSetting;
    this.reportClickCount = reportClickCount;
  }

  @Override
  public final boolean equals(Object other) {
    // The same instance is equal to itself without any field checks.
    if (this == other)  {
        return true;
     }
    // instanceof also rejects null, so equals(null) returns false.
    if (!(other instanceof ToolTipDomain))  {
        return false;
     }
    final var otherToolTipDomain = (ToolTipDomain) other;
    // Fields are compared in constructor order, and the first mismatch ends the check.
    if (this.sharedPartner != otherToolTipDomain.sharedPartner)  {
        return false;
     }
    if (this.bookSelector != otherToolTipDomain.bookSelector)  {
        return false;
     }
    if (this.bankSms != otherToolTipDomain.bankSms)  {
        return false;
     }
    if (this.profit != otherToolTipDomain.profit)  {
        return false;
     }
    if (this.catalog != otherToolTipDomain.catalog)  {
        return false;
     }
    if (this.createBankAccount != otherToolTipDomain.createBankAccount)  {
        return false;
     }
    if (this.invoiceSetting != otherToolTipDomain.invoiceSetting)  {
        return false;
     }
    if (this.reportClickCount != otherToolTipDomain.reportClickCount) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the seven booleans in constructor order, then adds the count (Integer.hashCode returns
    // it as it is). A field added to equals must be added here too.
    int hash = Boolean.hashCode(sharedPartner);
    // sharedPartner seeds the hash, so the loop starts from bookSelector.
    for (boolean flag : new boolean[] {bookSelector, bankSms, profit, catalog, createBankAccount, invoiceSetting}) {
      hash = hash * 31 + Boolean.hashCode(flag);
    }
    // Example: two objects that differ only in reportClickCount, 3 against 4, get hashes one
    // apart, since the count is added last without a multiplier.
    hash *= 31;
    return Integer.hashCode(reportClickCount) + hash;
  }

  @Override
  public final String toString() {
    // Output reads like ToolTipDomain(sharedPartner=true, bookSelector=false, ...,
    // reportClickCount=3).
    StringBuilder builder = new StringBuilder("ToolTipDomain(sharedPartner=");
    builder.append(sharedPartner);
    builder.append(", bookSelector=");
    builder.append(bookSelector);
    builder.append(", bankSms=");
    builder.append(bankSms).append(", profit=").append(profit).append(", catalog=");
    builder.append(catalog).append(", createBankAccount=").append(createBankAccount).append(", invoiceSetting=");
    return builder.append(invoiceSetting).append(", reportClickCount=").append(reportClickCount).append(")").toString();
  }
}
