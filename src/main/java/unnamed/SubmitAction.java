/*
 * Intent to submit an income or expense entry with its attachment list; equality and hash follow
 * the list's own equals and hashCode.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

public final class SubmitAction extends CreateIncomeExpenseIntent {

  public final List attachments;

  public SubmitAction(List attachments) {
    super();
    // Throws NullPointerException for a null list, so attachments is never null.
    attachments.getClass();
    this.attachments = attachments;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof SubmitAction)) {
      return false;
    }
    SubmitAction submitAction = (SubmitAction) obj;
    return Objects.equals(this.attachments, submitAction.attachments);
  }

  @Override
  public final int hashCode() {
    return this.attachments.hashCode();
  }

  @Override
  public final String toString() {
    return "Submit(attachments=" + this.attachments + ")";
  }
}
