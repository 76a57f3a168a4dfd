/*
 * A map key that matches on the identity of reference plus an int, ignoring the reference's own
 * equals.
 */
package unnamed;

public final class IdentityKey2 {
  public final int discriminator;
  public final Object reference;

  public IdentityKey2(Object reference, int discriminator) {
    this.reference = reference;
    this.discriminator = discriminator;
  }

  @Override
  public final boolean equals(Object arg1) {
    if (!(arg1 instanceof IdentityKey2)) {
      return false;
    }
    return this.reference == ((IdentityKey2) arg1).reference
        && this.discriminator == ((IdentityKey2) arg1).discriminator;
  }

  @Override
  public final int hashCode() {
    // Example: identity hash 2 and discriminator 5 give 2*65535+5 = 131075; if the product
    // overflows, int arithmetic wraps.
    return System.identityHashCode(this.reference) * 65535 + this.discriminator;
  }
}
