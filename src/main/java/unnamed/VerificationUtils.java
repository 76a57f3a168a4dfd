/*
 * Holds one static w54 created with a fixed tag string.
 */
package unnamed;

public abstract class VerificationUtils {
  public static final w54 LOG = new w54("PhoneskyVerificationUtils");
}
