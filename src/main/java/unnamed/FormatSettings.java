/*
 * Two shared instances, DEFAULT and LENIENT, built by the same no-argument constructor.
 */
package unnamed;

public final class FormatSettings extends FormatBase {
   public static final FormatSettings DEFAULT = new FormatSettings();
   public static final FormatSettings LENIENT = new FormatSettings();
}
