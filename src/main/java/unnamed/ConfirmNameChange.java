/*
 * Settings argument carrying a confirmed name; two instances are equal only when their names are
 * equal strings.
 */
package unnamed;

public final class ConfirmNameChange extends IncomeExpenseSettingsArgs {

  public final String name;

  public ConfirmNameChange(String name) {
    this.name = name;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ConfirmNameChange)) {
      return false;
    }
    ConfirmNameChange confirmNameChange = (ConfirmNameChange) obj;
    // name must be non-null here and in hashCode, since both call methods on it directly.
    return this.name.equals(confirmNameChange.name);
  }

  @Override
  public final int hashCode() {
    return this.name.hashCode();
  }

  @Override
  public final String toString() {
    return "ConfirmNameChange(name=" + this.name + ")";
  }
}
