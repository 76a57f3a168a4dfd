/*
 * Error value for a failed purchase consumption that carries the purchase concerned. Equality and
 * hash code depend on that purchase alone, so two errors for equal purchases compare equal.
 */
package unnamed;

import java.util.Objects;

/** Error raised when consuming a purchase fails. */
public final class ConsumeFailedError extends ErrorResult2 {

  public ConsumeFailedError(PaymentRequest purchase) {
    // requireNonNull throws NullPointerException on a null purchase before super runs, and the
    // message ends with the purchase's toString.
    super("", "Fail to consume purchase.\n" + Objects.requireNonNull(purchase), false);

    this.purchase = purchase;
  }

  public final PaymentRequest purchase;

  @Override
  public boolean equals(Object other) {
    ConsumeFailedError otherError = null;
    if (this == other) {
      return true;
    } else {
      if (other instanceof ConsumeFailedError) {
        otherError = (ConsumeFailedError) other;
      }

      if (otherError == null) {
        return false;
      } else {
        return !Objects.equals(this.purchase, otherError.purchase) ? false : true;
      }
    }
  }



  @Override
  public int hashCode() {
    return this.purchase.hashCode();
  }



  @Override
  public String toString() {
      return "ERROR_CONSUME_FAILED(purchase=" + this.purchase + ")";
  }
}
